/*
 * Shared integer and long constants, all held as boxed values.
 */
package com.calvatro.social.model;

/**
 * 通用常量
 */
public class CommonConstant {

    /** 是 */
    public static final Integer INT_TRUE = 1;
    /** 否 */
    public static final Integer INT_FALSE = 0;
    public static final Integer INT_4 = 4;
    /** 模式 1 */
    public static final Integer MODE_TYPE_1 = 1;
    /**
     * Typed Long rather than Integer, unlike the others.
     */
    public static final Long POSITIVE_1 = 1L;
}

package com.calvatro.social.model.constants;

/**
 * 点赞常量
 */
public class UserLikesConstants {

    /** 未删除 */
    public static final Integer IS_DELTED_NO = 0;
    /** 点赞状态：已点赞 */
    public static final Integer USER_LIKE_STATUS_YES = 1;
    /** 点赞数初始值 */
    public static final Long INIT_LIKE_TIMES = 1L;
}

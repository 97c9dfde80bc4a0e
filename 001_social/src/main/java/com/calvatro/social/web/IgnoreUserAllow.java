/*
 * Runtime-retained marker for methods and types, readable by reflection, carrying a
 * getWarehouseIfPossible flag that defaults to false.
 */
package com.calvatro.social.web;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 忽略用户校验
 */
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface IgnoreUserAllow {
    boolean getWarehouseIfPossible() default false;
}

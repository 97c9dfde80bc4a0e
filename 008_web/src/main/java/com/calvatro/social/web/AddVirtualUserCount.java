/*
 * Declares a marker annotation with no members, allowed on methods and kept at runtime so
 * reflection can detect it.
 */
package com.calvatro.social.web;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
/**
 *评论注解：统计评论过的总人数
 */
public @interface AddVirtualUserCount  {

}

/*
 * Declares a method annotation that is kept at runtime so reflection can read it, with one
 * required member naming a class.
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
public @interface AddVirtualUser {

    Class type();


}

package com.calvatro.social.web;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a controller parameter that receives the signed-in user (filled by LoginInfoResolver);
 * the LoginInterceptor rejects the request when required and no user is signed in.
 */
@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface LoginContext {

    /** Whether the handler needs a signed-in user. */
    boolean required() default true;

    /** Whether a rejection is answered with a JSON body even when the request is not an ajax call. */
    boolean isAjax() default false;
}

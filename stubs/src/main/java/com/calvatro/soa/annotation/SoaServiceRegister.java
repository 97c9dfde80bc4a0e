// Stand-in for the platform's SOA service annotation: marks a bean that serves an SOA interface; SoaServiceRegistry collects them.
package com.calvatro.soa.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SoaServiceRegister {

    Class<?> interfaceClass() default void.class;

    String desc() default "";
}

// Replacement for the platform's plugin marker: marks a method that plugins may extend (no behaviour of its own).
package com.calvatro.application.plugin.annotaion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Plugable {
}

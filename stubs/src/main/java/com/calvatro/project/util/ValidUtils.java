// Stand-in for the platform's argument checks: throws IllegalArgumentException when a value is missing.
package com.calvatro.project.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import org.springframework.beans.BeanWrapperImpl;

public final class ValidUtils {

    private ValidUtils() {
    }

    public static void notNull(Object value) {
        if (value == null) {
            throw new IllegalArgumentException("参数不能为空");
        }
    }

    public static void notEmpty(Object value) {
        if (isEmpty(value)) {
            throw new IllegalArgumentException("参数不能为空");
        }
    }

    /** The named property (a getter) of bean must not be null. */
    public static void fieldNotNull(Object bean, String field) {
        notNull(bean);
        BeanWrapperImpl wrapper = new BeanWrapperImpl(bean);
        if (!wrapper.isReadableProperty(field)) {
            throw new IllegalArgumentException("unknown field: " + field);
        }
        if (wrapper.getPropertyValue(field) == null) {
            throw new IllegalArgumentException(field + " 不能为空");
        }
    }

    private static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        return value.getClass().isArray() && Array.getLength(value) == 0;
    }
}

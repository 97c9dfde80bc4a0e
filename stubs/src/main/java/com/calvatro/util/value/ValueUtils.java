// Stand-in for the platform's value helper: type conversion (Spring's conversion service) and null defaults.
package com.calvatro.util.value;

import org.springframework.core.convert.support.DefaultConversionService;

public final class ValueUtils {

    private static final DefaultConversionService CONVERSION = new DefaultConversionService();

    private ValueUtils() {
    }

    public static <T> T convert(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        if (value instanceof String && ((String) value).trim().isEmpty() && type != String.class) {
            return null;
        }
        if (value instanceof Number && type == Boolean.class) {
            // 1/0 flags: Spring converts them to Boolean only as strings
            value = value.toString();
        }
        return CONVERSION.convert(value instanceof String ? ((String) value).trim() : value, type);
    }

    public static <T> T ifNull(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }
}

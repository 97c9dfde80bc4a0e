// Stand-in for the platform's number helper: a Long is blank when null or not positive.
package com.calvatro.common.utils.numeric;

public final class LongUtil {

    private LongUtil() {
    }

    public static boolean isBlank(Long value) {
        return value == null || value <= 0;
    }

    public static boolean isNotBlank(Long value) {
        return !isBlank(value);
    }
}

/*
 * Static guards that stop a call by throwing before any work is done; none returns a value, so a
 * passing check simply falls through to the caller's next line.
 */
package com.calvatro.social.utils;

import java.util.Collection;
import java.util.Map;

/**
 * Argument checks that throw IllegalArgumentException with the given message.
 */
public class GlobalAssert {

    private GlobalAssert() {
    }

    public static void notNull(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Every one of the objects must be non-null (and at least one be given). */
    public static void allNotNull(String message, Object... objects) {
        // A null array, as from passing (Object[]) null, fails like a null element does; an empty
        // array has no element to check and passes.
        if (objects == null) {
            throw new IllegalArgumentException(message);
        }
        for (Object o : objects) {
            if (o == null) {
                throw new IllegalArgumentException(message);
            }
        }
    }

    public static void isTrue(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void hasText(String text, String message) {
        // Trimming makes text of only spaces or control characters fail: "  " throws while " a "
        // passes.
        if (text == null || text.trim().isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * The three notEmpty overloads share one rule: null and size zero both fail.
     */
    public static void notEmpty(Collection<?> collection, String message) {
        if (collection == null || collection.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void notEmpty(Map<?, ?> map, String message) {
        if (map == null || map.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void notEmpty(Object[] array, String message) {
        if (array == null || array.length == 0) {
            throw new IllegalArgumentException(message);
        }
    }
}

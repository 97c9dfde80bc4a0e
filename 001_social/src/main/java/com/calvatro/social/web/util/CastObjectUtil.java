package com.calvatro.social.web.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Casts of loosely typed values.
 */
public class CastObjectUtil {

    private CastObjectUtil() {
    }

    /**
     * The elements of a collection that are of the given class, in order; an empty list for anything else.
     */
    public static <T> List<T> castList(Object obj, Class<T> clazz) {
        List<T> result = new ArrayList<>();
        if (obj instanceof Collection) {
            for (Object o : (Collection<?>) obj) {
                // Elements of other classes and null elements are skipped, since isInstance(null)
                // is false.
                if (clazz.isInstance(o)) {
                    result.add(clazz.cast(o));
                }
            }
        }
        return result;
    }

    /**
     * Pads a number on the right with zeros up to the given length, e.g. ("11", 6) gives "110000";
     * a longer or null value is returned unchanged.
     */
    public static String numberAfterFillZero(String number, int length) {
        // A length of zero or less returns the number unchanged. ("7", 3) gives "700".
        if (number == null || number.length() >= length) {
            return number;
        }
        StringBuilder sb = new StringBuilder(number);
        while (sb.length() < length) {
            sb.append('0');
        }
        return sb.toString();
    }
}

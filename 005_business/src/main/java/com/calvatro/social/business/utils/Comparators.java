/*
 * Null-aware comparison helpers built on ObjectUtils.compare. Every helper except compare returns
 * false when either argument is null, so nq is not the negation of eq: nq(null, 1) and eq(null, 1)
 * are both false.
 */
package com.calvatro.social.business.utils;

import org.apache.commons.lang3.ObjectUtils;

public class Comparators {
    public static <T extends Comparable<? super T>> int compare(T a, T b) {
        return ObjectUtils.compare(a, b);
    }

    public static <T extends Comparable<? super T>> boolean eq(T a, T b) {
        return isNotNull(a, b) && compare(a, b) == 0;
    }

    public static <T extends Comparable<? super T>> boolean nq(T a, T b) {
        return isNotNull(a, b) && !eq(a, b);
    }

    public static <T extends Comparable<? super T>> boolean ge(T a, T b) {
        return isNotNull(a, b) && compare(a, b) >= 0;
    }

    public static <T extends Comparable<? super T>> boolean gt(T a, T b) {
        return isNotNull(a, b) && compare(a, b) > 0;
    }

    public static <T extends Comparable<? super T>> boolean le(T a, T b) {
        return isNotNull(a, b) && compare(a, b) <= 0;
    }

    public static <T extends Comparable<? super T>> boolean lt(T a, T b) {
        return isNotNull(a, b) && compare(a, b) < 0;
    }

    /**
     * Tests intValue, which truncates, so a Double of 1.5 passes isTrue and 0.7 passes isFalse.
     */
    public static <T extends Number> boolean isTrue(T a) {
        return isNotNull(a) && a.intValue() == 1;
    }

    public static <T extends Number> boolean isFalse(T a) {
        return isNotNull(a) && a.intValue() == 0;
    }

    /**
     * Returns false for an empty argument list as well as for any null element.
     */
    public static <T> boolean isNotNull(T... ts) {
        if (null != ts && ts.length > 0) {
            for (T t : ts) {
                if (null == t) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}

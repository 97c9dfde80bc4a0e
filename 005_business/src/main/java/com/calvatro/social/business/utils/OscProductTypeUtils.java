/*
 * Reports product type flags, and each of isO2O, isB2B and isMall always returns false.
 */
package com.calvatro.social.business.utils;

public class OscProductTypeUtils {
    public static boolean isO2O() {
        return false;
    }

    public static boolean isB2B() {
        return false;
    }

    public static boolean isMall() {
        return false;
    }
}

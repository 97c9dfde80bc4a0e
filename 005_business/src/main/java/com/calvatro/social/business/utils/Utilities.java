package com.calvatro.social.business.utils;

/**
 * Small text helpers.
 */
public final class Utilities {

    private Utilities() {
    }

    /** The first maxLength characters (code points) of the text; null stays null. */
    public static String getSubString(String text, int maxLength) {
        if (text == null || maxLength < 0) {
            return text;
        }
        if (text.codePointCount(0, text.length()) <= maxLength) {
            return text;
        }
        // offsetByCodePoints never cuts a surrogate pair, e.g. maxLength 2 on three emoji keeps
        // two emoji, four chars.
        return text.substring(0, text.offsetByCodePoints(0, maxLength));
    }
}

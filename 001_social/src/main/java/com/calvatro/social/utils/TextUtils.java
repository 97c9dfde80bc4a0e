package com.calvatro.social.utils;

import java.util.regex.Pattern;

/**
 * Checks and clean-ups of user text.
 */
public class TextUtils {

    /** Mainland mobile number: 11 digits starting with 1 and a digit 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private TextUtils() {
    }

    public static boolean isMobile(String text) {
        // matches() covers the whole string, so spaces, a +86 prefix or dashes fail.
        return text != null && MOBILE.matcher(text).matches();
    }

    /**
     * Escapes the angle brackets that open markup or script into HTML entities, e.g.
     * "<script>" becomes "&lt;script&gt;"; quotes stay, since several parameters carry JSON text
     * (as the program's own XssHttpServletRequestWrapper does); null stays null.
     */
    public static String filterXssText(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only < and > change and '&' is kept, so running this twice gives the same text as
            // running it once.
            switch (c) {
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }
}

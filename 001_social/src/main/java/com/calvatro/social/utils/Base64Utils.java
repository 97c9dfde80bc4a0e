/*
 * Static wrappers over java.util.Base64; for null input, decode returns an empty array and encode
 * returns null instead of throwing.
 */
package com.calvatro.social.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64 coding; decode also takes data URLs ("data:image/png;base64,....") and line breaks.
 */
public class Base64Utils {

    private Base64Utils() {
    }

    public static byte[] decode(String data) {
        if (data == null) {
            return new byte[0];
        }
        String s = data;
        int comma = s.indexOf(',');
        // Only text starting with "data:" is cut at its first comma, so
        // "data:image/png;base64,AB==" becomes "AB=="; other text is decoded whole.
        if (s.startsWith("data:") && comma > 0) {
            s = s.substring(comma + 1);
        }
        return Base64.getMimeDecoder().decode(s.getBytes(StandardCharsets.US_ASCII));
    }

    public static String encode(byte[] bytes) {
        return bytes == null ? null : Base64.getEncoder().encodeToString(bytes);
    }
}

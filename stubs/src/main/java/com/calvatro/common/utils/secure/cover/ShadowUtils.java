// Stand-in for the platform's masking helper: hides the middle of phone numbers and names.
package com.calvatro.common.utils.secure.cover;

public final class ShadowUtils {

    private ShadowUtils() {
    }

    /** 13812345678 -> 138****5678; shorter values keep their first and last thirds. */
    public static String coverMobilePhoneNumber(String mobile) {
        if (mobile == null || mobile.length() < 3) {
            return mobile;
        }
        if (mobile.length() == 11) {
            return mobile.substring(0, 3) + "****" + mobile.substring(7);
        }
        int keep = mobile.length() / 3;
        return mobile.substring(0, keep) + repeat('*', mobile.length() - 2 * keep) + mobile.substring(mobile.length() - keep);
    }

    /** Keeps the first and last character (the first only for two characters), masks the rest. */
    public static String coverName(String name) {
        if (name == null || name.isEmpty()) {
            return name;
        }
        int[] cps = name.codePoints().toArray();
        if (cps.length == 1) {
            return name;
        }
        StringBuilder sb = new StringBuilder().appendCodePoint(cps[0]);
        if (cps.length == 2) {
            return sb.append('*').toString();
        }
        sb.append(repeat('*', cps.length - 2));
        return sb.appendCodePoint(cps[cps.length - 1]).toString();
    }

    private static String repeat(char c, int n) {
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) {
            sb.append(c);
        }
        return sb.toString();
    }
}

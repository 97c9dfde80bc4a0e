package com.calvatro.social.business.utils;

import com.calvatro.common.MD5Support;

/**
 * Signs the calls to the message center: lower-case hex MD5 of the app id, the app secret and (when
 * given) the timestamp, joined in that order.
 */
public final class Md5Utils {

    private Md5Utils() {
    }

    public static String encrypt(Long appId, String appSecret, long timestamp) {
        // A null appId is written as "null"; e.g. appId 7, secret "s", timestamp 100 hash the text
        // "7s100".
        return MD5Support.MD5(String.valueOf(appId) + appSecret + timestamp);
    }

    public static String encrypt(Long appId, String appSecret) {
        return MD5Support.MD5(String.valueOf(appId) + appSecret);
    }
}

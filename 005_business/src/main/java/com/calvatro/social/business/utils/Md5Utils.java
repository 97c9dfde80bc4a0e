package com.calvatro.social.business.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs the calls to the message center: lower-case hex MD5 of the app id, the app secret and (when
 * given) the timestamp, joined in that order.
 */
public final class Md5Utils {

    private Md5Utils() {
    }

    public static String encrypt(Long appId, String appSecret, long timestamp) {
        return md5(String.valueOf(appId) + appSecret + timestamp);
    }

    public static String encrypt(Long appId, String appSecret) {
        return md5(String.valueOf(appId) + appSecret);
    }

    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

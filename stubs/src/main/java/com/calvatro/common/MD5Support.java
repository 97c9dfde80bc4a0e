// Stand-in for the platform's MD5 helper: lower-case hex MD5 of a UTF-8 string.
package com.calvatro.common;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

public final class MD5Support {

    private MD5Support() {
    }

    public static String MD5(String text) {
        return text == null ? null : DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
    }
}

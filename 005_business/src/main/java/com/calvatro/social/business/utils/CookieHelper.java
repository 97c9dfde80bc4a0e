package com.calvatro.social.business.utils;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

/**
 * Reads the cookies of a request.
 */
public final class CookieHelper {

    private CookieHelper() {
    }

    /** The value of the first cookie of that name, or null when the request has none. */
    public static String getCookieValue(HttpServletRequest request, String name) {
        Cookie cookie = getCookie(request, name);
        return cookie == null ? null : cookie.getValue();
    }

    /**
     * The first cookie whose name matches, or null.
     */
    public static Cookie getCookie(HttpServletRequest request, String name) {
        // A null request, a null name or a request without cookies all give null; getCookies
        // answers null when the request has no cookies.
        if (request == null || name == null || request.getCookies() == null) {
            return null;
        }
        for (Cookie cookie : request.getCookies()) {
            if (name.equals(cookie.getName())) {
                return cookie;
            }
        }
        return null;
    }
}

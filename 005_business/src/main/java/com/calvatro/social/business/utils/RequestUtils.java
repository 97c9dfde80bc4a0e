/*
 * Helpers for servlet requests: deciding whether a request wants an AJAX or JSON response, and
 * reading a value from a request parameter or a cookie.
 */
package com.calvatro.social.business.utils;

import com.calvatro.user.client.model.dto.UserInfo;

import java.util.List;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.http.MediaType;
import org.springframework.http.server.ServletServerHttpRequest;

public class RequestUtils
{
    public static boolean isAjaxRequest(HttpServletRequest request)
    {
        // A null request is never AJAX. Otherwise either an X-Requested-With header matched
        // case-insensitively or an Accept list containing application/json is enough.
        return (request != null) && (("XMLHttpRequest".equalsIgnoreCase(request.getHeader("X-Requested-With"))) || (getAcceptedMediaTypes(request).contains(MediaType.APPLICATION_JSON)));
    }

    private static List<MediaType> getAcceptedMediaTypes(HttpServletRequest servletRequest) {
        ServletServerHttpRequest request = new ServletServerHttpRequest(servletRequest);
        List<MediaType> acceptedMediaTypes = new java.util.ArrayList<>(request.getHeaders().getAccept());
        if (acceptedMediaTypes.size() <= 0) {
            acceptedMediaTypes.add(MediaType.ALL);
        }
        return acceptedMediaTypes;
    }

    /**
     * Returns null in every case, so callers must handle a null user.
     */
    public static UserInfo getGuest(){
    	UserInfo userInfo = null;
        return userInfo;
    }


    public static String getCookieValue(HttpServletRequest request, String cookieName) {
        // A non-empty request parameter wins over a cookie of the same name. An empty parameter
        // falls back to the first matching cookie, and null is returned when neither exists.
        String result = request.getParameter(cookieName);

        if (StringUtils.isEmpty(result)) {
            Cookie[] cookies = request.getCookies();
            if (cookies != null) {
                for (Cookie cookie : cookies) {
                    if (cookieName.equals(cookie.getName())) {
                        result = cookie.getValue();

                        break;
                    }
                }
            }
        }

        return result;
    }
}

// Stand-in for the platform's sign-in client: the "ut" cookie (or header) is the ticket; a numeric ticket is the user id, anything else is no user.
package com.calvatro.user.client.api;

import com.calvatro.architecture.caddy.StandInSettings;
import com.calvatro.user.client.model.dto.AuthMerchantDTO;
import com.calvatro.user.client.model.dto.AuthMerchantInfo;
import com.calvatro.user.client.model.dto.AuthStoreInfo;
import com.calvatro.user.client.model.dto.UnionInfo;
import com.calvatro.user.client.model.dto.UserInfo;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.springframework.util.StringUtils;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public final class UserContainer {

    public static final String UT = "ut";

    private static final ThreadLocal<String> TICKET = new ThreadLocal<>();

    private UserContainer() {
    }

    public static void setUt(String ut) {
        if (ut == null) {
            TICKET.remove();
        } else {
            TICKET.set(ut);
        }
    }

    public static String getUt() {
        String ut = TICKET.get();
        if (ut != null) {
            return ut;
        }
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        if (attributes instanceof ServletRequestAttributes) {
            HttpServletRequest request = ((ServletRequestAttributes) attributes).getRequest();
            if (request.getCookies() != null) {
                for (Cookie cookie : request.getCookies()) {
                    if (UT.equals(cookie.getName())) {
                        return cookie.getValue();
                    }
                }
            }
            String header = request.getHeader(UT);
            if (header != null) {
                return header;
            }
            return request.getParameter(UT);
        }
        return null;
    }

    public static void clear() {
        TICKET.remove();
    }

    /** The user id of a ticket: the ticket itself when it is a number, else null. */
    public static Long userIdOf(String ut) {
        if (ut == null) {
            return null;
        }
        String value = ut.trim();
        if (value.isEmpty() || !value.chars().allMatch(Character::isDigit) || value.length() > 18) {
            return null;
        }
        return Long.valueOf(value);
    }

    public static boolean isLogin() {
        return userIdOf(getUt()) != null;
    }

    public static UserInfo getUserInfo() {
        return getUserInfo(userIdOf(getUt()));
    }

    public static UserInfo getUserInfo(Long userId) {
        if (userId == null) {
            return null;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(userId);
        userInfo.setId(userId);
        userInfo.setUsername(String.valueOf(userId));
        return userInfo;
    }

    public static UnionInfo getUnionInfo(Long userId) {
        if (userId == null) {
            return null;
        }
        UnionInfo unionInfo = new UnionInfo();
        unionInfo.setUserId(userId);
        return unionInfo;
    }

    /** The signed-in user's merchants: the ids in the setting social.auth-merchants.&lt;user id&gt; (comma-separated); none when unset. */
    public static AuthMerchantInfo getMerchantInfo() {
        AuthMerchantInfo info = new AuthMerchantInfo();
        for (String id : StringUtils.tokenizeToStringArray(StandInSettings.get("social.auth-merchants." + userIdOf(getUt()), ""), ",")) {
            AuthMerchantDTO merchant = new AuthMerchantDTO();
            merchant.setMerchantId(Long.valueOf(id));
            info.getAuthMerchantList().add(merchant);
        }
        return info;
    }

    public static AuthStoreInfo getStoreInfo() {
        return new AuthStoreInfo();
    }
}

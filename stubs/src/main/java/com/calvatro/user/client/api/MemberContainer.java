// Stand-in for the platform's member sign-in client: the cookie of a ticket exists when the ticket is a numeric user id.
package com.calvatro.user.client.api;

import com.calvatro.user.client.model.dto.UserCookie;

public final class MemberContainer {

    private MemberContainer() {
    }

    public static UserCookie getUserCookie() {
        return getUserCookie(UserContainer.getUt());
    }

    public static UserCookie getUserCookie(String ut) {
        Long userId = UserContainer.userIdOf(ut);
        if (userId == null) {
            return null;
        }
        UserCookie cookie = new UserCookie();
        cookie.setUt(ut);
        cookie.setUserId(userId);
        cookie.setSysCode(DomainContainer.getSysCode());
        return cookie;
    }

    public static Long getUserId(String ut) {
        return UserContainer.userIdOf(ut);
    }
}

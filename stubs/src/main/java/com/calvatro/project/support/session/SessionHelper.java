// Replacement for the platform's session helper: per-request thread-local user and company, falling back to the signed-in user and the settings.
package com.calvatro.project.support.session;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.project.support.config.ProjectSettings;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

/**
 * Values set on this thread win; otherwise the user is the one signed in for the current request
 * (UserContainer) and the company id is SystemContext's, then the setting project.session.companyId.
 * Call {@link #clear()} at the end of a request or job that set values.
 */
public final class SessionHelper {

    private static final ThreadLocal<UserInfo> USER = new ThreadLocal<>();
    private static final ThreadLocal<Long> COMPANY_ID = new ThreadLocal<>();

    private SessionHelper() {
    }

    public static void setUser(UserInfo user) {
        USER.set(user);
    }

    public static void setCompanyId(Long companyId) {
        COMPANY_ID.set(companyId);
    }

    public static void clear() {
        USER.remove();
        COMPANY_ID.remove();
    }

    public static UserInfo getUser() {
        UserInfo user = USER.get();
        if (user != null) {
            return user;
        }
        try {
            return UserContainer.getUserInfo();
        } catch (RuntimeException e) {
            // outside a request there is no signed-in user
            return null;
        }
    }

    public static Long getUserId() {
        UserInfo user = getUser();
        return user == null ? null : user.getUserId();
    }

    public static String getUsername() {
        UserInfo user = getUser();
        return user == null ? null : user.getUsername();
    }

    public static Long getCompanyId() {
        Long companyId = COMPANY_ID.get();
        if (companyId != null) {
            return companyId;
        }
        companyId = SystemContext.getCompanyId();
        return companyId != null ? companyId : ProjectSettings.getLong("project.session.companyId");
    }
}

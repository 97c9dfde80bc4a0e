// Stand-in for the platform's request context: per-thread (per-request) values; a request's company id defaults from the setting social.company-id.
package com.calvatro.architecture.caddy;

import java.util.HashMap;
import java.util.Map;

public final class SystemContext {

    public static final String COMPANY_ID = "companyId";
    public static final String USER_ID = "userId_";
    public static final String USER_NAME = "userName_";
    public static final String LOCALE = "locale";

    private static final ThreadLocal<Map<String, String>> CONTEXT = ThreadLocal.withInitial(HashMap::new);

    private SystemContext() {
    }

    public static Map<String, String> getContextMap() {
        return CONTEXT.get();
    }

    public static String get(String key) {
        return CONTEXT.get().get(key);
    }

    public static void put(String key, String value) {
        if (value == null) {
            CONTEXT.get().remove(key);
        } else {
            CONTEXT.get().put(key, value);
        }
    }

    public static Long getDefaultCompanyId() {
        return StandInSettings.getLong("social.company-id", 1L);
    }

    /** The company the code (or, in a request, SystemContextFilter) set; null when none is set. */
    public static Long getCompanyId() {
        String value = get(COMPANY_ID);
        if (value != null) {
            try {
                return Long.valueOf(value);
            } catch (NumberFormatException ignored) {
                // fall through: no company
            }
        }
        return null;
    }

    public static void setCompanyId(Long companyId) {
        put(COMPANY_ID, companyId == null ? null : String.valueOf(companyId));
    }

    public static Long getUserId() {
        String value = get(USER_ID);
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static void setUserId(Long userId) {
        put(USER_ID, userId == null ? null : String.valueOf(userId));
    }

    public static String getUserName() {
        return get(USER_NAME);
    }

    public static void setUserName(String userName) {
        put(USER_NAME, userName);
    }

    public static String getLocale() {
        String value = get(LOCALE);
        return value != null ? value : StandInSettings.get("social.locale", "zh_CN");
    }

    public static void setLocale(String locale) {
        put(LOCALE, locale);
    }

    public static void clear() {
        CONTEXT.remove();
    }
}

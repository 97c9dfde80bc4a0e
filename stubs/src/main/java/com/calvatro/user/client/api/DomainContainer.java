// Stand-in for the platform's domain/channel client: per-request channel, system code and protocol from the request, else from settings.
package com.calvatro.user.client.api;

import com.calvatro.architecture.caddy.StandInSettings;
import com.calvatro.architecture.caddy.SystemContext;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public final class DomainContainer {

    private DomainContainer() {
    }

    private static HttpServletRequest request() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        return attributes instanceof ServletRequestAttributes ? ((ServletRequestAttributes) attributes).getRequest() : null;
    }

    private static String fromRequest(String name) {
        HttpServletRequest request = request();
        if (request == null) {
            return null;
        }
        String value = request.getHeader(name);
        if (value == null || value.isEmpty()) {
            value = request.getParameter(name);
        }
        return value == null || value.isEmpty() ? null : value;
    }

    public static Long getCompanyId() {
        return SystemContext.getCompanyId();
    }

    public static String getChannelCode() {
        String value = fromRequest("channelCode");
        return value != null ? value : StandInSettings.get("social.channel-code", null);
    }

    public static String getSysCode() {
        String value = fromRequest("sysCode");
        return value != null ? value : StandInSettings.get("social.sys-code", null);
    }

    /** The scheme of the current request with a colon ("http:"), or null outside a request. */
    public static String getProtocol() {
        HttpServletRequest request = request();
        return request == null ? null : request.getScheme() + ":";
    }

    public static boolean isBackend() {
        return StandInSettings.getBoolean("social.backend", false);
    }
}

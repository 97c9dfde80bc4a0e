// Replacement for the platform's domain manager: maps the current request's host to a channel code from the program's settings.
package com.calvatro.project.support.config.domain;

import com.calvatro.project.support.config.ProjectSettings;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Settings: project.domain.&lt;host&gt;=&lt;channelCode&gt; (host without port); project.domain.default=&lt;channelCode&gt;
 * for unknown hosts and calls outside a request. No setting gives null.
 */
public class DomainManager {

    public static final String PREFIX = "project.domain.";

    public String getChannelCodeByDomain() {
        return getChannelCodeByDomain(currentHost());
    }

    public String getChannelCodeByDomain(String host) {
        String code = null;
        if (host != null && !host.isEmpty()) {
            code = ProjectSettings.get(PREFIX + host.toLowerCase());
        }
        return code != null ? code : ProjectSettings.get(PREFIX + "default");
    }

    private static String currentHost() {
        RequestAttributes attrs = RequestContextHolder.getRequestAttributes();
        if (attrs instanceof ServletRequestAttributes) {
            HttpServletRequest request = ((ServletRequestAttributes) attrs).getRequest();
            return request.getServerName();
        }
        return null;
    }
}

// Replacement for the platform's MyBatis plugin base: an on/off switch, statement ids to skip, and plugin wrapping.
package com.calvatro.application.mybatis.plugins;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Plugin;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractInterceptor implements Interceptor {
    protected Logger logger = LoggerFactory.getLogger(getClass());
    protected boolean enabled = true;
    protected Set<String> ignoreSet = new HashSet<>();

    @Override
    public Object plugin(Object target) {
        return Plugin.wrap(target, this);
    }

    /** "enabled" (true/false) and "ignores" (comma-separated statement ids). */
    @Override
    public void setProperties(Properties properties) {
        String e = properties.getProperty("enabled");
        if (e != null) {
            enabled = Boolean.parseBoolean(e.trim());
        }
        String ignores = properties.getProperty("ignores");
        if (ignores != null) {
            for (String s : ignores.split(",")) {
                if (!s.trim().isEmpty()) {
                    ignoreSet.add(s.trim());
                }
            }
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Set<String> getIgnoreSet() {
        return ignoreSet;
    }

    public void setIgnoreSet(Set<String> ignoreSet) {
        this.ignoreSet = ignoreSet;
    }
}

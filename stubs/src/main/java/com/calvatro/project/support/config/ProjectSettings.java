// Replacement for the platform's settings centre: reads the program's own settings (Spring Environment, application.properties).
package com.calvatro.project.support.config;

import com.calvatro.architecture.caddy.StandInSettings;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.EnumerablePropertySource;
import org.springframework.core.env.Environment;
import org.springframework.core.env.PropertySource;

/**
 * Reads the program's Environment that {@link StandInSettings} holds, so the static helpers (DictUtils,
 * SessionHelper, ...) work both as Spring beans and as statics; without Spring every key reads as absent, unless
 * set with {@link #put(String, String)}.
 * <p>
 * Keys read by the project support classes (all optional):
 * <ul>
 * <li>project.config.pool - name of the config pool (ConfigManager.getPool), default "social"</li>
 * <li>project.code.&lt;category&gt;.&lt;code&gt;=&lt;name&gt; - code lists (ConfigManager.list, DictUtils.getName)</li>
 * <li>project.page.pool - default page-info pool, default "social"</li>
 * <li>project.page.&lt;pool&gt;.&lt;key&gt;=&lt;value&gt; - page infos (PageInfoManager); a key without pool is
 * looked up in the default pool, then as project.page.&lt;key&gt;</li>
 * <li>project.domain.&lt;host&gt;=&lt;channelCode&gt;, project.domain.default=&lt;channelCode&gt; - DomainManager</li>
 * <li>project.area.&lt;code&gt;=&lt;name&gt;|&lt;parentCode&gt;|&lt;level&gt;|&lt;abbreviation&gt; - AreaManager</li>
 * <li>project.session.companyId - default company id of SessionHelper</li>
 * <li>project.job.companyIds - comma list of companies an XxlJobHandler runs for</li>
 * <li>project.data.storage.dir / project.data.storage.url - folder and URL prefix of OdfsDataStorage</li>
 * <li>project.data.export.&lt;type&gt;.columns / project.data.import.&lt;type&gt;.columns - field:Title,... lists</li>
 * </ul>
 */
public final class ProjectSettings {

    private static final Map<String, String> OVERRIDES = new java.util.concurrent.ConcurrentHashMap<>();

    private ProjectSettings() {
    }

    /** Sets a value that wins over the Environment (tests, programs without Spring); null removes it. */
    public static void put(String key, String value) {
        if (value == null) {
            OVERRIDES.remove(key);
        } else {
            OVERRIDES.put(key, value);
        }
    }

    public static String get(String key) {
        if (key == null) {
            return null;
        }
        String v = OVERRIDES.get(key);
        if (v != null) {
            return v;
        }
        Environment env = StandInSettings.getEnvironment();
        return env == null ? null : env.getProperty(key);
    }

    public static String get(String key, String defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : v;
    }

    public static Long getLong(String key) {
        String v = get(key);
        if (v == null || v.trim().isEmpty()) {
            return null;
        }
        try {
            return Long.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * All settings whose name starts with prefix, keyed by the rest of the name, in the order of the settings
     * files (earlier property sources win).
     */
    public static Map<String, String> withPrefix(String prefix) {
        Map<String, String> result = new LinkedHashMap<>();
        Environment env = StandInSettings.getEnvironment();
        if (env instanceof ConfigurableEnvironment) {
            for (PropertySource<?> ps : ((ConfigurableEnvironment) env).getPropertySources()) {
                if (ps instanceof EnumerablePropertySource) {
                    for (String name : ((EnumerablePropertySource<?>) ps).getPropertyNames()) {
                        if (name.startsWith(prefix) && name.length() > prefix.length() && !result.containsKey(name.substring(prefix.length()))) {
                            result.put(name.substring(prefix.length()), env.getProperty(name));
                        }
                    }
                }
            }
        }
        for (Map.Entry<String, String> e : OVERRIDES.entrySet()) {
            if (e.getKey().startsWith(prefix) && e.getKey().length() > prefix.length()) {
                result.put(e.getKey().substring(prefix.length()), e.getValue());
            }
        }
        return result;
    }
}

// Replacement for the platform's page-info (front settings) manager: values come from the program's settings (project.page.<pool>.<key>).
package com.calvatro.project.support.config.page;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.TypeUtils;
import com.calvatro.project.support.config.ProjectSettings;

import java.util.List;
import java.util.Map;

/**
 * Settings: project.page.pool (default pool, default "social"); project.page.&lt;pool&gt;.&lt;key&gt;=&lt;value&gt;.
 * A key asked without pool is read from the default pool, then as project.page.&lt;key&gt;. Map and list values
 * are JSON text. An absent key gives null (callers fall back to their defaults).
 */
public class PageInfoManager {

    public static final String PREFIX = "project.page.";

    public String getDefaultPool() {
        return ProjectSettings.get(PREFIX + "pool", "social");
    }

    public PageInfo getByKey(String pool, String key) {
        String value = read(pool, key);
        return value == null ? null : new PageInfo(pool == null ? getDefaultPool() : pool, key, value);
    }

    public <T> T getByKey(String key, Class<T> type) {
        return convert(read(null, key), type);
    }

    public String getStringByKey(String key) {
        return read(null, key);
    }

    public String getStringByKey(String pool, String key) {
        return read(pool, key);
    }

    @SuppressWarnings("unchecked")
    public <K, V> Map<K, V> getMapByKey(String key) {
        return (Map<K, V>) parseMap(read(null, key));
    }

    @SuppressWarnings("unchecked")
    public <K, V> Map<K, V> getMapByKey(String pool, String key) {
        return (Map<K, V>) parseMap(read(pool, key));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<Map<String, Object>> getListMapByKey(String key) {
        String value = read(null, key);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        return (List) JSON.parseArray(value);
    }

    private Map<?, ?> parseMap(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        return JSON.parseObject(value);
    }

    private String read(String pool, String key) {
        if (key == null) {
            return null;
        }
        if (pool != null && !pool.isEmpty()) {
            return ProjectSettings.get(PREFIX + pool + "." + key);
        }
        String v = ProjectSettings.get(PREFIX + getDefaultPool() + "." + key);
        return v != null ? v : ProjectSettings.get(PREFIX + key);
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(String value, Class<T> type) {
        if (value == null) {
            return null;
        }
        if (type == String.class || type == Object.class) {
            return (T) value;
        }
        String v = value.trim();
        if (v.isEmpty()) {
            return null;
        }
        if (Number.class.isAssignableFrom(type) || type == Boolean.class || type.isPrimitive() || type == java.util.Date.class) {
            return TypeUtils.castToJavaBean(v, type);
        }
        return JSON.parseObject(v, type);
    }
}

package com.calvatro.social.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.social.model.enums.ConfigFileEnum;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Reads the global settings files named by ConfigFileEnum (through OccConfig and its cache).
 */
public class GlobalConfig {

    /** Setting that gives the performance level; methods of a higher PerformanceLevel are switched off. */
    public static final String PERFORMANCE_LEVEL_KEY = "performance.level";
    /** Level used when no setting is given: every method runs. */
    public static final int DEFAULT_PERFORMANCE_LEVEL = Integer.MAX_VALUE;

    /**
     * volatile, so a thread that sees the field set also sees the fully built map.
     */
    private static volatile Map<String, Object> initialMap;

    private GlobalConfig() {
    }

    public static String getConfigValue(ConfigFileEnum file, String key) {
        return getConfigValue(file, key, false);
    }

    /**
     * The value of a setting (a company-specific "key.companyId" first), null when absent.
     *
     * @param reload drop the cached file first
     */
    public static String getConfigValue(ConfigFileEnum file, String key, boolean reload) {
        return OccConfig.getConfigValue(file.getFilePath(), key, reload);
    }

    public static Boolean getBooleanConfigValue(ConfigFileEnum file, String key) {
        return OccConfig.getBooleanConfigValue(file.getFilePath(), key);
    }

    public static Integer getIntegerConfigValue(ConfigFileEnum file, String key) {
        return OccConfig.getIntegerConfigValue(file.getFilePath(), key);
    }

    /**
     * The configured performance level (setting "performance.level"), or no limit when unset.
     */
    public static Integer getPerformanceLevel() {
        Integer level = getIntegerConfigValue(ConfigFileEnum.CONFIG, PERFORMANCE_LEVEL_KEY);
        return level == null ? DEFAULT_PERFORMANCE_LEVEL : level;
    }

    /**
     * The initial page settings (the front-init.json file: an object of "model_key_productId" to value),
     * read once; empty when the file is missing or not a JSON object.
     */
    public static Map<String, Object> getInitialMap() {
        Map<String, Object> map = initialMap;
        if (map == null) {
            synchronized (GlobalConfig.class) {
                // Read again under the lock so that only the first thread loads the file.
                map = initialMap;
                if (map == null) {
                    map = loadInitialMap();
                    initialMap = map;
                }
            }
        }
        return map;
    }

    @SuppressWarnings("deprecation")
    private static Map<String, Object> loadInitialMap() {
        String path = ConfigFileEnum.FRONT_INIT.getFilePath();
        // The path must hold a slash. The parts before and after its first slash go separately to
        // OccConfig.
        int slash = path.indexOf('/');
        String content = OccConfig.getConfigFileContent(path.substring(0, slash), path.substring(slash + 1));
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isNotBlank(content)) {
            try {
                JSONObject json = JSON.parseObject(content);
                if (json != null) {
                    for (Map.Entry<String, Object> e : json.entrySet()) {
                        // Every non-null value is stored as its String.valueOf text, so numbers
                        // become digits and nested objects become their JSON.
                        map.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
                    }
                }
            } catch (RuntimeException e) {
                // Unreadable JSON gives an empty map. It is cached like any other result, so the
                // file is not read again.
                return Collections.unmodifiableMap(map);
            }
        }
        // Unmodifiable because every caller shares the one cached map.
        return Collections.unmodifiableMap(map);
    }
}

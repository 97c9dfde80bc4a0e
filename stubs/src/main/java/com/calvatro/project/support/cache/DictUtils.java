// Replacement for the platform's dictionary helper: names of codes read from the program's settings (project.code.<category>.<code>=<name>).
package com.calvatro.project.support.cache;

import com.calvatro.project.support.config.code.ConfigManager;

/**
 * Static lookup of a code's display name; works without Spring when values were put in ProjectSettings.
 */
public final class DictUtils {

    private static final ConfigManager CONFIG = new ConfigManager();

    private DictUtils() {
    }

    /** The name of value in category, or null when value is null or has no entry. */
    public static String getName(String category, Object value) {
        if (value == null) {
            return null;
        }
        return CONFIG.getName(category, String.valueOf(value));
    }
}

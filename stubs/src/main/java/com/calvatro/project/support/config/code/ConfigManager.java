// Replacement for the platform's code/config manager: code lists come from the program's settings (project.code.<category>.<code>=<name>).
package com.calvatro.project.support.config.code;

import com.calvatro.project.support.config.ProjectSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Settings: project.config.pool (pool name, default "social"); project.code.&lt;category&gt;.&lt;code&gt;=&lt;name&gt;
 * (one line a code, kept in file order). A category without settings gives an empty list.
 */
public class ConfigManager {

    public static final String CODE_PREFIX = "project.code.";

    public String getPool() {
        return ProjectSettings.get("project.config.pool", "social");
    }

    public List<Code> list(String category) {
        return listCodes(category);
    }

    /** Name of one code of a category, or null when the setting is absent. */
    public String getName(String category, String code) {
        if (category == null || code == null) {
            return null;
        }
        return ProjectSettings.get(CODE_PREFIX + category + "." + code);
    }

    static List<Code> listCodes(String category) {
        List<Code> result = new ArrayList<>();
        if (category == null || category.isEmpty()) {
            return result;
        }
        int sort = 0;
        for (Map.Entry<String, String> e : ProjectSettings.withPrefix(CODE_PREFIX + category + ".").entrySet()) {
            result.add(new Code(category, e.getKey(), e.getValue(), sort++));
        }
        return result;
    }
}

// Replacement for the platform's area manager: areas come from the program's settings (project.area.<code>=<name>|<parentCode>|<level>|<abbreviation>).
package com.calvatro.project.support.config.area;

import com.calvatro.project.support.config.ProjectSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Settings: project.area.&lt;code&gt;=&lt;name&gt;|&lt;parentCode&gt;|&lt;level&gt;|&lt;abbreviation&gt; (parentCode 0 or empty for
 * top areas, abbreviation optional); the id of an area is its code. Areas are listed in settings-file order.
 */
public class AreaManager {

    public static final String PREFIX = "project.area.";

    public List<Area> list(AreaQuery query) {
        List<Area> result = new ArrayList<>();
        for (Area area : all()) {
            if (matches(area, query)) {
                result.add(area);
            }
        }
        return result;
    }

    private static boolean matches(Area a, AreaQuery q) {
        if (q == null) {
            return true;
        }
        if (q.getParentCode() != null && !q.getParentCode().equals(a.getParentCode())) {
            return false;
        }
        if (q.getCodes() != null && !Arrays.asList(q.getCodes()).contains(a.getCode())) {
            return false;
        }
        if (q.getName() != null && !q.getName().equals(a.getName())) {
            return false;
        }
        return q.getLevel() == null || q.getLevel().equals(a.getLevel());
    }

    private static List<Area> all() {
        List<Area> list = new ArrayList<>();
        for (Map.Entry<String, String> e : ProjectSettings.withPrefix(PREFIX).entrySet()) {
            Integer code = toInt(e.getKey());
            if (code == null || e.getValue() == null) {
                continue;
            }
            String[] parts = e.getValue().split("\\|", -1);
            Area a = new Area();
            a.setId(code.longValue());
            a.setCode(code);
            a.setName(parts[0].trim());
            a.setParentCode(parts.length > 1 ? toInt(parts[1]) : null);
            if (a.getParentCode() == null) {
                a.setParentCode(0);
            }
            a.setLevel(parts.length > 2 ? toInt(parts[2]) : null);
            a.setAbbreviation(parts.length > 3 && !parts[3].trim().isEmpty() ? parts[3].trim() : null);
            list.add(a);
        }
        return list;
    }

    private static Integer toInt(String s) {
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        try {
            return Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

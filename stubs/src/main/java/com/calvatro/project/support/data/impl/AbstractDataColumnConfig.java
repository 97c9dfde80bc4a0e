// Replacement for the platform's column configuration store: columns from the settings, else from the row class, cached.
package com.calvatro.project.support.data.impl;

import com.calvatro.db.jdbc.JdbcDao;
import com.calvatro.project.component.cache.ProjectCacheManager;
import com.calvatro.project.support.config.ProjectSettings;
import com.calvatro.project.support.data.model.DataColumn;

import io.swagger.annotations.ApiModelProperty;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;

/**
 * Setting project.data.&lt;kind&gt;.&lt;type&gt;.columns=field:Title,field2:Title2 (a field without title is its own
 * title). Without it the columns are the fields declared by the row class itself, titled by their
 * {@code @ApiModelProperty} value; a field x with a label getter getXStr() is shown through that label.
 */
public abstract class AbstractDataColumnConfig {

    private static final long CACHE_SECONDS = 600L;

    private final String pool;
    private final JdbcDao jdbcDao;
    private final ProjectCacheManager cacheManager;
    private final String kind;

    protected AbstractDataColumnConfig(String kind, String pool, JdbcDao jdbcDao, ProjectCacheManager cacheManager) {
        this.kind = kind;
        this.pool = pool;
        this.jdbcDao = jdbcDao;
        this.cacheManager = cacheManager;
    }

    public String getPool() {
        return pool;
    }

    public JdbcDao getJdbcDao() {
        return jdbcDao;
    }

    protected List<DataColumn> columns(String type, Class<?> rowType) {
        String key = "data." + kind + "." + pool + "." + type + "." + (rowType == null ? "" : rowType.getName());
        List<DataColumn> cached = cacheManager == null ? null : cacheManager.get(key);
        if (cached != null) {
            return cached;
        }
        List<DataColumn> cols = fromSettings(ProjectSettings.get("project.data." + kind + "." + type + ".columns"));
        if (cols.isEmpty() && rowType != null) {
            cols = fromClass(rowType);
        }
        if (cacheManager != null) {
            cacheManager.put(key, cols, CACHE_SECONDS);
        }
        return cols;
    }

    static List<DataColumn> fromSettings(String value) {
        List<DataColumn> cols = new ArrayList<>();
        if (value == null) {
            return cols;
        }
        for (String part : value.split(",")) {
            String p = part.trim();
            if (p.isEmpty()) {
                continue;
            }
            int i = p.indexOf(':');
            String field = i < 0 ? p : p.substring(0, i).trim();
            String title = i < 0 ? p : p.substring(i + 1).trim();
            cols.add(new DataColumn(field, title));
        }
        return cols;
    }

    static List<DataColumn> fromClass(Class<?> type) {
        Map<String, DataColumn> cols = new LinkedHashMap<>();
        for (Field f : type.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            PropertyDescriptor pd = BeanUtils.getPropertyDescriptor(type, f.getName());
            if (pd == null || pd.getReadMethod() == null) {
                continue;
            }
            ApiModelProperty ann = f.getAnnotation(ApiModelProperty.class);
            String title = ann != null && !ann.value().isEmpty() ? ann.value() : f.getName();
            PropertyDescriptor label = BeanUtils.getPropertyDescriptor(type, f.getName() + "Str");
            String field = label != null && label.getReadMethod() != null ? label.getName() : f.getName();
            cols.put(f.getName(), new DataColumn(field, title));
        }
        return new ArrayList<>(cols.values());
    }
}

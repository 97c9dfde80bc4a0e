// Replacement for the platform's query framework: maps an entity class to its table (ApplyActivityPO -> apply_activity) and camelCase properties to snake_case columns.
package com.calvatro.db.mybatis;

import com.calvatro.db.annotation.Transient;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.springframework.beans.BeanUtils;
import org.springframework.core.ResolvableType;

public final class EntityMeta {
    private static final Map<Class<?>, EntityMeta> CACHE = new ConcurrentHashMap<>();
    private static final Pattern IDENT = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

    private final Class<?> type;
    private final String table;
    private final Map<String, String> columns;

    private EntityMeta(Class<?> type) {
        this.type = type;
        this.table = tableName(type);
        Map<String, String> cols = new LinkedHashMap<>();
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isAnnotationPresent(Transient.class) || f.isSynthetic()) {
                    continue;
                }
                PropertyDescriptor pd = BeanUtils.getPropertyDescriptor(type, f.getName());
                if (pd == null || pd.getReadMethod() == null || pd.getWriteMethod() == null
                        || pd.getReadMethod().isAnnotationPresent(Transient.class)) {
                    continue;
                }
                cols.put(f.getName(), snake(f.getName()));
            }
        }
        this.columns = Collections.unmodifiableMap(cols);
    }

    public static EntityMeta of(Class<?> type) {
        return CACHE.computeIfAbsent(type, EntityMeta::new);
    }

    /** The entity class T of a mapper interface extending BaseSelectMapper&lt;T&gt;. */
    public static Class<?> entityOfMapper(Class<?> mapperType) {
        Class<?> c = ResolvableType.forClass(mapperType).as(BaseSelectMapper.class).getGeneric(0).resolve();
        if (c == null) {
            throw new IllegalStateException("Cannot resolve the entity type of mapper " + mapperType.getName());
        }
        return c;
    }

    public static String tableName(Class<?> type) {
        String n = type.getSimpleName();
        for (String suffix : new String[]{"PO", "Po", "VO", "Vo", "DTO", "Dto", "Entity"}) {
            if (n.endsWith(suffix) && n.length() > suffix.length()) {
                n = n.substring(0, n.length() - suffix.length());
                break;
            }
        }
        return snake(n);
    }

    public static String snake(String name) {
        if (name.indexOf('_') >= 0) {
            return name.toLowerCase();
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char ch = name.charAt(i);
            if (Character.isUpperCase(ch)) {
                if (i > 0) {
                    sb.append('_');
                }
                sb.append(Character.toLowerCase(ch));
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    public static String camel(String name) {
        if (name.indexOf('_') < 0) {
            return name;
        }
        StringBuilder sb = new StringBuilder();
        boolean up = false;
        for (char ch : name.toLowerCase().toCharArray()) {
            if (ch == '_') {
                up = sb.length() > 0;
            } else {
                sb.append(up ? Character.toUpperCase(ch) : ch);
                up = false;
            }
        }
        return sb.toString();
    }

    public static boolean isIdentifier(String s) {
        return s != null && IDENT.matcher(s).matches();
    }

    public static String checkIdentifier(String s) {
        if (!isIdentifier(s)) {
            throw new IllegalArgumentException("Not a field name: " + s);
        }
        return s;
    }

    public Class<?> getType() {
        return type;
    }

    public String getTable() {
        return table;
    }

    /** property name -> column name of every persistent property. */
    public Map<String, String> getColumns() {
        return columns;
    }

    public boolean hasProperty(String name) {
        return columns.containsKey(camel(name));
    }

    /** The column of a property name or a column name. */
    public String column(String name) {
        checkIdentifier(name);
        String c = columns.get(name);
        return c != null ? c : snake(name);
    }
}

// Replacement for the platform's query framework: turns result rows (alias -> value) into beans of the requested class.
package com.calvatro.db.mybatis;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.core.convert.support.DefaultConversionService;

public final class BeanMaps {
    private BeanMaps() {
    }

    @SuppressWarnings("unchecked")
    public static <R> R toBean(Map<String, Object> row, Class<R> type) {
        if (row == null) {
            return null;
        }
        if (Map.class.isAssignableFrom(type)) {
            return (R) row;
        }
        R bean = BeanUtils.instantiateClass(type);
        BeanWrapperImpl bw = new BeanWrapperImpl(bean);
        bw.setConversionService(DefaultConversionService.getSharedInstance());
        for (Map.Entry<String, Object> e : row.entrySet()) {
            String prop = EntityMeta.camel(e.getKey());
            if (!bw.isWritableProperty(prop)) {
                continue;
            }
            try {
                bw.setPropertyValue(prop, normalize(e.getValue()));
            } catch (RuntimeException ex) {
                // a value that does not fit the property type is left unset
            }
        }
        return bean;
    }

    public static <R> List<R> toBeans(List<Map<String, Object>> rows, Class<R> type) {
        List<R> list = new ArrayList<>();
        if (rows != null) {
            for (Map<String, Object> row : rows) {
                list.add(toBean(row, type));
            }
        }
        return list;
    }

    /** Copies the readable properties of source that target can write with their type (null values too when copyNull). */
    public static void copy(Object source, Object target, boolean copyNull) {
        BeanWrapperImpl src = new BeanWrapperImpl(source);
        BeanWrapperImpl dst = new BeanWrapperImpl(target);
        for (java.beans.PropertyDescriptor pd : src.getPropertyDescriptors()) {
            String n = pd.getName();
            if ("class".equals(n) || !src.isReadableProperty(n) || !dst.isWritableProperty(n)
                    || !org.springframework.util.ClassUtils.isAssignable(dst.getPropertyType(n), pd.getPropertyType())) {
                continue;
            }
            Object v = src.getPropertyValue(n);
            if (v == null && !copyNull) {
                continue;
            }
            try {
                dst.setPropertyValue(n, v);
            } catch (RuntimeException ex) {
                // properties of different types are skipped
            }
        }
    }

    private static Object normalize(Object v) {
        if (v instanceof LocalDateTime) {
            return java.sql.Timestamp.valueOf((LocalDateTime) v);
        }
        if (v instanceof LocalDate) {
            return java.sql.Date.valueOf((LocalDate) v);
        }
        if (v instanceof LocalTime) {
            return java.sql.Time.valueOf((LocalTime) v);
        }
        return v;
    }
}

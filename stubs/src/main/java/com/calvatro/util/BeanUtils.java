// Stand-in for the platform's bean helper: property copies into objects, new instances and lists, and bean-to-map.
package com.calvatro.util;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public final class BeanUtils {

    private BeanUtils() {
    }

    public static void copyProperties(Object source, Object target, String... ignoreProperties) {
        if (source == null || target == null) {
            return;
        }
        org.springframework.beans.BeanUtils.copyProperties(source, target, ignoreProperties);
    }

    public static <T> T copyProperties(Object source, Class<T> targetType) {
        if (source == null) {
            return null;
        }
        T target = org.springframework.beans.BeanUtils.instantiateClass(targetType);
        org.springframework.beans.BeanUtils.copyProperties(source, target);
        return target;
    }

    public static <T> List<T> copyList(List<?> sources, Class<T> targetType) {
        if (sources == null) {
            return null;
        }
        List<T> result = new ArrayList<>(sources.size());
        for (Object source : sources) {
            result.add(copyProperties(source, targetType));
        }
        return result;
    }

    public static Map<String, Object> bean2Map(Object bean, String... excludeProperties) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (bean == null) {
            return map;
        }
        Set<String> excluded = new HashSet<>(Arrays.asList(excludeProperties == null ? new String[0] : excludeProperties));
        BeanWrapper wrapper = new BeanWrapperImpl(bean);
        for (PropertyDescriptor pd : wrapper.getPropertyDescriptors()) {
            String name = pd.getName();
            if ("class".equals(name) || excluded.contains(name) || !wrapper.isReadableProperty(name)) {
                continue;
            }
            map.put(name, wrapper.getPropertyValue(name));
        }
        return map;
    }
}

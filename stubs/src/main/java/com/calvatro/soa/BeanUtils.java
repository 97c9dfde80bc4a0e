// Stand-in for the platform's SOA bean helper: copies same-named properties between beans (optionally skipping nulls).
package com.calvatro.soa;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public final class BeanUtils {

    public static final int COPY_ALL = 0;
    public static final int COPY_IGNORE_NULL = 1;

    private BeanUtils() {
    }

    public static void copyProperties(Object source, Object target) {
        if (source == null || target == null) {
            return;
        }
        org.springframework.beans.BeanUtils.copyProperties(source, target);
    }

    public static void copyProperties(Object source, Object target, int mode) {
        if (source == null || target == null) {
            return;
        }
        if (mode != COPY_IGNORE_NULL) {
            copyProperties(source, target);
            return;
        }
        BeanWrapper src = new BeanWrapperImpl(source);
        List<String> nulls = new ArrayList<>();
        for (PropertyDescriptor pd : src.getPropertyDescriptors()) {
            if (src.isReadableProperty(pd.getName()) && src.getPropertyValue(pd.getName()) == null) {
                nulls.add(pd.getName());
            }
        }
        org.springframework.beans.BeanUtils.copyProperties(source, target, nulls.toArray(new String[0]));
    }
}

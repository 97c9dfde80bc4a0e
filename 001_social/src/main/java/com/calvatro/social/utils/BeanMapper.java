package com.calvatro.social.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * Copies bean properties of the same name and type between objects (shallow).
 */
public class BeanMapper {

    private BeanMapper() {
    }

    /** A new instance of the class holding the source's properties; null for a null source. */
    public static <T> T map(Object source, Class<T> destinationClass) {
        if (source == null) {
            return null;
        }
        // Needs a no-argument constructor; without one, BeanInstantiationException is thrown.
        T target = BeanUtils.instantiateClass(destinationClass);
        // Copies by getter and setter, so nested objects and collections end up shared with the
        // source.
        BeanUtils.copyProperties(source, target);
        return target;
    }

    /** One mapped instance per source element, in order; an empty list for a null source. */
    public static <T> List<T> mapList(Collection<?> sourceList, Class<T> destinationClass) {
        List<T> list = new ArrayList<>();
        if (sourceList == null) {
            return list;
        }
        for (Object o : sourceList) {
            list.add(map(o, destinationClass));
        }
        return list;
    }

    /** Copies the source's properties into the existing destination. */
    public static void copy(Object source, Object destination) {
        if (source == null || destination == null) {
            return;
        }
        // Null properties of the source overwrite the destination's values as well.
        BeanUtils.copyProperties(source, destination);
    }
}

package com.calvatro.social.utils;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.springframework.beans.BeanUtils;

/**
 * Collection helpers working on bean properties read by name.
 */
public class Collections3 {

    private Collections3() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    /**
     * The value of the named property of each element, in order (nulls included); empty for an empty input.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> extractToList(Collection<?> collection, String propertyName) {
        List<T> list = new ArrayList<>();
        if (collection == null) {
            return list;
        }
        for (Object o : collection) {
            // The cast is unchecked, so a wrong T fails only later, with a ClassCastException
            // where the caller reads the element.
            list.add((T) property(o, propertyName));
        }
        return list;
    }

    /**
     * The elements keyed by the value of the named property; a later element with the same key replaces an earlier one.
     */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> extractToMap(Collection<V> collection, String keyPropertyName) {
        Map<K, V> map = new LinkedHashMap<>();
        if (collection == null) {
            return map;
        }
        for (V o : collection) {
            // A null element gets the key null. When several elements share one key, only the last
            // stays, in the first one's position.
            map.put((K) property(o, keyPropertyName), o);
        }
        return map;
    }

    /**
     * The elements grouped by the value of the named property, each group in input order.
     */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, List<V>> partitionByProperty(Collection<V> collection, String propertyName) {
        Map<K, List<V>> map = new LinkedHashMap<>();
        if (collection == null) {
            return map;
        }
        for (V o : collection) {
            // Null elements and elements whose property is null share one group under the key
            // null.
            map.computeIfAbsent((K) property(o, propertyName), k -> new ArrayList<>()).add(o);
        }
        return map;
    }

    /** The distinct elements in first-seen order. */
    public static <T> List<T> getUniqueList(Collection<T> collection) {
        if (collection == null) {
            return new ArrayList<>();
        }
        // Equality is by equals and hashCode, and the first occurrence is kept: [b, a, b] gives
        // [b, a].
        return new ArrayList<>(new LinkedHashSet<>(collection));
    }

    /** A new list without the elements equal to the given value (null removes the nulls). */
    public static <T> List<T> remoteFromList(Collection<T> collection, T value) {
        List<T> list = new ArrayList<>();
        if (collection == null) {
            return list;
        }
        for (T o : collection) {
            if (!Objects.equals(o, value)) {
                list.add(o);
            }
        }
        return list;
    }

    /** The elements of a that are not in b, in a's order (duplicates in a kept). */
    public static <T> List<T> subtract(Collection<T> a, Collection<T> b) {
        List<T> list = new ArrayList<>();
        if (a == null) {
            return list;
        }
        // Hashing b gives constant-time lookups, so elements need consistent equals and hashCode.
        Set<T> remove = b == null ? Collections.emptySet() : new HashSet<>(b);
        for (T o : a) {
            if (!remove.contains(o)) {
                list.add(o);
            }
        }
        return list;
    }

    /** The list cut into consecutive chunks of at most size elements. */
    public static <T> List<List<T>> splitList(List<T> list, int size) {
        List<List<T>> result = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return result;
        }
        // A size of zero or less gives one chunk holding the whole list, because the loop below
        // would not advance.
        if (size <= 0) {
            result.add(new ArrayList<>(list));
            return result;
        }
        for (int i = 0; i < list.size(); i += size) {
            // Chunks are copies, not subList views, so they outlive later changes to the source
            // list. For example, 5 elements cut by 2 give [a, b], [c, d], [e].
            result.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return result;
    }

    private static Object property(Object bean, String name) {
        if (bean == null) {
            return null;
        }
        // Map elements are read by key, so a missing key gives null, not an exception.
        if (bean instanceof Map) {
            return ((Map<?, ?>) bean).get(name);
        }
        PropertyDescriptor pd = BeanUtils.getPropertyDescriptor(bean.getClass(), name);
        if (pd == null || pd.getReadMethod() == null) {
            throw new IllegalArgumentException("no readable property " + name + " on " + bean.getClass().getName());
        }
        try {
            Method read = pd.getReadMethod();
            // Needed to call a public getter declared on a non-public class.
            read.setAccessible(true);
            return read.invoke(bean);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot read property " + name + " of " + bean.getClass().getName(), e);
        }
    }
}

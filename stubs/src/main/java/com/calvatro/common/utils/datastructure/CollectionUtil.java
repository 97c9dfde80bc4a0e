// Stand-in for the platform's collection helper: null-safe emptiness checks.
package com.calvatro.common.utils.datastructure;

import java.util.Collection;

public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static boolean isBlank(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotBlank(Collection<?> collection) {
        return !isBlank(collection);
    }
}

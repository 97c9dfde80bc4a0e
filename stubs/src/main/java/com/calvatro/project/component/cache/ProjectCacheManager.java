// Replacement for the platform's project cache: an in-memory key/value cache with expiry.
package com.calvatro.project.component.cache;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public class ProjectCacheManager {

    /** Lifetime of entries put without one: one hour. */
    public static final long DEFAULT_SECONDS = 3600L;

    private static final class Entry {
        final Object value;
        final long expiresAt;

        Entry(Object value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }

    private final Map<String, Entry> map = new ConcurrentHashMap<>();

    public void put(String key, Object value) {
        put(key, value, DEFAULT_SECONDS);
    }

    /** seconds &lt;= 0 keeps the entry until it is removed. A null value removes the key. */
    public void put(String key, Object value, long seconds) {
        if (value == null) {
            map.remove(key);
            return;
        }
        map.put(key, new Entry(value, seconds > 0 ? System.currentTimeMillis() + seconds * 1000L : Long.MAX_VALUE));
        if (map.size() % 256 == 0) {
            evictExpired();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        Entry e = map.get(key);
        if (e == null) {
            return null;
        }
        if (e.expiresAt < System.currentTimeMillis()) {
            map.remove(key, e);
            return null;
        }
        return (T) e.value;
    }

    public <T> T get(String key, long seconds, Supplier<T> loader) {
        T v = get(key);
        if (v == null) {
            v = loader.get();
            put(key, v, seconds);
        }
        return v;
    }

    public void remove(String key) {
        map.remove(key);
    }

    public void clear() {
        map.clear();
    }

    private void evictExpired() {
        long now = System.currentTimeMillis();
        for (Iterator<Entry> it = map.values().iterator(); it.hasNext(); ) {
            if (it.next().expiresAt < now) {
                it.remove();
            }
        }
    }
}

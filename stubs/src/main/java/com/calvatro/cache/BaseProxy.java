// Stand-in for the platform's cache client: an in-memory cache with expiry (times in minutes unless the method says seconds) that, like a real one, keeps a serialised copy and answers a fresh copy; company-scoped keys carry the SystemContext company id.
package com.calvatro.cache;

import com.calvatro.architecture.caddy.SystemContext;

import org.springframework.util.SerializationUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BaseProxy {

    private static final class Entry {
        final Object value;
        final long expiresAt;

        Entry(Object value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }

        boolean expired(long now) {
            return expiresAt > 0 && now >= expiresAt;
        }
    }

    private final ConcurrentHashMap<String, Entry> store = new ConcurrentHashMap<>();
    private final long defaultExpireMillis;

    public BaseProxy() {
        this(0L);
    }

    /** defaultExpireMillis applies to put without a time; 0 keeps such entries until removed. */
    public BaseProxy(long defaultExpireMillis) {
        this.defaultExpireMillis = defaultExpireMillis;
    }

    private static long deadline(long millis) {
        return millis > 0 ? System.currentTimeMillis() + millis : 0L;
    }

    private void purge(String key, Entry entry) {
        store.remove(key, entry);
    }

    public Object get(String key) {
        if (key == null) {
            return null;
        }
        Entry entry = store.get(key);
        if (entry == null) {
            return null;
        }
        if (entry.expired(System.currentTimeMillis())) {
            purge(key, entry);
            return null;
        }
        return SerializationUtils.deserialize((byte[]) entry.value);
    }

    public Map<String, Object> getMulti(String... keys) {
        Map<String, Object> result = new LinkedHashMap<>();
        if (keys != null) {
            for (String key : keys) {
                Object value = get(key);
                if (value != null) {
                    result.put(key, value);
                }
            }
        }
        return result;
    }

    public boolean put(String key, Object value) {
        return putMillis(key, value, defaultExpireMillis);
    }

    public boolean put(String key, Object value, int minutes) {
        return putMillis(key, value, minutes * 60_000L);
    }

    public boolean putBySecond(String key, Object value, int seconds) {
        return putMillis(key, value, seconds * 1000L);
    }

    private boolean putMillis(String key, Object value, long millis) {
        if (key == null) {
            return false;
        }
        if (value == null) {
            store.remove(key);
        } else {
            store.put(key, new Entry(SerializationUtils.serialize(value), deadline(millis)));
        }
        return true;
    }

    /** Stores only when no live value is there; answers whether it stored (usable as a lock). */
    public boolean add(String key, Object value, int minutes) {
        return addMillis(key, value, minutes * 60_000L);
    }

    public boolean addBySecond(String key, Object value, int seconds) {
        return addMillis(key, value, seconds * 1000L);
    }

    private boolean addMillis(String key, Object value, long millis) {
        if (key == null || value == null) {
            return false;
        }
        Entry fresh = new Entry(SerializationUtils.serialize(value), deadline(millis));
        long now = System.currentTimeMillis();
        boolean[] stored = {false};
        store.compute(key, (k, old) -> {
            if (old == null || old.expired(now)) {
                stored[0] = true;
                return fresh;
            }
            return old;
        });
        return stored[0];
    }

    public boolean remove(String key) {
        return key != null && store.remove(key) != null;
    }

    private static String companyKey(String prefix, String key) {
        return (prefix == null ? "" : prefix) + "_" + SystemContext.getCompanyId() + "_" + key;
    }

    public Object getByCompanyId(String prefix, String key) {
        return get(companyKey(prefix, key));
    }

    public boolean putByCompanyId(String prefix, String key, Object value) {
        return put(companyKey(prefix, key), value);
    }
}

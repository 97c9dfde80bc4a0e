// Replacement for the platform's project cache: an in-memory key/value cache with expiry (kept by the cache stand-in BaseProxy).
package com.calvatro.project.component.cache;

import com.calvatro.cache.BaseProxy;

public class ProjectCacheManager {

    private final BaseProxy store = new BaseProxy();

    /** seconds &lt;= 0 keeps the entry until it is replaced. A null value removes the key. */
    public void put(String key, Object value, long seconds) {
        store.putBySecond(key, value, (int) Math.min(seconds, Integer.MAX_VALUE));
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) store.get(key);
    }
}

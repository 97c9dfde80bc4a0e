package com.calvatro.social.cache;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * In-process loading cache (Guava): values are loaded on first read, dropped after the expiry time
 * and reloaded in the background after the refresh time.
 */
public class LocalLoadingCache<K, V> {

    private final LoadingCache<K, V> cache;

    /**
     * @param loader     loads a missing value
     * @param maxSize    most entries kept
     * @param expireTime an entry is dropped this long after it was written
     * @param refreshTime an entry older than this is reloaded on its next read
     */
    public LocalLoadingCache(CacheLoader<K, V> loader, long maxSize, CacheTimeEnum expireTime, CacheTimeEnum refreshTime) {
        // Past maxSize entries, Guava evicts older entries before adding a new one.
        CacheBuilder<Object, Object> builder = CacheBuilder.newBuilder().maximumSize(maxSize);
        if (expireTime != null) {
            // With no expiry, entries stay until evicted by size or deleted.
            builder.expireAfterWrite(expireTime.getMinutes(), TimeUnit.MINUTES);
        }
        // Refresh is set only when shorter than expiry; an equal or longer refresh could not fire
        // before the entry is dropped.
        if (refreshTime != null && (expireTime == null || refreshTime.getMinutes() < expireTime.getMinutes())) {
            builder.refreshAfterWrite(refreshTime.getMinutes(), TimeUnit.MINUTES);
        }
        this.cache = builder.build(loader);
    }

    public LocalLoadingCache(CacheLoader<K, V> loader, long maxSize, CacheTimeEnum expireTime) {
        this(loader, maxSize, expireTime, null);
    }

    /** The cached value, loaded when missing; a load failure is thrown. */
    public V getOne(K key) throws ExecutionException {
        // Guava wraps a checked loader exception in ExecutionException and an unchecked one in
        // UncheckedExecutionException.
        return cache.get(key);
    }

    /** Whether a value is cached now (nothing is loaded). */
    public boolean exists(K key) {
        return cache.getIfPresent(key) != null;
    }

    public void deleteOne(K key) {
        cache.invalidate(key);
    }

    public void put(K key, V value) {
        // Overwrites any value and restarts that key's expiry and refresh clocks.
        cache.put(key, value);
    }

    public void deleteAll() {
        cache.invalidateAll();
    }
}

/*
 * Batch cache front for lookups by key. getCaches splits a key list into values found in the
 * shared cache and keys still to load, and addCaches stores loaded values under the same prefix.
 * Both read the CACHE_IS_WORKING page setting first, so caching can be switched off by
 * configuration. While it is off, every key is reported as missing and nothing is written.
 */
package com.calvatro.social.business.utils;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calvatro.project.support.config.page.PageInfoManager;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

@Component
public class GeneralCacheManager<K, V> {
    @Resource
    private PageInfoManager pageInfoManager;

    /**
     * A blank or missing setting counts as on; otherwise only text equal to "true", ignoring case,
     * enables caching, so "yes" or "1" turn it off.
     */
    private Boolean isCacheWorking() {
        String value;
        if (StringUtils.isNotBlank(value = pageInfoManager.getStringByKey("CACHE_IS_WORKING")))
            return Boolean.valueOf(value);
        return Boolean.valueOf(true);
    }


    public CacheResult<K, V> getCaches(String prefixKey, List<K> keys) {
        CacheResult<K, V> cacheResult = new CacheResult<K, V>();
        // Every key starts out as missing and is moved only when a value is found, so a disabled
        // cache or an empty lookup returns all keys in noCaches.
        cacheResult.getNoCaches().addAll(keys);

        if (BooleanUtils.isNotFalse(isCacheWorking())) {
            Map<String, K> keyMap = Maps.newHashMap();
            // Cache keys are the prefix followed by the key's string form, and keyMap maps them
            // back; for example, prefix "p_" and key 7 give "p_7".
            keys.forEach(key -> keyMap.put(prefixKey + key, key));
            Map<String, Object> resultMap = null;
            if (MapUtils.isNotEmpty(resultMap = CacheUtil.getCache().getMulti(keyMap.keySet().toArray(new String[0])))) {

                for (String key : resultMap.keySet()) {
                    Object value = resultMap.get(key);
                    // Null values count as misses; found values are cast to V without a check.
                    if (null != value)
                        cacheResult.getInCaches().put(keyMap.get(key), (V) value);
                }
            }
            if (MapUtils.isNotEmpty(cacheResult.getInCaches()))
                cacheResult.getNoCaches().removeAll(cacheResult.getInCaches().keySet());
        }
        return cacheResult;
    }

    public void addCaches(String prefixKey, Map<K, V> keyValues, Integer expireMin) {
        // Only an explicit false skips writing, which matches the read path, where anything that
        // is not false means on.
        if (BooleanUtils.isFalse(isCacheWorking()))
            return;
        if (MapUtils.isNotEmpty(keyValues)) {
            for (K key : keyValues.keySet()) {
                // Each entry is written separately with the same expiry value, expireMin.
                CacheUtil.getCache().add(prefixKey + key, keyValues.get(key), expireMin);
            }
        }
    }

    /**
     * Result holder whose list and map are created per instance by the initializer block, so the
     * getters never return null and callers fill or read them in place.
     */
    public static class CacheResult<K, V> {
        public List<K> getNoCaches() {
            return noCaches;
        }

        private List<K> noCaches;
        private Map<K, V> inCaches;

        public Map<K, V> getInCaches() {
            return inCaches;
        }

        {
            noCaches = Lists.newArrayList();
            inCaches = Maps.newHashMap();
        }
    }
}

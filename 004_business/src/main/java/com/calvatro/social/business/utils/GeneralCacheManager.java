/*
 * Batch cache helper. Each entry is stored under a prefix plus the key's string form, in the cache
 * returned by CacheUtil.getCache(), and the CACHE_IS_WORKING setting can switch caching off.
 * getCaches splits the requested keys into hits and misses, so a caller can load the misses and
 * write them back with addCaches using the same prefix.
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

    private Boolean isWorking() {
        // A blank or missing setting means caching is on. Any other value passes through
        // Boolean.valueOf, so only "true" in any case keeps it on, and e.g. "yes" turns it off.
        String bool = pageInfoManager.getStringByKey("CACHE_IS_WORKING");
        if (StringUtils.isNotBlank(bool)) {
            return Boolean.valueOf(bool);
        }
        return true;
    }


    public CacheResult getCaches(String prefixKey, List<K> keys){
        CacheResult cacheResult = new CacheResult();
        // Every key starts as a miss, so when caching is off the result lists all keys in noCaches
        // and nothing in inCaches.
        cacheResult.getNoCaches().addAll(keys);
        if(BooleanUtils.isNotFalse(isWorking())){
            Map<String, K> keyMap = Maps.newHashMap();
            // Maps each full cache key back to its original key, e.g. prefix "p:" and key 5 give
            // "p:5". Duplicate keys collapse into one entry.
            keys.forEach(key1 -> keyMap.put(prefixKey + key1, key1));
            Map<String, Object> valueMap  = CacheUtil.getCache().getMulti(keyMap.keySet().toArray(new String[0]));
            if(MapUtils.isNotEmpty(valueMap)){
                for(String key : valueMap.keySet()){
                    Object value = valueMap.get(key);
                    if(null!=value){
                        // Null cached values are not copied, so those keys stay in noCaches.
                        cacheResult.getInCaches().put(keyMap.get(key),value);
                    }
                }
            }
            if(MapUtils.isNotEmpty(cacheResult.getInCaches())){
                // removeAll relies on K's equals and drops every occurrence of each hit,
                // duplicates included.
                cacheResult.getNoCaches().removeAll(cacheResult.getInCaches().keySet());
            }
        }
        return cacheResult;
    }
    public void addCaches(String prefixKey,Map<K, V> keyValues,Integer expireMin){
        if(BooleanUtils.isFalse(isWorking())){
            return;
        }
        if(MapUtils.isNotEmpty(keyValues)){
            for(K key:keyValues.keySet()){
                // Entries are written one call at a time, each with the same expiry argument
                // passed straight through.
                CacheUtil.getCache().add(prefixKey+key,keyValues.get(key),expireMin);
            }
        }
    }

    /**
     * getCaches returns this type without type arguments, so callers cast values read from
     * inCaches.
     */
    public static class CacheResult<K, V> {
        private List<K> noCaches = Lists.newArrayList();
        private Map<K, V> inCaches = Maps.newHashMap();

        public List<K> getNoCaches() {
            return noCaches;
        }
        public Map<K, V> getInCaches() {
            return inCaches;
        }
    }
}

package com.calvatro.social.cache;

/**
 * An input whose cache key identifies it: equal inputs give equal keys, distinct inputs distinct keys.
 */
public interface CacheableInput {

    /**
     * 获取唯一主键
     */
    String getCacheKey();
}

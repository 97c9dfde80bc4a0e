/*
 * Contract for inputs that expose one string key for cache lookups.
 */
package com.calvatro.social.business.utils;

public interface CacheableInput {

    /**
     * 获取唯一主键
     * @return
     */
    String getCacheKey();
}

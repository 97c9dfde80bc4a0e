/*
 * Expiry values from 1 to 120 that SocialCacheUtils.put passes to the cache proxy, which decides
 * the unit. The setter changes the value for every user of the constant.
 */
package com.calvatro.social.business.utils;

/**
 * 缓存失效时间
 */
public enum SocialCacheTimeEnum {
    CACHE_TIME_VERY_SHOT(1),
    CACHE_TIME_SHOT(3),
    CACHE_TIME_NORMAL(10),
    CACHE_TIME_NORMAL_LONG(30),
    CACHE_TIME_LONG(60),
    CACHE_TIME_VERY_LONG(120);

    private int cacheTime;

    SocialCacheTimeEnum(int cacheTime) {
        this.cacheTime = cacheTime;
    }

    public int getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(int cacheTime) {
        this.cacheTime = cacheTime;
    }
}

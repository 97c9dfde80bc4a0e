/*
 * Pairs a cache name with a value of any type held as Object, so a subclass such as
 * MerchantProductPriceDTO can be kept under a name; readers of getObject must cast to the type
 * they expect.
 */
package com.calvatro.social.model.vo.global.remote;

import java.io.Serializable;

/**
 * 这是用于在内存中 缓存的堆栈
 *  key    cacheName
 */
public class CacheStack implements Serializable {

    private String cacheName; //缓存名称

    private Object object;

    public String getCacheName() {
        return cacheName;
    }

    public void setCacheName(String cacheName) {
        this.cacheName = cacheName;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}

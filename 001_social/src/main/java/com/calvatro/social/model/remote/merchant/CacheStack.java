/*
 * Pairs a cache name with an arbitrary value so both can travel or be stored together as one
 * serializable object.
 */
package com.calvatro.social.model.remote.merchant;

import java.io.Serializable;

public class CacheStack implements Serializable {

    private String cacheName;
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

    /**
     * Serialization succeeds only if the stored value is itself Serializable. Otherwise Java
     * throws NotSerializableException.
     */
    public void setObject(Object object) {
        this.object = object;
    }
}

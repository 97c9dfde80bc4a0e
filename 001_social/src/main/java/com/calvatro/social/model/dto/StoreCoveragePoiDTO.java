/*
 * Serializable pairing of a store id with a poi value held as one String.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;

public class StoreCoveragePoiDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Any structure inside this text must be parsed by whoever reads it.
     */
    private String poi;
    private Long storeId;

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}

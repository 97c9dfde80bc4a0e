/*
 * Carries one store's id, name, city code, detailed address and logo URL as independent
 * serializable properties. No accessor checks its value, so each may be null and strings are kept
 * exactly as given, without trimming.
 */
package com.calvatro.social.model.remote.other.dto;

import java.io.Serializable;

public class StoreOrgInfoOutDTO implements Serializable {

    /**
     * A fixed version id lets instances serialized earlier still be read after compatible changes
     * such as an added field, which then reads as null.
     */
    private static final long serialVersionUID = 1L;

    private String cityCode;
    private String detailAddress;
    private String logoUrl;
    private Long storeId;
    private String storeName;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}

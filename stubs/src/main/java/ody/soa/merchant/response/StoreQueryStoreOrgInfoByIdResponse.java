// Stand-in for the merchant service's API: response StoreQueryStoreOrgInfoByIdResponse (the service is not part of this project).
package ody.soa.merchant.response;

import java.io.Serializable;

import ody.soa.util.DeepCopier;

public class StoreQueryStoreOrgInfoByIdResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long storeId;
    private String storeName;
    private String cityCode;
    private String detailAddress;
    private String logoUrl;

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

    public <T> T copyTo(Class<T> type) {
        return DeepCopier.copy(this, type);
    }
}

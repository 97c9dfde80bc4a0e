// Stand-in for the merchant service's API: response StoreCoveragePoiInfoListByStoreIdsResponse (the service is not part of this project).
package ody.soa.merchant.response;

import java.io.Serializable;

public class StoreCoveragePoiInfoListByStoreIdsResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long storeId;
    private String poi;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }
}

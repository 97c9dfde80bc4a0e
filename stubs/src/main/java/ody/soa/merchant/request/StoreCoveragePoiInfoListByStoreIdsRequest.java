// Stand-in for the merchant service's API: request StoreCoveragePoiInfoListByStoreIdsRequest (the service is not part of this project).
package ody.soa.merchant.request;

import java.io.Serializable;
import java.util.List;

public class StoreCoveragePoiInfoListByStoreIdsRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<Long> storeIds;

    public List<Long> getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(List<Long> storeIds) {
        this.storeIds = storeIds;
    }
}

// Stand-in for the order service's API: request FreightFindFreightRequest (the service is not part of this project).
package ody.soa.oms.request;

import java.io.Serializable;
import java.util.List;

public class FreightFindFreightRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<Long> storeIds;

    public List<Long> getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(List<Long> storeIds) {
        this.storeIds = storeIds;
    }
}

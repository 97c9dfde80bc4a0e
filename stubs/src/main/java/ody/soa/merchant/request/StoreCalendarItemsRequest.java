// Stand-in for the merchant service's API: request StoreCalendarItemsRequest (the service is not part of this project).
package ody.soa.merchant.request;

import java.io.Serializable;
import java.util.List;

public class StoreCalendarItemsRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<Long> storeCalendarIdList;

    public List<Long> getStoreCalendarIdList() {
        return storeCalendarIdList;
    }

    public void setStoreCalendarIdList(List<Long> storeCalendarIdList) {
        this.storeCalendarIdList = storeCalendarIdList;
    }
}

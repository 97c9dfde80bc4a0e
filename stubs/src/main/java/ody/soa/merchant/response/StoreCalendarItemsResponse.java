// Stand-in for the merchant service's API: response StoreCalendarItemsResponse (the service is not part of this project).
package ody.soa.merchant.response;

import java.io.Serializable;

public class StoreCalendarItemsResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long storeCalendarId;
    private String beginDate;
    private String endDate;

    public Long getStoreCalendarId() {
        return storeCalendarId;
    }

    public void setStoreCalendarId(Long storeCalendarId) {
        this.storeCalendarId = storeCalendarId;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}

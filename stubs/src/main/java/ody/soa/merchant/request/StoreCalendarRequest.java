// Stand-in for the merchant service's API: request StoreCalendarRequest (the service is not part of this project).
package ody.soa.merchant.request;

import java.io.Serializable;

public class StoreCalendarRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long orgId;
    private Long timeType;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getTimeType() {
        return timeType;
    }

    public void setTimeType(Long timeType) {
        this.timeType = timeType;
    }
}

// Stand-in for the merchant service's API: response StoreCalendarResponse (the service is not part of this project).
package ody.soa.merchant.response;

import java.io.Serializable;

public class StoreCalendarResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long week;
    private Long type;
    private Long businessState;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getWeek() {
        return week;
    }

    public void setWeek(Long week) {
        this.week = week;
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public Long getBusinessState() {
        return businessState;
    }

    public void setBusinessState(Long businessState) {
        this.businessState = businessState;
    }
}

/*
 * Serializable query input holding a date range as two strings and the id of one store calendar.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;

public class StoreCalendarItemsDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Dates are plain Strings, so neither their format nor begin-before-end is checked; comparing
     * them as text orders them correctly only when both share one fixed-width format.
     */
    private String beginDate;
    private String endDate;
    private Long storeCalendarId;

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

    public Long getStoreCalendarId() {
        return storeCalendarId;
    }

    public void setStoreCalendarId(Long storeCalendarId) {
        this.storeCalendarId = storeCalendarId;
    }
}

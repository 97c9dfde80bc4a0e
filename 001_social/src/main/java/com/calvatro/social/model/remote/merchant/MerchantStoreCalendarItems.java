/*
 * Holds a begin date and an end date as plain Strings. No format is enforced and the two are never
 * compared, so parsing and ordering are left to callers.
 */
package com.calvatro.social.model.remote.merchant;

import java.io.Serializable;

public class MerchantStoreCalendarItems implements Serializable {

    private static final long serialVersionUID = 1L;

    private String beginDate;
    private String endDate;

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

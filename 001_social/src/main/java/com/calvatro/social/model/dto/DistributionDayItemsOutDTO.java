/*
 * Serializable date range held as two preformatted strings, so comparing ranges or checking begin
 * before end needs the strings parsed first.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;

public class DistributionDayItemsOutDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String beginDateStr;
    private String endDateStr;

    public String getBeginDateStr() {
        return beginDateStr;
    }

    public void setBeginDateStr(String beginDateStr) {
        this.beginDateStr = beginDateStr;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }
}

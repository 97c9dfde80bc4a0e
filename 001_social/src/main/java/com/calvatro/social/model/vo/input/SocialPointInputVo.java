/*
 * Serializable input carrying a start and an end date as raw strings; no parsing, format check or
 * start-before-end check happens here, so any of these falls to the code that reads them.
 */
package com.calvatro.social.model.vo.input;

import java.io.Serializable;

public class SocialPointInputVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String startDateStr;
    private String endDateStr;

    public String getStartDateStr() {
        return startDateStr;
    }

    public void setStartDateStr(String startDateStr) {
        this.startDateStr = startDateStr;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }
}

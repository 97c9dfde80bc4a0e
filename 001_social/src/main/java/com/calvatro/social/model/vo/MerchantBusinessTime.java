package com.calvatro.social.model.vo;

import java.io.Serializable;

/**
 * Serializable pair of begin and end times kept as plain strings; no format is parsed or checked,
 * and nothing enforces that begin comes before end.
 */
public class MerchantBusinessTime implements Serializable {

    private static final long serialVersionUID = 1L;

    private String beginTime;
    private String endTime;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}

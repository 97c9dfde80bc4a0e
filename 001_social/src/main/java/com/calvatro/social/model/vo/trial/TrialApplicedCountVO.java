/*
 * Serializable bean of a channel code, a count, one activityAndMpId string, a queryIsInBlack flag
 * and a status, all boxed and null until set.
 */
package com.calvatro.social.model.vo.trial;

import java.io.Serializable;

public class TrialApplicedCountVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelCode;
    /**
     * Integer, so an unset count reads as null, not 0, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer count;
    /**
     * A single String here, while TrialApplicedVO holds a List of activityAndMpIds strings.
     */
    private String activityAndMpId;
    private Integer queryIsInBlack;
    private Integer status;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getActivityAndMpId() {
        return activityAndMpId;
    }

    public void setActivityAndMpId(String activityAndMpId) {
        this.activityAndMpId = activityAndMpId;
    }

    public Integer getQueryIsInBlack() {
        return queryIsInBlack;
    }

    public void setQueryIsInBlack(Integer queryIsInBlack) {
        this.queryIsInBlack = queryIsInBlack;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}

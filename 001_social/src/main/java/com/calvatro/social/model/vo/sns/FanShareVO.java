/*
 * Links a vlId to a fan user and an anchor user within a company, together with an integer point
 * value, as one serializable record.
 */
package com.calvatro.social.model.vo.sns;

import java.io.Serializable;

public class FanShareVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long vlId;
    private Long fanUserId;
    private Long anchorUserId;
    private Long companyId;
    /**
     * Boxed Integer: null means no point value was set, and no range or sign check is made, so
     * negative values pass through unchanged.
     */
    private Integer point;

    public Long getVlId() {
        return vlId;
    }

    public void setVlId(Long vlId) {
        this.vlId = vlId;
    }

    public Long getFanUserId() {
        return fanUserId;
    }

    public void setFanUserId(Long fanUserId) {
        this.fanUserId = fanUserId;
    }

    public Long getAnchorUserId() {
        return anchorUserId;
    }

    public void setAnchorUserId(Long anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }
}

/*
 * Serializable bean for one activity count per applicant and company, with its id and create and
 * update times. ActivityApplicantsCountIdsVO builds on it, so any field added here is inherited
 * there too.
 */
package com.calvatro.social.model.live.vo;

import java.io.Serializable;
import java.util.Date;

public class ActivityApplicantsCountVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Integer, so it can be null; arithmetic on it unboxes and throws NullPointerException when it
     * is null.
     */
    private Integer activityCount;
    /**
     * Getter and setter pass the Date reference through, so mutating the returned object changes
     * this bean.
     */
    private Date createTime;
    private Date updateTime;
    /**
     * Declared as Long, so two equal ids above 127 can be different objects; compare them with
     * equals.
     */
    private Long applicantId;
    /**
     * Stored without checks, like the other fields, so null is allowed.
     */
    private Long companyId;
    private Long id;

    public Integer getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(Integer activityCount) {
        this.activityCount = activityCount;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Long getApplicantId() {
        return applicantId;
    }

    public void setApplicantId(Long applicantId) {
        this.applicantId = applicantId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

/*
 * Holds an applicant's activity count keyed by row id and applicant id. All fields are nullable
 * boxed values behind plain accessors.
 */
package com.calvatro.social.model.live.po;

import com.calvatro.social.model.po.SnsBasePO;
import java.io.Serializable;

public class SnsActivityApplicantsCountPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * An Integer count with no bounds check in this class.
     */
    private Integer activityCount;
    private Long applicantId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(Integer activityCount) {
        this.activityCount = activityCount;
    }

    public Long getApplicantId() {
        return applicantId;
    }

    public void setApplicantId(Long applicantId) {
        this.applicantId = applicantId;
    }
}

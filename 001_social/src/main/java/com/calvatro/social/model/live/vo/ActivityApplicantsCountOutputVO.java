/*
 * Serializable result bean pairing an applicant id and an activity count with a nickname and a
 * head picture URL. It does not extend ActivityApplicantsCountVO, so although both declare
 * activityCount and applicantId, values must be copied field by field.
 */
package com.calvatro.social.model.live.vo;

import java.io.Serializable;

public class ActivityApplicantsCountOutputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Integer, so a missing count reads as null rather than zero.
     */
    private Integer activityCount;
    private String headPicUrl;
    private String nickname;
    /**
     * A Long that may be null; callers comparing ids should use equals rather than ==, which
     * compares boxed references.
     */
    private Long applicantId;

    public Integer getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(Integer activityCount) {
        this.activityCount = activityCount;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Long getApplicantId() {
        return applicantId;
    }

    public void setApplicantId(Long applicantId) {
        this.applicantId = applicantId;
    }
}

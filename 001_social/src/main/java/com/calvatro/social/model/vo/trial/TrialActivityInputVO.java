package com.calvatro.social.model.vo.trial;

import java.io.Serializable;

/**
 * Request body that carries the fields of TrialActivityVO, to which it is mapped.
 */
public class TrialActivityInputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Keep these two fields identical in name and type to TrialActivityVO's, or the mapping will
     * not carry them.
     */
    private Long activityId;
    private Long mpId;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }
}

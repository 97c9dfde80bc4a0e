/*
 * Adds a live duration to a video live record, derived from its start and end times.
 */
package com.calvatro.social.model.vo.sns;

public class VideoLiveCloseVO extends VideoLiveVO {

    private Long liveTime;

    /**
     * If unset, stores end minus start in milliseconds once, e.g. 1000 and 61000 give 60000; null
     * if either time is missing.
     */
    public Long getLiveTime() {
        if (liveTime == null && getStartTime() != null && getEndTime() != null) {
            liveTime = getEndTime().getTime() - getStartTime().getTime();
        }
        return liveTime;
    }

    public void setLiveTime(Long liveTime) {
        this.liveTime = liveTime;
    }
}

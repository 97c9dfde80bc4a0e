/*
 * Adds product ids to the video live input as one raw string, not parsed here.
 */
package com.calvatro.social.model.vo.sns;

public class VideoLiveInputVO extends VideoLiveInVO {

    private static final long serialVersionUID = 1L;

    private String mpIds;

    public String getMpIds() {
        return mpIds;
    }

    public void setMpIds(String mpIds) {
        this.mpIds = mpIds;
    }
}

/*
 * Holds the two counts shown for a user: how many fans follow them and how many users they follow.
 */
package com.calvatro.social.model.vo.sns;

public class FanFollowCountVO {
    /**
     * 粉丝数
     */
    private Integer fanCount;
    /**
     * 关注数
     */
    private Integer followCount;

    /**
     * Integer rather than int, so an unset count reads as null, not 0.
     */
    public Integer getFanCount() {
        return fanCount;
    }

    public void setFanCount(Integer fanCount) {
        this.fanCount = fanCount;
    }

    public Integer getFollowCount() {
        return followCount;
    }

    public void setFollowCount(Integer followCount) {
        this.followCount = followCount;
    }
}

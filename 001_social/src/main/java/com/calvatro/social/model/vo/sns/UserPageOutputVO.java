/*
 * Holds what a user's profile page shows: identity and avatar, sex, follower and following counts,
 * whether the viewer follows this user and whether the viewer is this user, plus an attached video
 * live and a live count. It is a plain bean whose getters return exactly what the setters stored,
 * with no checks or defaults except for the one primitive field.
 */
package com.calvatro.social.model.vo.sns;

/**
 * 用户个人页面VO
 */
public class UserPageOutputVO {
    /**
     * 用户id
     */
    private Long userId;

    /**
     * 昵称
     */
    private String nickname;

    /**
     * 头像
     */
    private String headPicUrl;

    /**
     * 性别
     */
    private Integer sex;

    /**
     * 用户是否已经关注
     */
    private Integer isFollow;

    /**
     * 用户粉丝数
     */
    private Integer fanCount;


    /**
     * 关注数
     */
    private Integer followCount;

    /**
     * 当前登录的用户 是否为 此用户查看自己的页面
     */
    private Integer isLoginUser;

    /**
     * 视频直播返回
     */
    private VideoLiveVO videoLiveVO;

    /**
     * Unlike the boxed Integer counters above, videoLiveCount is a primitive int, so an object
     * never given a count reports 0 rather than null.
     */
    private int videoLiveCount;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public Integer getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(Integer isFollow) {
        this.isFollow = isFollow;
    }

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


    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public VideoLiveVO getVideoLiveVO() {
        return videoLiveVO;
    }

    /**
     * The VideoLiveVO is held by reference, not copied, so changes made to it after setting are
     * visible through this object.
     */
    public void setVideoLiveVO(VideoLiveVO videoLiveVO) {
        this.videoLiveVO = videoLiveVO;
    }

    public Integer getIsLoginUser() {
        return isLoginUser;
    }

    public void setIsLoginUser(Integer isLoginUser) {
        this.isLoginUser = isLoginUser;
    }

    public int getVideoLiveCount() {
        return videoLiveCount;
    }

    public void setVideoLiveCount(int videoLiveCount) {
        this.videoLiveCount = videoLiveCount;
    }
}

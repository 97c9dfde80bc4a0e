/*
 * One follow link between a fan user and an anchor user, with an optional live id, timestamps, a
 * follow status, points and a flag for the login user. status takes the FOLLOW_STATUS constants
 * declared here.
 */
package com.calvatro.social.model.vo.sns;

import com.calvatro.social.model.vo.BasicInputVO;

import java.util.Date;

public class FanFollowVO extends BasicInputVO {

    private Long id;

    private Long anchorUserId;

    private Long fanUserId;

    private Long vlId;

    private Byte firstTime;

    private Date createTime;

    private Date updateTime;

    /**
     * 0 means following and 1 means unfollowed, matching the two constants below.
     */
    private Byte status;

    private Integer point;

    private Integer isLoginUser;


    /**
     * These are boxed Byte constants; compare them with equals, since == only works while both
     * sides come from the boxing cache.
     */
    public static final Byte FOLLOW_STATUS_IS = 0;//关注

    public static final Byte FOLLOW_STATUS_ISNOT = 1;//取消关注


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAnchorUserId() {
        return anchorUserId;
    }

    public void setAnchorUserId(Long anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public Long getFanUserId() {
        return fanUserId;
    }

    public void setFanUserId(Long fanUserId) {
        this.fanUserId = fanUserId;
    }

    public Long getVlId() {
        return vlId;
    }

    public void setVlId(Long vlId) {
        this.vlId = vlId;
    }

    public Byte getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(Byte firstTime) {
        this.firstTime = firstTime;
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

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    /**
     * Integer flag that marks whether this row belongs to the logged-in user; this class gives it
     * no default, so it starts as null.
     */
    public Integer getIsLoginUser() {
        return isLoginUser;
    }

    public void setIsLoginUser(Integer isLoginUser) {
        this.isLoginUser = isLoginUser;
    }
}

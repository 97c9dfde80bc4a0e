/*
 * Holds points that link a fan user to an anchor user and a vlId, with the fan's nickname, sex and
 * head picture on the same row. It has plain getters and setters only.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

public class SnsFanPointPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long fanUserId;
    private Long vlId;
    private Long anchorUserId;
    /**
     * point is a boxed Integer that nothing here bounds or accumulates; a caller adding to it must
     * read it, add, and set it back.
     */
    private Integer point;
    /**
     * status is a Byte, unlike the Integer status of the other rows, so a stored code must fit in
     * -128 to 127, and an int value needs an explicit cast.
     */
    private Byte status;
    private String nickname;
    private Integer sex;
    private String headPicUrl;
    private Integer isLoginUser;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getAnchorUserId() {
        return anchorUserId;
    }

    public void setAnchorUserId(Long anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public Integer getIsLoginUser() {
        return isLoginUser;
    }

    public void setIsLoginUser(Integer isLoginUser) {
        this.isLoginUser = isLoginUser;
    }
}

/*
 * Holds a user's id, contact and display fields plus a creation time in a serializable object, and
 * adds one derived check, isUserIdOnly, which is recomputed from three of those fields on each
 * call.
 */
package com.calvatro.social.model.vo.remote;

import java.io.Serializable;
import java.util.Date;

public class SocialUUserVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mobile;
    private Long id;
    private Integer userType;
    private String username;
    private String nickname;
    private String headPicUrl;
    private Date createTime;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Whether only the id is known (no mobile or name yet), so the user is still to be looked up. */
    public boolean isUserIdOnly() {
        // Only mobile, username and nickname are tested, and id, userType, headPicUrl and
        // createTime have no effect. For example, mobile null, username null and nickname "x"
        // gives false, while all three null gives true even if id is null too.
        return mobile == null && username == null && nickname == null;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}

/*
 * Serializable user profile made of an id, a user name, a nickname and a head picture URL, each
 * written and read through plain accessors.
 */
package com.calvatro.social.model.remote.user;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A boxed Long, so an unset id is null rather than zero, and unboxing it without a check
     * throws NullPointerException.
     */
    private Long userId;
    private String userName;
    private String nickname;
    private String headPicUrl;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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
}

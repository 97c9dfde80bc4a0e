/*
 * Serializable bean of a user's id, nickname, username, head picture URL and mobile, each with a
 * plain getter and setter and null until set.
 */
package com.calvatro.social.model.vo.sns;

import java.io.Serializable;

public class UserOutputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String nickname;
    private String username;
    private String headPicUrl;
    /**
     * Held as a String, so leading zeros and a leading plus sign are kept as given; no format is
     * checked.
     */
    private String mobile;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}

/*
 * Serializable user record with id, username, mobile, member number and a newMember flag, each
 * boxed or nullable and passed through plain accessors with no checks.
 */
package com.calvatro.social.model.remote.user;

import java.io.Serializable;

public class UserInfoOutputDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;
    private String username;
    private String mobile;
    private String memberNumber;
    private Boolean newMember;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    /**
     * Returns the boxed Boolean, which is null when it was never set, so a caller that uses it
     * directly in a condition unboxes it and throws NullPointerException.
     */
    public Boolean isNewMember() {
        return newMember;
    }

    public void setNewMember(Boolean newMember) {
        this.newMember = newMember;
    }
}

/*
 * Serializable pair that returns a UserInfoOutputDTO and a MemberInfoOutputDTO together in one
 * object, and either part may be null when not set.
 */
package com.calvatro.social.model.remote.user;

import com.calvatro.social.model.remote.other.dto.MemberInfoOutputDTO;

import java.io.Serializable;

public class UserIdentityInfoOutputDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The setters store the given objects by reference, so later changes to them show through this
     * holder.
     */
    private UserInfoOutputDTO userInfo;
    private MemberInfoOutputDTO memberInfo;

    public UserInfoOutputDTO getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoOutputDTO userInfo) {
        this.userInfo = userInfo;
    }

    public MemberInfoOutputDTO getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfoOutputDTO memberInfo) {
        this.memberInfo = memberInfo;
    }
}

// Stand-in for the user centre service's API: response UserGetUserInfoDetailResponse (the service is not part of this project).
package ody.soa.ouser.response;

import java.io.Serializable;

import ody.soa.util.DeepCopier;

public class UserGetUserInfoDetailResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private UserInfoOutputDTO userInfo;

    public UserInfoOutputDTO getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoOutputDTO userInfo) {
        this.userInfo = userInfo;
    }

    public <T> T copyTo(Class<T> type) {
        return DeepCopier.copy(this, type);
    }

    public static class UserInfoOutputDTO implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long userId;
        private String username;
        private String mobile;
        private Integer memberNumber;
        private Boolean newMember;

        public Boolean getNewMember() {
            return newMember;
        }

        public void setNewMember(Boolean newMember) {
            this.newMember = newMember;
        }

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

        public Integer getMemberNumber() {
            return memberNumber;
        }

        public void setMemberNumber(Integer memberNumber) {
            this.memberNumber = memberNumber;
        }
    }
}

// Stand-in for the BI service's API: response GroupManagementReadGetGroupMemberResponse (the service is not part of this project).
package ody.soa.obi.response;

import java.io.Serializable;
import java.util.List;

public class GroupManagementReadGetGroupMemberResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<UserProfileDTO> userProfileDTOList;

    public List<UserProfileDTO> getUserProfileDTOList() {
        return userProfileDTOList;
    }

    public void setUserProfileDTOList(List<UserProfileDTO> userProfileDTOList) {
        this.userProfileDTOList = userProfileDTOList;
    }

    public static class UserProfileDTO implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long userId;

        public Long getUserId() {
            return userId;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }
    }
}

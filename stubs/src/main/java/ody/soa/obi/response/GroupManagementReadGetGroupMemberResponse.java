// Stand-in for the BI service's API: response GroupManagementReadGetGroupMemberResponse (the service is not part of this project).
package ody.soa.obi.response;

import java.io.Serializable;
import java.util.List;

public class GroupManagementReadGetGroupMemberResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<Object> userProfileDTOList;

    public List<Object> getUserProfileDTOList() {
        return userProfileDTOList;
    }

    public void setUserProfileDTOList(List<Object> userProfileDTOList) {
        this.userProfileDTOList = userProfileDTOList;
    }
}

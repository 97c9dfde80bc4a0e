// Stand-in for the user centre service's API: request UserQueryUserInfoByPageRequest (the service is not part of this project).
package ody.soa.ouser.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.ouser.response.UserQueryUserInfoByPageResponse;
import ody.soa.util.PageResponse;

public class UserQueryUserInfoByPageRequest implements SoaSdkRequest.Typed<Object, PageResponse<UserQueryUserInfoByPageResponse>>, Serializable {
    private static final long serialVersionUID = 1L;

    private List<Long> userIds;

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }
}

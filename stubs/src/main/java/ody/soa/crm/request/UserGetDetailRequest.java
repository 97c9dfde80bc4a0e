// Stand-in for the CRM service's API: request UserGetDetailRequest (the service is not part of this project).
package ody.soa.crm.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.crm.response.UserGetDetailResponse;

public class UserGetDetailRequest implements SoaSdkRequest.Typed<Object, UserGetDetailResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    private Long userId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

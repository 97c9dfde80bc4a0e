// Stand-in for the user centre service's API: request UserGetUserOnlyByConditionsWithPageRequest (the service is not part of this project).
package ody.soa.ouser.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.ouser.response.UserGetUserOnlyByConditionsWithPageResponse;
import ody.soa.util.DeepCopier;
import ody.soa.util.PageResponse;

public class UserGetUserOnlyByConditionsWithPageRequest implements SoaSdkRequest.Typed<Object, PageResponse<UserGetUserOnlyByConditionsWithPageResponse>>, Serializable {
    private static final long serialVersionUID = 1L;

    public UserGetUserOnlyByConditionsWithPageRequest copyFrom(Object source) {
        DeepCopier.copyProperties(source, this);
        return this;
    }
}

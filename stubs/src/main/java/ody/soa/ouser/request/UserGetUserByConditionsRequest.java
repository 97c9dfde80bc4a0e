// Stand-in for the user centre service's API: request UserGetUserByConditionsRequest (the service is not part of this project).
package ody.soa.ouser.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.util.DeepCopier;

public class UserGetUserByConditionsRequest implements SoaSdkRequest.Typed<Object, List<Object>>, Serializable {
    private static final long serialVersionUID = 1L;

    public UserGetUserByConditionsRequest copyFrom(Object source) {
        DeepCopier.copyProperties(source, this);
        return this;
    }
}

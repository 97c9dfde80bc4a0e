// Stand-in for the user centre service's API: request FollowServiceRequest (the service is not part of this project).
package ody.soa.ouser.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;

public class FollowServiceRequest implements SoaSdkRequest.Typed<Object, List<Long>>, Serializable {
    private static final long serialVersionUID = 1L;

    private Long value;

    public Long getValue() {
        return value;
    }

    public FollowServiceRequest setValue(Long value) {
        this.value = value;
        return this;
    }
}

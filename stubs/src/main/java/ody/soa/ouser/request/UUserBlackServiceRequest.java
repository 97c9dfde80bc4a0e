// Stand-in for the user centre service's API: request UUserBlackServiceRequest (the service is not part of this project).
package ody.soa.ouser.request;

import java.io.Serializable;

public class UUserBlackServiceRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long userId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

// Stand-in for the user centre service's API: response UserStatusIsNewOrOldResponse (the service is not part of this project).
package ody.soa.ouser.response;

import java.io.Serializable;

public class UserStatusIsNewOrOldResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Boolean isNewStatus;

    public Boolean getIsNewStatus() {
        return isNewStatus;
    }

    public void setIsNewStatus(Boolean isNewStatus) {
        this.isNewStatus = isNewStatus;
    }
}

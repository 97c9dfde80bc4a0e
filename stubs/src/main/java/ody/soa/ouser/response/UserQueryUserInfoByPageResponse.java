// Stand-in for the user centre service's API: response UserQueryUserInfoByPageResponse (the service is not part of this project).
package ody.soa.ouser.response;

import java.io.Serializable;

public class UserQueryUserInfoByPageResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String oauthUnionId;

    public String getOauthUnionId() {
        return oauthUnionId;
    }

    public void setOauthUnionId(String oauthUnionId) {
        this.oauthUnionId = oauthUnionId;
    }
}

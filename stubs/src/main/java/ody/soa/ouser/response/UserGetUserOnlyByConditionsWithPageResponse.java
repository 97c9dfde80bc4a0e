// Stand-in for the user centre service's API: response UserGetUserOnlyByConditionsWithPageResponse (the service is not part of this project).
package ody.soa.ouser.response;

import java.io.Serializable;

public class UserGetUserOnlyByConditionsWithPageResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String mobile;
    private String username;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

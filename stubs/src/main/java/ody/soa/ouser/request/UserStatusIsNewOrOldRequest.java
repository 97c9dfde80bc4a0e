// Stand-in for the user centre service's API: request UserStatusIsNewOrOldRequest (the service is not part of this project).
package ody.soa.ouser.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.ouser.response.UserStatusIsNewOrOldResponse;

public class UserStatusIsNewOrOldRequest implements SoaSdkRequest.Typed<Object, UserStatusIsNewOrOldResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    private List<String> channelCode;
    private String sysCode;
    private Long userId;

    public List<String> getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(List<String> channelCode) {
        this.channelCode = channelCode;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

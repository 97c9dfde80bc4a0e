// Stand-in for the CRM service's API: request GetChannelUserDetailRequest (the service is not part of this project).
package ody.soa.crm.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.crm.response.GetChannelUserDetailResponse;

public class GetChannelUserDetailRequest implements SoaSdkRequest.Typed<Object, GetChannelUserDetailResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    private List<String> channelCodes;
    private Long userId;

    public List<String> getChannelCodes() {
        return channelCodes;
    }

    public void setChannelCodes(List<String> channelCodes) {
        this.channelCodes = channelCodes;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

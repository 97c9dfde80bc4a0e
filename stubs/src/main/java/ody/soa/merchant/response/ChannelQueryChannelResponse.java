// Stand-in for the merchant service's API: response ChannelQueryChannelResponse (the service is not part of this project).
package ody.soa.merchant.response;

import java.io.Serializable;

public class ChannelQueryChannelResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String channelName;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}

// Stand-in for the merchant service's API: request ChannelQueryChannelRequest (the service is not part of this project).
package ody.soa.merchant.request;

import java.io.Serializable;
import java.util.Map;

import ody.soa.SoaSdkRequest;
import ody.soa.merchant.response.ChannelQueryChannelResponse;
import ody.soa.util.DeepCopier;

public class ChannelQueryChannelRequest implements SoaSdkRequest.Typed<Object, Map<String,ChannelQueryChannelResponse>>, Serializable {
    private static final long serialVersionUID = 1L;

    public ChannelQueryChannelRequest copyFrom(Object source) {
        DeepCopier.copyProperties(source, this);
        return this;
    }
}

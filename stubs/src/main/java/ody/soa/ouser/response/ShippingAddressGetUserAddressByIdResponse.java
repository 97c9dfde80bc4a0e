// Stand-in for the user centre service's API: response ShippingAddressGetUserAddressByIdResponse (the service is not part of this project).
package ody.soa.ouser.response;

import java.io.Serializable;

import ody.soa.util.DeepCopier;

public class ShippingAddressGetUserAddressByIdResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String channelCode;
    private Long id;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public <T> T copyTo(Class<T> type) {
        return DeepCopier.copy(this, type);
    }
}

// Stand-in for the user centre service's API: response ShippingAddressGetAddressByUserIdAreaIdBatchResponse (the service is not part of this project).
package ody.soa.ouser.response;

import java.io.Serializable;

public class ShippingAddressGetAddressByUserIdAreaIdBatchResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String channelCode;
    private Long id;
    private Integer isDefault;
    private String mobile;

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

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}

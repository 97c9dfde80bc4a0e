// Stand-in for the user centre service's API: request ShippingAddressGetUserAddressByIdRequest (the service is not part of this project).
package ody.soa.ouser.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.ouser.response.ShippingAddressGetUserAddressByIdResponse;

public class ShippingAddressGetUserAddressByIdRequest implements SoaSdkRequest.Typed<Object, ShippingAddressGetUserAddressByIdResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    private Long value;

    public Long getValue() {
        return value;
    }

    public ShippingAddressGetUserAddressByIdRequest setValue(Long value) {
        this.value = value;
        return this;
    }
}

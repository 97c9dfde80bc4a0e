// Stand-in for the user centre service's API: request ShippingAddressGetAddressByUserIdAreaIdBatchRequest (the service is not part of this project).
package ody.soa.ouser.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.ouser.response.ShippingAddressGetAddressByUserIdAreaIdBatchResponse;

public class ShippingAddressGetAddressByUserIdAreaIdBatchRequest implements SoaSdkRequest.Typed<Object, List<ShippingAddressGetAddressByUserIdAreaIdBatchResponse>>, Serializable {
    private static final long serialVersionUID = 1L;

    private Long userId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

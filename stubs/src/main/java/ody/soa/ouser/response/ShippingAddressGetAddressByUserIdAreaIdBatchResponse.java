// Stand-in for the user centre service's API: response ShippingAddressGetAddressByUserIdAreaIdBatchResponse (the service is not part of this project).
package ody.soa.ouser.response;

import java.io.Serializable;

public class ShippingAddressGetAddressByUserIdAreaIdBatchResponse implements Serializable {
    private static final long serialVersionUID = 1L;
}

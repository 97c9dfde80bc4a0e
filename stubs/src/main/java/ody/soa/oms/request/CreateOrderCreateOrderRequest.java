// Stand-in for the order service's API: request CreateOrderCreateOrderRequest (the service is not part of this project).
package ody.soa.oms.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.oms.response.CreateOrderCreateOrderResponse;
import ody.soa.util.DeepCopier;

public class CreateOrderCreateOrderRequest implements SoaSdkRequest.Typed<Object, CreateOrderCreateOrderResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    public CreateOrderCreateOrderRequest copyFrom(Object source) {
        DeepCopier.copyProperties(source, this);
        return this;
    }
}

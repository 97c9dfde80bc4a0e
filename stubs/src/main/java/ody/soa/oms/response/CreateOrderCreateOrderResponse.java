// Stand-in for the order service's API: response CreateOrderCreateOrderResponse (the service is not part of this project).
package ody.soa.oms.response;

import java.io.Serializable;

import ody.soa.util.DeepCopier;

public class CreateOrderCreateOrderResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public <T> T copyTo(Class<T> type) {
        return DeepCopier.copy(this, type);
    }
}

// Stand-in for the order service's API: response CreateOrderCreateOrderResponse (the service is not part of this project).
package ody.soa.oms.response;

import java.io.Serializable;

import ody.soa.util.DeepCopier;

public class CreateOrderCreateOrderResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String orderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public <T> T copyTo(Class<T> type) {
        return DeepCopier.copy(this, type);
    }
}

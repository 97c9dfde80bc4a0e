// Stand-in for the order service's API: request OrderQueryGetOrderRequest (the service is not part of this project).
package ody.soa.oms.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.oms.response.OrderQueryGetOrderResponse;

public class OrderQueryGetOrderRequest implements SoaSdkRequest.Typed<Object, OrderQueryGetOrderResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    private String flag;
    private String orderCode;
    private Long userId;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

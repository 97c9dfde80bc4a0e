// Stand-in for the order service's API: request CreateOrderCreateOrderRequest (the service is not part of this project).
package ody.soa.oms.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.oms.response.CreateOrderCreateOrderResponse;
import ody.soa.util.DeepCopier;

public class CreateOrderCreateOrderRequest implements SoaSdkRequest.Typed<Object, CreateOrderCreateOrderResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    private Long userId;
    private String sysSource;
    private List<Object> orderItemList;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public List<Object> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<Object> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public CreateOrderCreateOrderRequest copyFrom(Object source) {
        DeepCopier.copyProperties(source, this);
        return this;
    }
}

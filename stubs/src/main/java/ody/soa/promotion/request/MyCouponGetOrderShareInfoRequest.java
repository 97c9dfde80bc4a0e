// Stand-in for the promotion service's API: request MyCouponGetOrderShareInfoRequest (the service is not part of this project).
package ody.soa.promotion.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.promotion.response.MyCouponGetOrderShareInfoResponse;

public class MyCouponGetOrderShareInfoRequest implements SoaSdkRequest.Typed<Object, MyCouponGetOrderShareInfoResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    private String orderCode;
    private String shareCode;
    private Long userId;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

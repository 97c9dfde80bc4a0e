// Stand-in for the order service's API: request OrderQueryCountOrderRequest (the service is not part of this project).
package ody.soa.oms.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.oms.response.OrderQueryCountOrderResponse;

public class OrderQueryCountOrderRequest implements SoaSdkRequest.Typed<Object, OrderQueryCountOrderResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    private Integer aggregation;
    private Long merchantId;
    private List<Long> mpIds;
    private List<Integer> orderStatus;
    private String sourceCode;
    private List<Long> userIds;

    public Integer getAggregation() {
        return aggregation;
    }

    public void setAggregation(Integer aggregation) {
        this.aggregation = aggregation;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }

    public List<Integer> getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(List<Integer> orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }
}

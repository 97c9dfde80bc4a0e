// Stand-in for the order service's API: request UpdateOrderUpdateCommentStatusByOrderCodeAndUserIdRequest (the service is not part of this project).
package ody.soa.oms.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.util.DeepCopier;

public class UpdateOrderUpdateCommentStatusByOrderCodeAndUserIdRequest implements SoaSdkRequest.Typed<Object, Object>, Serializable {
    private static final long serialVersionUID = 1L;

    private Integer commentStatus;
    private String orderCode;
    private List<Object> orderItemList;
    private Long userId;

    public Integer getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(Integer commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public List<Object> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<Object> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public UpdateOrderUpdateCommentStatusByOrderCodeAndUserIdRequest copyFrom(Object source) {
        DeepCopier.copyProperties(source, this);
        return this;
    }
}

/*
 * Carries an order code, a user id, an integer comment status and a list of OrderItem objects
 * through plain getters and setters, with no checks.
 */
package com.calvatro.social.model.remote.order;

import java.io.Serializable;
import java.util.List;

public class OrderCommentInputDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * commentStatus is a nullable Integer code with no values defined in this class.
     */
    private Integer commentStatus;
    private String orderCode;
    /**
     * Stored and returned by reference, so items added through getOrderItemList change this
     * object. The list may also be null.
     */
    private List<OrderItem> orderItemList;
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

    public List<OrderItem> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<OrderItem> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

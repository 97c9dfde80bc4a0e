/*
 * Carries a company id, user id, order code, integer order status, an operate string and a
 * sysSource string through plain getters and setters, with no checks or defaults.
 */
package com.calvatro.social.model.remote.order;

import java.io.Serializable;

public class OrderStatusChangeNotifyInputDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    /**
     * operate and sysSource are free-form Strings; no allowed values are listed or checked here.
     */
    private String operate;
    private String orderCode;
    /**
     * orderStatus is a nullable Integer code whose values this class does not define.
     */
    private Integer orderStatus;
    private String sysSource;
    private Long userId;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

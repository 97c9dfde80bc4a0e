/*
 * Holds the keys for requesting one order's detail: order code, user, merchant, distributor and
 * parent order, plus a delete status and an invoice availability flag. Setters store values as
 * given, without validation, and toString prints every field.
 */
package com.calvatro.social.model.remote.order;

import java.io.Serializable;
import java.util.List;

public class OrderDetailedInputDTO implements Serializable {
    /**
     * A fixed serial version keeps earlier serialized forms readable. Changing this number makes
     * Java serialization reject streams written with the old value.
     */
    private static final long serialVersionUID = 1354313851444718614L;

    private String orderCode;

    private Long userId;

    private Long merchantId;

    private Long distributorId;

    private String parentOrderCode;

    private Integer orderDeleteStatus;

    private Boolean isInvoiceAvailable;

    private List<Integer> invoiceTypeList;

    public Integer getOrderDeleteStatus() {
        return orderDeleteStatus;
    }

    public void setOrderDeleteStatus(Integer orderDeleteStatus) {
        this.orderDeleteStatus = orderDeleteStatus;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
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

    public Long getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    /**
     * From these accessors JavaBeans derives the property name invoiceAvailable, not the field
     * name isInvoiceAvailable, so bean-based mappers expose the flag under that name. A null
     * Boolean passes through unchanged.
     */
    public Boolean getInvoiceAvailable() {
        return isInvoiceAvailable;
    }

    public void setInvoiceAvailable(Boolean invoiceAvailable) {
        isInvoiceAvailable = invoiceAvailable;
    }

    @Override
    public String toString() {
        // Prints all eight fields and wraps the two String values in single quotes. Null fields
        // print as the word null, and the list prints through its own toString.
        return "OrderDetailedInputDTO{" +
                "orderCode='" + orderCode + '\'' +
                ", userId=" + userId +
                ", merchantId=" + merchantId +
                ", distributorId=" + distributorId +
                ", parentOrderCode='" + parentOrderCode + '\'' +
                ", orderDeleteStatus=" + orderDeleteStatus +
                ", isInvoiceAvailable=" + isInvoiceAvailable +
                ", invoiceTypeList=" + invoiceTypeList +
                '}';
    }
}

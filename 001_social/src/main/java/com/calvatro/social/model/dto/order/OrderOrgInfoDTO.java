/*
 * Carries an order code together with the store and merchant it belongs to, plus the merchant
 * record looked up for that order. Callers fill it through setters and read it through getters,
 * and toString prints every field for logging. Each field stays null until it is set.
 */
package com.calvatro.social.model.dto.order;

import com.calvatro.lsyj.soa.response.MerchantGetMerchantPageSecResponse;

import java.io.Serializable;

public class OrderOrgInfoDTO implements Serializable {

    /**
     * A fixed UID keeps serialized instances readable after recompiling, as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = -7563900946625982170L;

    private Long storeId;
    private String storeName;
    private Long merchantId;

    private String orderCode;
    /**
     * MerchantGetMerchantPageSecResponse 查询的商户信息
     */
    private MerchantGetMerchantPageSecResponse merchantGetMerchantPageSecResponse;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * A static accessor exposes the UID, though Java serialization reads the field itself.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public MerchantGetMerchantPageSecResponse getMerchantGetMerchantPageSecResponse() {
        return merchantGetMerchantPageSecResponse;
    }

    /**
     * Serializing this object fails when this field is non-null and its class does not implement
     * Serializable.
     */
    public void setMerchantGetMerchantPageSecResponse(MerchantGetMerchantPageSecResponse merchantGetMerchantPageSecResponse) {
        this.merchantGetMerchantPageSecResponse = merchantGetMerchantPageSecResponse;
    }

    /**
     * The nested response prints through its own toString, and unset fields print as null.
     */
    @Override
    public String toString() {
        return "OrderOrgInfoDTO{" +
                "storeId=" + storeId +
                ", storeName='" + storeName + '\'' +
                ", merchantId=" + merchantId +
                ", orderCode='" + orderCode + '\'' +
                ", merchantGetMerchantPageSecResponse=" + merchantGetMerchantPageSecResponse +
                '}';
    }
}

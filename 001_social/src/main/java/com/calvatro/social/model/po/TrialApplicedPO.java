/*
 * Serializable persistent record extending SnsBasePO that holds a trialActivityId, a merchant, a
 * user, a channel code, an order code and order status, a region code, an address id, a status and
 * an isBlack flag. All fields are boxed or Strings and start null, and the accessors store and
 * return them unchanged.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

public class TrialApplicedPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * Kept as a bare Long; this record holds no object for the activity it names.
     */
    private Long trialActivityId;
    private Long merchantId;
    /**
     * An Integer rather than a boolean, so an unset flag reads as null and any integer can be
     * stored; what each value means is not defined in this class.
     */
    private Integer isBlack;
    private Long userId;
    private String channelCode;
    /**
     * orderCode and orderStatus are stored separately, so either one can be set without the other.
     */
    private String orderCode;
    private Integer orderStatus;
    private Integer status;
    /**
     * regionCode and addressId are separate values, and nothing here derives one from the other.
     */
    private String regionCode;
    private Long addressId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTrialActivityId() {
        return trialActivityId;
    }

    public void setTrialActivityId(Long trialActivityId) {
        this.trialActivityId = trialActivityId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(Integer isBlack) {
        this.isBlack = isBlack;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }
}

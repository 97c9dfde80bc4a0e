/*
 * Serializable bean with no logic. It carries a list of coupon theme ids with a single count, a
 * source and its reference, a user id, a phone number and an order code. Beside these it holds a
 * list of SendGroupCouponDTO entries, each with its own user, theme, count and order code.
 */
package com.calvatro.social.model.remote.promotion.dto;

import java.io.Serializable;
import java.util.List;

public class SendCouponsToAUserDTO implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * One couponCount sits beside this whole list, whereas each SendGroupCouponDTO entry carries
     * its own count.
     */
    private List<Long> couponThemeIdList;

    private Integer couponCount;

    private Integer source;

    private Long sourceRef;

    private Long userId;

    /**
     * 用户手机号码
     */
    private String telPhone;

    private String orderCode;

    /**
     * The getter returns this list itself rather than a copy, so changes made through it are seen
     * by every holder of this object.
     */
    private List<SendGroupCouponDTO> sendCouponList;

    public List<SendGroupCouponDTO> getSendCouponList() {
        return sendCouponList;
    }

    public void setSendCouponList(List<SendGroupCouponDTO> sendCouponList) {
        this.sendCouponList = sendCouponList;
    }

    public List<Long> getCouponThemeIdList() {
        return couponThemeIdList;
    }

    public void setCouponThemeIdList(List<Long> couponThemeIdList) {
        this.couponThemeIdList = couponThemeIdList;
    }

    public Integer getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(Integer couponCount) {
        this.couponCount = couponCount;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public Long getSourceRef() {
        return sourceRef;
    }

    public void setSourceRef(Long sourceRef) {
        this.sourceRef = sourceRef;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}

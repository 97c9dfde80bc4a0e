/*
 * Serializable bean with no logic that pairs one user id with one coupon theme id, a count and an
 * order code; SendCouponsToAUserDTO holds a list of these.
 */
package com.calvatro.social.model.remote.promotion.dto;

import java.io.Serializable;

public class SendGroupCouponDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * All four fields are wrapper or object types, so a field that was never set reads as null
     * rather than zero.
     */
    private Long userId;

    private Long couponThemeId;
    private Integer couponCount;
    private String orderCode;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }


    public Long getCouponThemeId() {
        return couponThemeId;
    }

    public void setCouponThemeId(Long couponThemeId) {
        this.couponThemeId = couponThemeId;
    }

    public Integer getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(Integer couponCount) {
        this.couponCount = couponCount;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}

/*
 * Carries a set of yes/no flags telling a client which actions an order detail allows, from
 * after-sale and cancel through paying the booking or remaining amount to querying shipping,
 * re-cart and review. Each flag is a nullable Boolean with a plain getter and setter. There are no
 * defaults and no logic tying one flag to another, so whoever fills the object decides every
 * value, and a flag never set reads as null.
 */
package com.calvatro.social.model.dto.order;

/**
 * No constructor is declared, so the implicit no-argument one leaves every flag null. equals and
 * hashCode are not overridden, so two instances with the same flags still compare unequal.
 */
public class OrderDetailOperationDTO {

    /**
     * 是否可售后
     */
    private Boolean canAfterSale;
    /**
     * 是否可批量售后
     */
    private Boolean canBatchAfterSafe;
    /**
     * 是否可取消
     */
    private Boolean canCancel;
    /**
     * 是否可待收货
     */
    private Boolean canConfirmReceive;
    /**
     * 是否可删除
     */
    private Boolean canDelete;
    /**
     * 是否可支付
     */
    private Boolean canPay;
    /**
     * 是否可支付定金
     */
    private Boolean canPayBooking;
    /**
     * 是否可支付尾款
     */
    private Boolean canPayRemaining;
    /**
     * 是否可查询物流信息
     */
    private Boolean canQueryShipping;
    /**
     * 是否可再次购买
     */
    private Boolean canRecart;
    /**
     * 是否可评论
     */
    private Boolean canReview;

    /**
     * Unboxing any of these getters into a primitive boolean, as in if (dto.getCanAfterSale()),
     * throws NullPointerException when the flag was never set, while Boolean.TRUE.equals(...)
     * treats null as false.
     */
    public Boolean getCanAfterSale() {
        return canAfterSale;
    }

    public void setCanAfterSale(Boolean canAfterSale) {
        this.canAfterSale = canAfterSale;
    }

    public Boolean getCanBatchAfterSafe() {
        return canBatchAfterSafe;
    }

    public void setCanBatchAfterSafe(Boolean canBatchAfterSafe) {
        this.canBatchAfterSafe = canBatchAfterSafe;
    }

    public Boolean getCanCancel() {
        return canCancel;
    }

    public void setCanCancel(Boolean canCancel) {
        this.canCancel = canCancel;
    }

    public Boolean getCanConfirmReceive() {
        return canConfirmReceive;
    }

    public void setCanConfirmReceive(Boolean canConfirmReceive) {
        this.canConfirmReceive = canConfirmReceive;
    }

    public Boolean getCanDelete() {
        return canDelete;
    }

    public void setCanDelete(Boolean canDelete) {
        this.canDelete = canDelete;
    }

    public Boolean getCanPay() {
        return canPay;
    }

    public void setCanPay(Boolean canPay) {
        this.canPay = canPay;
    }

    public Boolean getCanPayBooking() {
        return canPayBooking;
    }

    public void setCanPayBooking(Boolean canPayBooking) {
        this.canPayBooking = canPayBooking;
    }

    public Boolean getCanPayRemaining() {
        return canPayRemaining;
    }

    public void setCanPayRemaining(Boolean canPayRemaining) {
        this.canPayRemaining = canPayRemaining;
    }

    public Boolean getCanQueryShipping() {
        return canQueryShipping;
    }

    public void setCanQueryShipping(Boolean canQueryShipping) {
        this.canQueryShipping = canQueryShipping;
    }

    public Boolean getCanRecart() {
        return canRecart;
    }

    public void setCanRecart(Boolean canRecart) {
        this.canRecart = canRecart;
    }

    public Boolean getCanReview() {
        return canReview;
    }

    public void setCanReview(Boolean canReview) {
        this.canReview = canReview;
    }
}

/*
 * Serializable summary of one coupon: its id and title, the spending limit, a discount type and
 * discount, an amount-rule flag, the coupon amount and a sold-out flag. Money values are
 * BigDecimal, while the type, rule and sold-out fields are Integer codes. No field has a default.
 */
package com.calvatro.social.model.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class SingleCouponInfoVO implements Serializable {

    /**
     * 优惠券id
     */
    private Long id;

    /**
     * 优惠券名称
     */
    private String themeTitle;

    /**
     * 优惠限制（满减使用）
     */
    private BigDecimal useLimit;

    /**
     * 优惠类型 1:全场满减
     */
    private Integer couponDiscountType;

    /**
     * 优惠折扣
     */
    private Integer couponDiscount;

    /**
     * 是否按照订单金额必须满足以上才能使用
     */
    private Integer amountRule;

    /**
     * 优惠券金额
     */
    private BigDecimal couponAmount;

    /**
     * 是否已领完
     * 0-未领完
     * 1-已领完
     */
    private Integer soldOut;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getThemeTitle() {
        return themeTitle;
    }

    public void setThemeTitle(String themeTitle) {
        this.themeTitle = themeTitle;
    }

    /**
     * Compare BigDecimal values with compareTo, because equals also checks scale: 100 and 100.00
     * are equal by compareTo but not by equals.
     */
    public BigDecimal getUseLimit() {
        return useLimit;
    }

    public void setUseLimit(BigDecimal useLimit) {
        this.useLimit = useLimit;
    }

    public Integer getCouponDiscountType() {
        return couponDiscountType;
    }

    public void setCouponDiscountType(Integer couponDiscountType) {
        this.couponDiscountType = couponDiscountType;
    }

    /**
     * The discount is an Integer, unlike the BigDecimal limit and amount, so it carries no
     * fractional part.
     */
    public Integer getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(Integer couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    /**
     * The amount rule is an Integer flag, and this class defines no values for it; null until set.
     */
    public Integer getAmountRule() {
        return amountRule;
    }

    public void setAmountRule(Integer amountRule) {
        this.amountRule = amountRule;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public Integer getSoldOut() {
        return soldOut;
    }

    public void setSoldOut(Integer soldOut) {
        this.soldOut = soldOut;
    }
}

/*
 * Holds seven money amounts, each initialized to BigDecimal.ZERO, so a new instance reads zero
 * rather than null and can be summed at once: on a fresh dto,
 * dto.getAmount().add(dto.getAmountShareCoupon()) gives 0. Each setter stores what it is given, so
 * passing null makes that getter return null. No total or relation between the amounts is computed
 * here.
 */
package com.calvatro.social.model.dto;

import java.math.BigDecimal;

public class SoShareAmountDTO {

    //商品金额
    private BigDecimal amount = BigDecimal.ZERO;

    //优惠券金额
    private BigDecimal amountShareCoupon = BigDecimal.ZERO;
    //运费
    private BigDecimal amountShareDeliveryFee = BigDecimal.ZERO;
    //促销金额
    private BigDecimal amountSharePromotion = BigDecimal.ZERO;
    //余额抵扣
    private BigDecimal pmPaidByAccount = BigDecimal.ZERO;
    //满金额促销
    private BigDecimal pmUsedMoney = BigDecimal.ZERO;

    //积分总金额
    private BigDecimal pmUsedPoints = BigDecimal.ZERO;

    /**
     * Returns the stored reference; BigDecimal is immutable, so callers cannot alter the held
     * amount through it, only replace it with the setter.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getAmountShareCoupon() {
        return amountShareCoupon;
    }

    public void setAmountShareCoupon(BigDecimal amountShareCoupon) {
        this.amountShareCoupon = amountShareCoupon;
    }

    public BigDecimal getAmountShareDeliveryFee() {
        return amountShareDeliveryFee;
    }

    public void setAmountShareDeliveryFee(BigDecimal amountShareDeliveryFee) {
        this.amountShareDeliveryFee = amountShareDeliveryFee;
    }

    public BigDecimal getAmountSharePromotion() {
        return amountSharePromotion;
    }

    public void setAmountSharePromotion(BigDecimal amountSharePromotion) {
        this.amountSharePromotion = amountSharePromotion;
    }

    public BigDecimal getPmPaidByAccount() {
        return pmPaidByAccount;
    }

    public void setPmPaidByAccount(BigDecimal pmPaidByAccount) {
        this.pmPaidByAccount = pmPaidByAccount;
    }

    public BigDecimal getPmUsedMoney() {
        return pmUsedMoney;
    }

    public void setPmUsedMoney(BigDecimal pmUsedMoney) {
        this.pmUsedMoney = pmUsedMoney;
    }

    public BigDecimal getPmUsedPoints() {
        return pmUsedPoints;
    }

    public void setPmUsedPoints(BigDecimal pmUsedPoints) {
        this.pmUsedPoints = pmUsedPoints;
    }
}

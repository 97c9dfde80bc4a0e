/*
 * Carries the input for one rebate entry: order code, ordering user, rebate type and form, gift
 * user and a share amount. It holds the same data as SoRebateInputDTO except the id and parent
 * order code, and its amount is named shareAmount instead of giftValue. The two types share no
 * superclass, so neither can be passed where the other is expected. Setters store values
 * unchanged, and Java serialization derives this class's serial version from its fields.
 */
package com.calvatro.social.model.remote.order;

import java.io.Serializable;
import java.math.BigDecimal;

public class SoRebateItemInputDTO implements Serializable {

    /**
     * 订单编号
     */
    private String orderCode;

    /**
     * 下单用户ID
     */
    private Long userId;

    /**
     * 返利类型：实物商品and虚拟商品
     */
    private Integer rebateType;

    /**
     * 礼赠人ID
     */
    private Long giftUserId;

    /**
     * 礼金形式ID
     */
    private Integer rebateForm;

    /**
     * 分享礼金
     */
    private BigDecimal shareAmount;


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

    public Integer getRebateType() {
        return rebateType;
    }

    public void setRebateType(Integer rebateType) {
        this.rebateType = rebateType;
    }

    public Long getGiftUserId() {
        return giftUserId;
    }

    public void setGiftUserId(Long giftUserId) {
        this.giftUserId = giftUserId;
    }

    public Integer getRebateForm() {
        return rebateForm;
    }

    public void setRebateForm(Integer rebateForm) {
        this.rebateForm = rebateForm;
    }

    public BigDecimal getShareAmount() {
        return shareAmount;
    }

    /**
     * The share amount is kept with the scale it was given; no rounding or sign check is applied.
     */
    public void setShareAmount(BigDecimal shareAmount) {
        this.shareAmount = shareAmount;
    }

    @Override
    public String toString() {
        // Prints all six fields; a null orderCode appears as orderCode='null'.
        return "SoRebateItemInputDTO{" +
                "orderCode='" + orderCode + '\'' +
                ", userId=" + userId +
                ", rebateType=" + rebateType +
                ", giftUserId=" + giftUserId +
                ", rebateForm=" + rebateForm +
                ", shareAmount=" + shareAmount +
                '}';
    }
}

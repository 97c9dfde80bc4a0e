/*
 * Carries the input for a share rebate. It ties an order and its parent order to the ordering user
 * and the gift recipient, with a rebate type, a rebate form and a gift amount. Fields start as
 * null, and setters store values without checks, so the 0 to 3 range given for rebateType is not
 * enforced here. Java serialization computes this class's serial version from its structure, so
 * adding or removing a field changes that value and breaks reading older streams.
 */
package com.calvatro.social.model.remote.order;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 分享的返利礼金信息入参
 */
public class SoRebateInputDTO implements Serializable {

    /**
     * 主键id
     */
    private Long id;

    /**
     * 订单编号
     */
    private String orderCode;

    /**
     * 下单用户id
     */
    private Long userId;

    /**
     * 主单编号
     */
    private String parentOrderCode;

    /**
     * 分享类型：0或1实物商品对应的返利礼金；2或3虚拟商品对应的返利礼金
     */
    private Integer rebateType;

    /**
     * 礼品接受人id
     */
    private Long giftUserId;

    /**
     * 礼金类型id
     */
    private Integer rebateForm;

    /**
     * 礼金金额
     */
    private BigDecimal giftValue;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public Integer getRebateType() {
        return rebateType;
    }

    /**
     * Any Integer is stored, including values outside the four described on the field.
     */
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

    public BigDecimal getGiftValue() {
        return giftValue;
    }

    /**
     * The gift value keeps the scale it was given, so 5 and 5.00 are stored as different values
     * even though compareTo treats them as equal.
     */
    public void setGiftValue(BigDecimal giftValue) {
        this.giftValue = giftValue;
    }

    @Override
    public String toString() {
        // Prints all eight fields in declaration order; String fields are wrapped in single
        // quotes, so a null orderCode appears as orderCode='null'.
        return "SoRebateInputDTO{" +
                "id=" + id +
                ", orderCode='" + orderCode + '\'' +
                ", userId=" + userId +
                ", parentOrderCode='" + parentOrderCode + '\'' +
                ", rebateType=" + rebateType +
                ", giftUserId=" + giftUserId +
                ", rebateForm=" + rebateForm +
                ", giftValue=" + giftValue +
                '}';
    }
}

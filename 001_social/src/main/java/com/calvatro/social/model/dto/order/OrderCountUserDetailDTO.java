/*
 * Per-user order statistics row: order count and summed delivery and order amounts for one userId.
 * It has the fields of OrderCountDetailDTO minus mpId, the item count and the item amount, and it
 * only holds values.
 */
package com.calvatro.social.model.dto.order;

import java.math.BigDecimal;

public class OrderCountUserDetailDTO {
    /**
     * 订单总数量
     */
    private Integer countNum;
    /**
     * 运费总金额
     */
    private BigDecimal sumDeliveryFee;
    /**
     * 订单总金额
     */
    private BigDecimal sumOrderAmount;
    /**
     * userId数据值
     */
    private Long userId;

    public Integer getCountNum() {
        return this.countNum;
    }

    public void setCountNum(Integer countNum) {
        this.countNum = countNum;
    }

    public BigDecimal getSumDeliveryFee() {
        return this.sumDeliveryFee;
    }

    public void setSumDeliveryFee(BigDecimal sumDeliveryFee) {
        this.sumDeliveryFee = sumDeliveryFee;
    }

    public BigDecimal getSumOrderAmount() {
        return this.sumOrderAmount;
    }

    public void setSumOrderAmount(BigDecimal sumOrderAmount) {
        this.sumOrderAmount = sumOrderAmount;
    }

    /**
     * Null until set; it is the only key this row carries.
     */
    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

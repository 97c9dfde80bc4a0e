/*
 * One row of order statistics keyed by mpId and userId, with order count, item count and summed
 * delivery, item and order amounts. It is the element type of detailList in OrderCountResponseDTO
 * and only holds values; it computes none of the sums.
 */
package com.calvatro.social.model.dto.order;

import java.math.BigDecimal;

public class OrderCountDetailDTO {
    /**
     * 订单总数量
     */
    private Integer countNum;
    /**
     * mpId数据值
     */
    private Long mpId;
    /**
     * 运费总金额
     */
    private BigDecimal sumDeliveryFee;
    /**
     * 订单商品总金额
     */
    private BigDecimal sumItemAmount;
    /**
     * 商品总数量
     */
    private Long sumItemNum;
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

    public Long getMpId() {
        return this.mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public BigDecimal getSumDeliveryFee() {
        return this.sumDeliveryFee;
    }

    public void setSumDeliveryFee(BigDecimal sumDeliveryFee) {
        this.sumDeliveryFee = sumDeliveryFee;
    }

    public BigDecimal getSumItemAmount() {
        return this.sumItemAmount;
    }

    /**
     * Stores the amount as given; no relation among sumItemAmount, sumDeliveryFee and
     * sumOrderAmount is enforced here.
     */
    public void setSumItemAmount(BigDecimal sumItemAmount) {
        this.sumItemAmount = sumItemAmount;
    }

    public Long getSumItemNum() {
        return this.sumItemNum;
    }

    /**
     * The item count is a Long while countNum is an Integer; both are set independently, and
     * nothing ties the number of items to the number of orders.
     */
    public void setSumItemNum(Long sumItemNum) {
        this.sumItemNum = sumItemNum;
    }

    public BigDecimal getSumOrderAmount() {
        return this.sumOrderAmount;
    }

    public void setSumOrderAmount(BigDecimal sumOrderAmount) {
        this.sumOrderAmount = sumOrderAmount;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

/*
 * Result of an order statistics query: totals for order count, item count and delivery, item and
 * order amounts, plus detailList with one OrderCountDetailDTO per row. Totals and rows are set
 * separately, and the class never sums detailList, so the totals hold whatever the producer
 * stored.
 */
package com.calvatro.social.model.dto.order;

import java.math.BigDecimal;
import java.util.List;

public class OrderCountResponseDTO {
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
     * 明细数据
     */
    private List<OrderCountDetailDTO> detailList;
    /**
     * 商品总数量
     */
    private Long sumItemNum;
    /**
     * 商品订单总金额
     */
    private BigDecimal sumItemAmount;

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
     * Returns the stored list itself, not a copy, so changes made through it affect this response;
     * it is null until setDetailList is called.
     */
    public List<OrderCountDetailDTO> getDetailList() {
        return this.detailList;
    }

    public void setDetailList(List<OrderCountDetailDTO> detailList) {
        this.detailList = detailList;
    }

    public Long getSumItemNum() {
        return this.sumItemNum;
    }

    public void setSumItemNum(Long sumItemNum) {
        this.sumItemNum = sumItemNum;
    }

    public BigDecimal getSumItemAmount() {
        return this.sumItemAmount;
    }

    public void setSumItemAmount(BigDecimal sumItemAmount) {
        this.sumItemAmount = sumItemAmount;
    }
}

/*
 * Holds the result of a purchase-limit check for one product under one promotion. It carries the
 * quantity bought, the personal, network-wide and per-order caps, a final limit, and whether and
 * by how much the purchase went over. It also holds the rule to apply when over and a
 * free-shipping flag. The class has only plain getters and setters with no checks, so every value
 * is whatever the caller last set.
 */
package com.calvatro.social.model.remote.promotion.dto.output;

import com.calvatro.soa.annotation.ApiModelProperty;

import java.io.Serializable;

public class PromotionLimitDTO implements Serializable {


    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds; changing it
     * makes streams written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = -2610633805612353356L;

    @ApiModelProperty(desc = "商品Id")
    private Long mpId;

    @ApiModelProperty(desc = "促销Id")
    private Long promotionId;

    /**
     * overLimitNum is a primitive int, so it starts at 0 and can never be null, unlike the Integer
     * counts around it.
     */
    @ApiModelProperty(desc = "超限数量")
    private int overLimitNum;

    /**
     * type is a nullable Integer, so it stays null until a caller sets one of the listed codes.
     */
    @ApiModelProperty(desc = "超限类型：1，全网超限；2，个人超限；3，每单超限")
    private Integer type;

    /**
     * over is a primitive boolean that starts as false, and its getter follows the isOver boolean
     * naming form.
     */
    @ApiModelProperty(desc = "是否超限")
    private boolean over;

    @ApiModelProperty(desc = "购买数量")
    private Integer buyNum;

    @ApiModelProperty(desc = "个人限购数量")
    private Integer individualLimitNum;

    @ApiModelProperty(desc = "全网限购数量")
    private Integer totalLimitNum;

    @ApiModelProperty(desc = "全网已购买数量")
    private Integer allSaleCount;

    /**
     * orderLimit has no description annotation and is filled only through setOrderLimit; nothing
     * in this class links it to the per-order type code 3.
     */
    private Integer orderLimit;

    /**
     * limitNum is only stored here; the class does not compute it from individualLimitNum and
     * totalLimitNum, so the caller must work it out and set it.
     */
    @ApiModelProperty(desc = "根据个人限购数量与全网限购数量计算得到的最终限购数量")
    private Integer limitNum;

    /**
     * Each new instance starts with overLimitType 1, which holds until setOverLimitType replaces
     * it, null included.
     */
    @ApiModelProperty(desc = "超限规则 默认值为 1 原价购买  2 不可购买")
    private Integer overLimitType = 1;

    /**
     * freeShipping starts at 0 on each new instance.
     */
    @ApiModelProperty(desc = "免邮")
    private Integer freeShipping = 0;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public Integer getAllSaleCount() {
        return allSaleCount;
    }

    public void setAllSaleCount(Integer allSaleCount) {
        this.allSaleCount = allSaleCount;
    }

    public int getOverLimitNum() {
        return overLimitNum;
    }

    public void setOverLimitNum(int overLimitNum) {
        this.overLimitNum = overLimitNum;
    }

    public boolean isOver() {
        return over;
    }

    public void setOver(boolean over) {
        this.over = over;
    }

    public Integer getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(Integer buyNum) {
        this.buyNum = buyNum;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getIndividualLimitNum() {
        return individualLimitNum;
    }

    public void setIndividualLimitNum(Integer individualLimitNum) {
        this.individualLimitNum = individualLimitNum;
    }

    public Integer getTotalLimitNum() {
        return totalLimitNum;
    }

    public void setTotalLimitNum(Integer totalLimitNum) {
        this.totalLimitNum = totalLimitNum;
    }

    public Integer getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(Integer limitNum) {
        this.limitNum = limitNum;
    }

    public Integer getFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(Integer freeShipping) {
        this.freeShipping = freeShipping;
    }

    public Integer getOverLimitType() {
        return overLimitType;
    }

    public void setOverLimitType(Integer overLimitType) {
        this.overLimitType = overLimitType;
    }

    public Integer getOrderLimit() {
        return orderLimit;
    }

    public void setOrderLimit(Integer orderLimit) {
        this.orderLimit = orderLimit;
    }
}

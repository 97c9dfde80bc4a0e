/*
 * Describes one gift tier of a promotion: its ids and level, two descriptions, the condition type
 * and threshold that trigger the tier, the gift count, and the lists of gift goods and gift
 * coupons it grants. All state sits in plain fields behind getters and setters, with no validation
 * or defaults, so every field, both lists included, is null until set. No serialVersionUID is
 * declared, so the runtime computes one from the class shape.
 */
package com.calvatro.social.model.vo.global;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Linked to its promotion by promotionId and promotionRuleId, the same pair of fields that
 * SingleGiftInfoVO carries.
 */
public class PromotionGiftDetailVO implements Serializable {

    /** 促销id */
    private Long promotionId;

    /** 赠品梯度 */
    private Integer level;

    /** 顾名思义，促销描述 */
    private String description;

    /** 促销描述 */
    private String specificDescription;

    /** 赠品类型，共享或者累积 */
    private Integer giftType;

    /** 赠品所属促销规则id */
    private Long promotionRuleId;

    /** 赠品生效条件 */
    private Integer conditionType;

    /** 赠品生效条件数值 */
    private BigDecimal conditionValue;

    /** 赠品数量 */
    private Integer contentValue;

    /** 赠品货品列表 */
    private List<SingleGiftInfoVO> singleGiftInfoList;

    /** 赠品优惠券列表 */
    private List<SingleCouponInfoVO> singleCouponInfoList;

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSpecificDescription() {
        return specificDescription;
    }

    public void setSpecificDescription(String specificDescription) {
        this.specificDescription = specificDescription;
    }

    public Integer getGiftType() {
        return giftType;
    }

    public void setGiftType(Integer giftType) {
        this.giftType = giftType;
    }

    public Long getPromotionRuleId() {
        return promotionRuleId;
    }

    public void setPromotionRuleId(Long promotionRuleId) {
        this.promotionRuleId = promotionRuleId;
    }

    public Integer getConditionType() {
        return conditionType;
    }

    public void setConditionType(Integer conditionType) {
        this.conditionType = conditionType;
    }

    public BigDecimal getConditionValue() {
        return conditionValue;
    }

    /**
     * BigDecimal keeps the threshold exact; nothing here ties its meaning to conditionType.
     */
    public void setConditionValue(BigDecimal conditionValue) {
        this.conditionValue = conditionValue;
    }

    public Integer getContentValue() {
        return contentValue;
    }

    /**
     * Nullable: an unset count reads null, not zero.
     */
    public void setContentValue(Integer contentValue) {
        this.contentValue = contentValue;
    }

    public List<SingleGiftInfoVO> getSingleGiftInfoList() {
        return singleGiftInfoList;
    }

    /**
     * Keeps the caller's list by reference and does not copy it.
     */
    public void setSingleGiftInfoList(List<SingleGiftInfoVO> singleGiftInfoList) {
        this.singleGiftInfoList = singleGiftInfoList;
    }

    public List<SingleCouponInfoVO> getSingleCouponInfoList() {
        return singleCouponInfoList;
    }

    /**
     * Same sharing as the gift list: the caller's list is kept, not copied.
     */
    public void setSingleCouponInfoList(List<SingleCouponInfoVO> singleCouponInfoList) {
        this.singleCouponInfoList = singleCouponInfoList;
    }
}

/*
 * Describes one gift tier of a promotion: the promotion and rule it belongs to, its tier level,
 * the condition type and threshold, how many gifts may be chosen, and the candidate gifts and
 * coupons. Each field carries a Swagger @ApiModelProperty describing it for generated API docs.
 * The class holds state only, with no validation or derived values.
 */
package com.calvatro.social.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * With no value given, Swagger names this model after the class.
 */
@ApiModel
public class PromotionGiftDetailVO implements Serializable {
    @ApiModelProperty(value = "促销Id")
    private Long promotionId;
    @ApiModelProperty(value = "阶梯级别")
    private Integer level;
    @ApiModelProperty(value = "描述")
    private String description;
    @ApiModelProperty(value = "赠品具体描述")
    private String specificDescription;
    @ApiModelProperty(value = "赠品类型：1.商品 2.优惠券")
    private Integer giftType;
    /**
     * Links the tier to a rule by id. Nothing in this class checks that the rule belongs to
     * promotionId.
     */
    @ApiModelProperty(value = "促销规则ID")
    private Long promotionRuleId;
    @ApiModelProperty(value = "条件类型 1.满金额 2.满数量")
    private Integer conditionType;
    /**
     * A BigDecimal threshold, so an amount such as 99.50 fits here. PromotionRuleVO keeps its
     * threshold as Long, so moving a value from here into a rule needs an explicit conversion.
     */
    @ApiModelProperty(value = "金额/数量限制")
    private BigDecimal conditionValue;
    @ApiModelProperty(value = "赠品可选数量")
    private Integer contentValue;
    /**
     * Both candidate lists sit side by side and may be null. Nothing here ties either list to
     * giftType, so a reader must choose which list to use by checking giftType itself.
     */
    @ApiModelProperty(value = "赠品列表")
    private List<SingleGiftInfoVO> singleGiftInfoList;
    @ApiModelProperty(value = "优惠券列表")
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

    public void setConditionValue(BigDecimal conditionValue) {
        this.conditionValue = conditionValue;
    }

    public Integer getContentValue() {
        return contentValue;
    }

    public void setContentValue(Integer contentValue) {
        this.contentValue = contentValue;
    }

    /**
     * Returns the stored list, so changes made by the caller show up in this object.
     */
    public List<SingleGiftInfoVO> getSingleGiftInfoList() {
        return singleGiftInfoList;
    }

    public void setSingleGiftInfoList(List<SingleGiftInfoVO> singleGiftInfoList) {
        this.singleGiftInfoList = singleGiftInfoList;
    }

    public List<SingleCouponInfoVO> getSingleCouponInfoList() {
        return singleCouponInfoList;
    }

    public void setSingleCouponInfoList(List<SingleCouponInfoVO> singleCouponInfoList) {
        this.singleCouponInfoList = singleCouponInfoList;
    }
}

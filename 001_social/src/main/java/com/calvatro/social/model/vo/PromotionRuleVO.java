/*
 * One rule of a promotion: its condition type and threshold, the discount content type and value,
 * the owning merchant, the tier level, an icon, and a Boolean flag that starts as true. Fields are
 * documented with Swagger annotations, except flag, which has none. The class holds state only; it
 * does not check codes or thresholds against each other.
 */
package com.calvatro.social.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel
public class PromotionRuleVO implements Serializable {
    @ApiModelProperty(value = "促销ID")
    private Long promotionId;

    @ApiModelProperty(value = "条件类型 1.满金额 2.满数量")
    private Integer conditionType;

    /**
     * Long, so thresholds here are whole numbers. For example, an amount threshold of 100 fits,
     * but 99.50 would have to be converted. The matching field in PromotionGiftDetailVO is a
     * BigDecimal.
     */
    @ApiModelProperty(value = "金额 数量限制")
    private Long conditionValue;

    @ApiModelProperty(value = "优惠的类型 1.特价 2.折扣 3.折价 4.搭赠 5.买一赠一 6.代理商 7.单品直降 8.单品折扣，单一促销：1,7,8；满减：3；满折：2,；满赠：4,5")
    private Integer contentType;

    /**
     * Integer content value. Its meaning depends on contentType, and this class does no arithmetic
     * with it.
     */
    @ApiModelProperty(value = "优惠内容")
    private Integer contentValue;

    @ApiModelProperty(value = "描述")
    private String description;

    @ApiModelProperty(value = "商家ID")
    private Long merchantId;

    @ApiModelProperty(value = "商家名称")
    private String merchantName;

    /**
     * Starts as true, so a rule reports true until setFlag(false) or setFlag(null) is called.
     */
    private Boolean flag = true;

    /**
     * Integer tier level, the same type as the level in PromotionGiftDetailVO. Both objects also
     * carry promotionId.
     */
    @ApiModelProperty(value = "阶梯促销的等级")
    private Integer level;

    @ApiModelProperty(value = "促销图标")
    private String iconUrl;

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public Integer getConditionType() {
        return conditionType;
    }

    public void setConditionType(Integer conditionType) {
        this.conditionType = conditionType;
    }

    public Long getConditionValue() {
        return conditionValue;
    }

    public void setConditionValue(Long conditionValue) {
        this.conditionValue = conditionValue;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public Integer getContentValue() {
        return contentValue;
    }

    public void setContentValue(Integer contentValue) {
        this.contentValue = contentValue;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * Returns the wrapper Boolean, so the result can be null after setFlag(null). Unboxing it into
     * a boolean would then throw NullPointerException.
     */
    public Boolean isFlag() {
        return flag;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}

/*
 * Describes one promotion rule. It holds condition and content types and values, a superposition
 * flag, a second flag, a level, an icon URL and a description. It also holds a merchant id and
 * name and a promotion id. Each property is an independent nullable wrapper, read and written
 * through plain accessors.
 */
package com.calvatro.social.model.remote.promotion.dto.output;

import java.io.Serializable;

public class PromotionRuleDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The condition value is a Long while the content value is an Integer, so moving a value
     * between them needs an explicit conversion.
     */
    private Long conditionValue;
    private Integer contentValue;
    private Boolean superposition;
    private String description;
    private Integer contentType;
    private Integer conditionType;
    private Boolean flag;
    private String iconUrl;
    private Integer level;
    private Long merchantId;
    private String merchantName;
    private Long promotionId;

    public Long getConditionValue() {
        return conditionValue;
    }

    public void setConditionValue(Long conditionValue) {
        this.conditionValue = conditionValue;
    }

    public Integer getContentValue() {
        return contentValue;
    }

    public void setContentValue(Integer contentValue) {
        this.contentValue = contentValue;
    }

    /**
     * Returns the Boolean wrapper, not a primitive, so the result can be null; using it directly
     * in an if statement unboxes it and throws NullPointerException when the flag was never set.
     */
    public Boolean isSuperposition() {
        return superposition;
    }

    public void setSuperposition(Boolean superposition) {
        this.superposition = superposition;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public Integer getConditionType() {
        return conditionType;
    }

    public void setConditionType(Integer conditionType) {
        this.conditionType = conditionType;
    }

    /**
     * Also a nullable Boolean, so direct use in a condition throws NullPointerException when
     * unset.
     */
    public Boolean getFlag() {
        return flag;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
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
     * Holds the promotion id by value only; it matches a PromotionDTO only when callers set equal
     * ids.
     */
    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }
}

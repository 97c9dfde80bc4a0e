/*
 * Serializable promotion display data: a promotion type code, description lines, a weight, an
 * iconWeight, a promotion price, and a tag with its name and URL.
 */
package com.calvatro.social.model.vo.promotion;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class GMerchantPromVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer promotionType;
    /**
     * A list of strings rather than a single text, stored and returned as the same list object.
     */
    private List<String> description;
    /**
     * weight is an Integer while iconWeight is a String, so the two cannot be compared without a
     * parse, and ordering iconWeight as text puts "10" before "9".
     */
    private Integer weight;
    private String iconWeight;
    private BigDecimal promPrice;
    private String tagName;
    private String tagUrl;

    public Integer getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(Integer promotionType) {
        this.promotionType = promotionType;
    }

    public List<String> getDescription() {
        return description;
    }

    public void setDescription(List<String> description) {
        this.description = description;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public String getIconWeight() {
        return iconWeight;
    }

    public void setIconWeight(String iconWeight) {
        this.iconWeight = iconWeight;
    }

    public BigDecimal getPromPrice() {
        return promPrice;
    }

    public void setPromPrice(BigDecimal promPrice) {
        this.promPrice = promPrice;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public void setTagUrl(String tagUrl) {
        this.tagUrl = tagUrl;
    }
}

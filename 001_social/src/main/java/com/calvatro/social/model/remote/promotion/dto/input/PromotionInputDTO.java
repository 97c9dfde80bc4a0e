/*
 * Serializable bean with no logic that describes one promotion entry. It holds item and promotion
 * ids, two separate integer type fields, a rule id, mpId, item and times counts, a BigDecimal
 * amountSharePromotion, a related mpId with its count, and a group and a name. Every field is a
 * wrapper or object type, so null marks a value that was never set.
 */
package com.calvatro.social.model.remote.promotion.dto.input;

import java.io.Serializable;
import java.math.BigDecimal;

public class PromotionInputDTO implements Serializable {

    /**
     * Serialized instances stay readable only while this value is left unchanged; if it changes,
     * forms written earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -2707241355069808362L;

    private Long soItemId;
    private Long promotionId;
    /**
     * type and promotionType are independent fields, and nothing in this class links them to each
     * other or to the PromotionType codes.
     */
    private Integer type;
    private Integer promotionType;
    private Long ruleId;
    private Long mpId;
    private Integer productItemNum;
    private Integer promotionTimes;
    /**
     * BigDecimal holds this amount as an exact decimal, so scale and rounding are decided by
     * whatever code computes and sets it.
     */
    private BigDecimal amountSharePromotion;

    /**
     * These two fields are set and read only as a pair of plain values; this class enforces no
     * relation between them.
     */
    private Long relationMpId;
    private Integer relationPromotionNum;

    private String promotionGroup;
    private String promotionName;

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String _promotionName) {
        this.promotionName = _promotionName;
    }

    public Long getRelationMpId() {
        return relationMpId;
    }

    public void setRelationMpId(Long relationMpId) {
        this.relationMpId = relationMpId;
    }

    public Integer getRelationPromotionNum() {
        return relationPromotionNum;
    }

    public void setRelationPromotionNum(Integer relationPromotionNum) {
        this.relationPromotionNum = relationPromotionNum;
    }

    public BigDecimal getAmountSharePromotion() {
        return amountSharePromotion;
    }

    public void setAmountSharePromotion(BigDecimal amountSharePromotion) {
        this.amountSharePromotion = amountSharePromotion;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Integer getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(Integer productItemNum) {
        this.productItemNum = productItemNum;
    }

    public Integer getPromotionTimes() {
        return promotionTimes;
    }

    public void setPromotionTimes(Integer promotionTimes) {
        this.promotionTimes = promotionTimes;
    }

    public Integer getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(Integer promotionType) {
        this.promotionType = promotionType;
    }

    public String getPromotionGroup() {
        return promotionGroup;
    }

    public void setPromotionGroup(String promotionGroup) {
        this.promotionGroup = promotionGroup;
    }

    /**
     * Builds a one-line text of every field except promotionName. Null fields print as null, and
     * only promotionGroup is wrapped in quotes, so a group of A prints as promotionGroup='A'.
     */
    @Override
    public String toString() {
        return "PromotionInputDTO{" +
                "soItemId=" + soItemId +
                ", promotionId=" + promotionId +
                ", type=" + type +
                ", promotionType=" + promotionType +
                ", ruleId=" + ruleId +
                ", mpId=" + mpId +
                ", productItemNum=" + productItemNum +
                ", promotionTimes=" + promotionTimes +
                ", amountSharePromotion=" + amountSharePromotion +
                ", relationMpId=" + relationMpId +
                ", relationPromotionNum=" + relationPromotionNum +
                ", promotionGroup='" + promotionGroup + '\'' +
                '}';
    }
}

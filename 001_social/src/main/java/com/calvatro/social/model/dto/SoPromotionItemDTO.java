/*
 * Plain mutable holder for one promotion record attached to an order item, with no base class,
 * annotations or logic. It has twenty-four private fields, and each is reached only through a
 * getter and setter that store and return the value unchanged. Every field is a wrapper type,
 * String or BigDecimal, so anything never set reads back as null. Nothing here checks, derives or
 * links values, and callers may fill and read it in any order.
 */
package com.calvatro.social.model.dto;

import java.math.BigDecimal;

public class SoPromotionItemDTO {
    private Long id;
    /**
     * soItemId, orderCode and parentOrderCode are set independently; no code here checks that they
     * agree with one another.
     */
    private Long soItemId;
    private String orderCode;
    private String parentOrderCode;
    private Long promotionId;
    /**
     * promotionTimes and productItemNum are Integer, so unboxing an unset value throws: int n =
     * dto.getPromotionTimes() on a fresh instance raises NullPointerException.
     */
    private Integer promotionTimes;
    /**
     * promotionType and type are two separate Integer fields with separate accessors; setting one
     * never changes the other.
     */
    private Integer promotionType;
    private Integer type;
    private Long ruleId;
    private Long mpId;
    private Integer productItemNum;
    /**
     * isAvailable and freeShipping hold numbers rather than booleans, so null, 0 and any other
     * value all stay possible, and callers decide which values count as set.
     */
    private Integer isAvailable;
    /**
     * versionNo is only stored; nothing in this class increments or compares it.
     */
    private Integer versionNo;
    private String createUsermac;
    private String updateUsermac;
    private String clientVersionno;
    /**
     * Compare the two BigDecimal amounts with compareTo rather than equals, since equals also
     * weighs scale: new BigDecimal("1.0").equals(new BigDecimal("1.00")) is false, while compareTo
     * returns 0.
     */
    private BigDecimal amountSharePromotion;
    private BigDecimal productPriceSettle;
    private String promotionName;
    private Long userId;
    private Integer freeShipping;
    /**
     * relationMpId and relationPromotionNum are independent of mpId and promotionTimes; no
     * accessor copies or checks one against the other.
     */
    private Long relationMpId;
    private Integer relationPromotionNum;
    /**
     * promotionGroup is free text; the setter keeps whatever String it is given.
     */
    private String promotionGroup;
    
    public void setId(Long id) {
        this.id = id;
    }
    
    public Long getId() {
        return id;
    }
    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }
    
    public Long getSoItemId() {
        return soItemId;
    }
    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
    
    public String getOrderCode() {
        return orderCode;
    }
    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }
    
    public String getParentOrderCode() {
        return parentOrderCode;
    }
    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }
    
    public Long getPromotionId() {
        return promotionId;
    }
    public void setPromotionTimes(Integer promotionTimes) {
        this.promotionTimes = promotionTimes;
    }
    
    public Integer getPromotionTimes() {
        return promotionTimes;
    }
    public void setPromotionType(Integer promotionType) {
        this.promotionType = promotionType;
    }
    
    public Integer getPromotionType() {
        return promotionType;
    }
    public void setType(Integer type) {
        this.type = type;
    }
    
    public Integer getType() {
        return type;
    }
    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }
    
    public Long getRuleId() {
        return ruleId;
    }
    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }
    
    public Long getMpId() {
        return mpId;
    }
    public void setProductItemNum(Integer productItemNum) {
        this.productItemNum = productItemNum;
    }
    
    public Integer getProductItemNum() {
        return productItemNum;
    }
    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }
    
    public Integer getIsAvailable() {
        return isAvailable;
    }
    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }
    
    public Integer getVersionNo() {
        return versionNo;
    }
    public void setCreateUsermac(String createUsermac) {
        this.createUsermac = createUsermac;
    }
    
    public String getCreateUsermac() {
        return createUsermac;
    }
    public void setUpdateUsermac(String updateUsermac) {
        this.updateUsermac = updateUsermac;
    }
    
    public String getUpdateUsermac() {
        return updateUsermac;
    }
    public void setClientVersionno(String clientVersionno) {
        this.clientVersionno = clientVersionno;
    }
    
    public String getClientVersionno() {
        return clientVersionno;
    }
    public void setAmountSharePromotion(BigDecimal amountSharePromotion) {
        this.amountSharePromotion = amountSharePromotion;
    }
    
    public BigDecimal getAmountSharePromotion() {
        return amountSharePromotion;
    }
    public void setProductPriceSettle(BigDecimal productPriceSettle) {
        this.productPriceSettle = productPriceSettle;
    }
    
    public BigDecimal getProductPriceSettle() {
        return productPriceSettle;
    }
    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }
    
    public String getPromotionName() {
        return promotionName;
    }
    public void setUserId(Long userId) {
        this.userId = userId;
    }
    
    public Long getUserId() {
        return userId;
    }
    public void setFreeShipping(Integer freeShipping) {
        this.freeShipping = freeShipping;
    }
    
    public Integer getFreeShipping() {
        return freeShipping;
    }
    public void setRelationMpId(Long relationMpId) {
        this.relationMpId = relationMpId;
    }
    
    public Long getRelationMpId() {
        return relationMpId;
    }

    public void setRelationPromotionNum(Integer relationPromotionNum) {
    this.relationPromotionNum = relationPromotionNum;
    }

    public Integer getRelationPromotionNum() {
        return relationPromotionNum;
    }

    public void setPromotionGroup(String promotionGroup) {
    this.promotionGroup = promotionGroup;
    }

    public String getPromotionGroup() {
        return promotionGroup;
    }
}

/*
 * Serializable summary of one gift in a promotion: the promotion and promotion rule ids, the
 * merchant id, the gift's mpId, name, quantity, picture link, price, spec text and a sold-out
 * flag. The accessors come in a different order from the fields, with promotionRuleId and giftNum
 * near the end, but each field has exactly one getter and one setter.
 */
package com.calvatro.social.model.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class SingleGiftInfoVO implements Serializable {

    /**
     * 促销活动id
     */
    private Long promotionId;

    /**
     *  促销规则表id
     */
    private Long promotionRuleId;

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 赠品mpid
     */
    private Long mpId;

    /**
     * 商品名称
     */
    private String giftName;

    /**
     *赠品数量
      */
    private Integer giftNum;

    /**
     * 商品图片
     */
    private String picUrl;

    /**
     * 商品价格
     */
    private BigDecimal price;

    /**
     * 商品规格
     */
    private String explain;

    /**
     * 是否已领完
     * 0-未领完
     * 1-已领完
     */
    private Integer soldOut;

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Price is a BigDecimal. Compare prices with compareTo, because equals treats 9.9 and 9.90 as
     * different.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * Spec text, stored exactly as given.
     */
    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public Long getPromotionRuleId() {
        return promotionRuleId;
    }

    public void setPromotionRuleId(Long promotionRuleId) {
        this.promotionRuleId = promotionRuleId;
    }

    /**
     * Gift quantity as an Integer; it is null until set, and no lower bound is checked.
     */
    public Integer getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(Integer giftNum) {
        this.giftNum = giftNum;
    }

    /**
     * Integer wrapper, so besides the two documented codes it can also be null when never set.
     */
    public Integer getSoldOut() {
        return soldOut;
    }

    public void setSoldOut(Integer soldOut) {
        this.soldOut = soldOut;
    }
}

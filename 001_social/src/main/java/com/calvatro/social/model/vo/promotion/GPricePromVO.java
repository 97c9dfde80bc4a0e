/*
 * Serializable price set for one mp under one promotion: promotionPrice, price and marketPrice,
 * all as BigDecimal.
 */
package com.calvatro.social.model.vo.promotion;

import java.io.Serializable;
import java.math.BigDecimal;

public class GPricePromVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long promotionId;
    private Long mpId;
    /**
     * No ordering among the three prices is enforced here; compare them with compareTo, because
     * equals also compares scale, so 8.0 and 8.00 are unequal under equals but equal under
     * compareTo.
     */
    private BigDecimal promotionPrice;
    private BigDecimal price;
    private BigDecimal marketPrice;

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public BigDecimal getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(BigDecimal promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }
}

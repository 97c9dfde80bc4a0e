/*
 * Pairs an mpId with two BigDecimal prices, promotionPrice and price, in a serializable holder;
 * nothing here relates the two values, so promotionPrice may be null, equal to price or above it.
 */
package com.calvatro.social.model.vo.remote;

import java.io.Serializable;
import java.math.BigDecimal;

public class GPricePromVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long mpId;
    private BigDecimal promotionPrice;
    private BigDecimal price;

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
}

/*
 * Serializable pair of BigDecimal prices, price and highestPrice, filled either through the
 * setters or through the two-argument constructor.
 */
package com.calvatro.social.model.dto.trial;

import java.io.Serializable;
import java.math.BigDecimal;

public class RoundPriceDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal highestPrice;
    private BigDecimal price;

    public BigDecimal getHighestPrice() {
        return highestPrice;
    }

    public void setHighestPrice(BigDecimal highestPrice) {
        this.highestPrice = highestPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * Leaves both prices null, for bean-style frameworks that create an instance first and set
     * fields afterwards.
     */
    public RoundPriceDTO() {
    }

    /**
     * @param price        最低（可售）价
     * @param highestPrice 最高价
     */
    public RoundPriceDTO(BigDecimal price, BigDecimal highestPrice) {
        // Arguments come price first, then highestPrice, the reverse of the field declarations;
        // neither is checked, so nulls or a price above highestPrice are kept.
        this.price = price;
        this.highestPrice = highestPrice;
    }
}

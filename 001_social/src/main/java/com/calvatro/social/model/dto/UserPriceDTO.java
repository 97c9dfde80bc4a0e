/*
 * Serializable triple of a text key, a BigDecimal price and a user id.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;

public class UserPriceDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;
    /**
     * BigDecimal equality depends on scale: 1.0 and 1.00 are not equals, though compareTo returns
     * 0, so compare prices with compareTo.
     */
    private BigDecimal price;
    private Long userId;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

/*
 * Serializable single charge: its id, a merchant product id, and a chargingAddPrice amount.
 */
package com.calvatro.social.model.vo.output.product;

import java.io.Serializable;
import java.math.BigDecimal;

public class PriceMpChargingOutVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * An exact decimal amount: adding 1.10 and 2.05 with BigDecimal.add gives exactly 3.15, which
     * doubles would not guarantee.
     */
    private BigDecimal chargingAddPrice;
    private Long merchantProductId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BigDecimal getChargingAddPrice() {
        return chargingAddPrice;
    }

    public void setChargingAddPrice(BigDecimal chargingAddPrice) {
        this.chargingAddPrice = chargingAddPrice;
    }

    public Long getMerchantProductId() {
        return merchantProductId;
    }

    public void setMerchantProductId(Long merchantProductId) {
        this.merchantProductId = merchantProductId;
    }
}

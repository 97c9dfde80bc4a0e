/*
 * Price fields that PriceCalculateUtil reads to choose the current and original prices.
 */
package com.calvatro.social.model.vo.global;

import java.math.BigDecimal;

public interface PriceCalculateInterface {
    BigDecimal getPresellTotalPrice();
    BigDecimal getPromotionPrice();
    BigDecimal getMemberPrice();
    BigDecimal getPrice();
    BigDecimal getMarketPrice();
    Integer getIsPresell();
}

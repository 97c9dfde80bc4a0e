/*
 * Derives two prices from any PriceCalculateInterface. The current price is the first non-null of
 * presell total, promotion, member and base price. The original price is chosen by which discount
 * is present and is dropped when it is not above the current price.
 */
package com.calvatro.social.model.vo.global;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PriceCalculateUtil {
    private static Logger logger = LoggerFactory.getLogger(PriceCalculateUtil.class);


    public static BigDecimal getAvailablePrice(PriceCalculateInterface baseVO) {
        if (baseVO == null) {
            return null;
        }
        // Order sets priority: promotion 80 with base price 100 gives 80, and a presell total,
        // when set, wins over both.
        return getFirstNotNullItem(baseVO.getPresellTotalPrice(),baseVO.getPromotionPrice(), baseVO.getMemberPrice() ,baseVO.getPrice());
    }

    /**
     * Returns the first non-null argument, or null when the array is null, empty or holds only
     * nulls.
     */
    private static BigDecimal getFirstNotNullItem(BigDecimal ... prices) {
        if (prices == null) {
            return null;
        }
        for (BigDecimal p : prices) {
            if (p != null) {
                return p;
            }
        }
        return null;
    }


    /**
     * Returns null for a null input, for no usable original, or when the original would not exceed
     * the current price.
     */
    public static BigDecimal getOriginalPrice(PriceCalculateInterface baseVO) {
        if (baseVO == null) {
            return null;
        }

        BigDecimal currentPrice = getAvailablePrice(baseVO);
        BigDecimal originalPrice = baseVO.getMarketPrice();
        // Presell takes the first of promotion, member, base and market price; otherwise the
        // original comes from the tier below the first discount present. For example, promotion
        // 80, member 90 and base 100 give 90; with no promotion or member price, the market price
        // stays.
        if (baseVO.getIsPresell() != null && baseVO.getIsPresell()>0) {
            originalPrice = getFirstNotNullItem(baseVO.getPromotionPrice(), baseVO.getMemberPrice(), baseVO.getPrice(), baseVO.getMarketPrice());
            if (logger.isDebugEnabled()) logger.debug("case 1 originalPrice returns {}", originalPrice);
        } else if(baseVO.getPromotionPrice() != null) {
            originalPrice = getFirstNotNullItem(baseVO.getMemberPrice(), baseVO.getPrice(), baseVO.getMarketPrice());
            if (logger.isDebugEnabled()) logger.debug("case 2 originalPrice returns {}", originalPrice);
        } else if (baseVO.getMemberPrice() != null) {
            originalPrice = getFirstNotNullItem(baseVO.getPrice(), baseVO.getMarketPrice());
            if (logger.isDebugEnabled()) logger.debug("case 3 originalPrice returns {}", originalPrice);
        } else {
            if (logger.isDebugEnabled()) logger.debug("case 4 originalPrice returns {}", originalPrice);
        }
        if (currentPrice != null && originalPrice != null) {
            // A current price at or above the original gives null: presell total 100 with
            // promotion 100 returns null. subtract stays exact in BigDecimal before the sign test.
            if (currentPrice.subtract(originalPrice).doubleValue() >= 0) {
                if(logger.isWarnEnabled()) logger.warn("{} >= {} return null", currentPrice,originalPrice);
                return null;
            }
        }
        return originalPrice;
    }
}

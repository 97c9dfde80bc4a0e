/*
 * Adjusts each product's shown prices once base prices are filled in. A presell total price, or
 * else a promotion price, replaces the sale price and may clear member prices and turn the old
 * price into the market price. Otherwise a market price at or below the sale price is removed. The
 * chain is checked in that order, so presell wins over promotion.
 */
package com.calvatro.social.business.easyflow.pricestock;

import com.calvatro.social.model.vo.PriceStockContext;
import com.calvatro.social.model.vo.ProductPriceStockVO;
import com.calvatro.util.easyflow.IEasyFlow;

import java.math.BigDecimal;

import org.springframework.stereotype.Component;

/**
 * 固定价格流程，设置原价、市场价
 */
@Component
public class PriceStockFixedPriceFlow implements IEasyFlow<PriceStockContext> {

    /**
     * 流程
     *
     * @param context
     */
    @Override
    public void onFlow(PriceStockContext context) {
        context.getProducts().forEach(e -> {
            // A presell flag of zero or null falls through to the promotion check.
            if (null != e.getIsPresell() && e.getIsPresell() > 0) {
                applyPrice(e, e.getPresellTotalPrice());
            } else if (null != e.getPromotionPrice()) {
                applyPrice(e, e.getPromotionPrice());
            } else if (null != e.getMarketPrice() && e.getPrice().compareTo(e.getMarketPrice()) >= 0) {
                //营销市场价低于原价，不显示
                e.setMarketPrice(null);
            }
        });
    }

    /**
     * 应用预售、活动、营销价格
     *
     * @param product
     * @param promotionPrice
     */
    private void applyPrice(ProductPriceStockVO product, BigDecimal promotionPrice) {
        // The old sale price is kept so it can become the strikethrough market price. For example,
        // price 100 with promotion 80 gives price 80 and market 100, while promotion 120 gives
        // market null.
        BigDecimal price = product.getPrice();
        product.setPrice(promotionPrice);

        // With new price 80 and member price 85 the member discount is no better, so both member
        // fields are cleared; with member price 70 they stay.
        if (null != product.getMemberPrice()
                && product.getPrice().compareTo(product.getMemberPrice()) <= 0) {
            //营销价低于会员价要清空
            product.setMemberPrice(null);
            product.setMembershipPrice(null);
        }
        product.setMarketPrice(product.getPrice().compareTo(price) < 0 ? price : null);
    }

}

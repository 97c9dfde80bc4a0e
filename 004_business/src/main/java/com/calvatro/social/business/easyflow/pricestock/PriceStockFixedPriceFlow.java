/*
 * Adjusts each product's displayed prices in place. A presell price or a promotion price replaces
 * the sale price, and the market price is kept only where it is higher than the resulting sale
 * price.
 */
package com.calvatro.social.business.easyflow.pricestock;

import com.calvatro.social.model.vo.PriceStockContext;
import com.calvatro.social.model.vo.ProductPriceStockVO;
import com.calvatro.util.easyflow.IEasyFlow;

import java.math.BigDecimal;

import org.springframework.stereotype.Component;

/**
 * 固定价格（预售价格、限时购、划线价）
 */
@Component
public class PriceStockFixedPriceFlow implements IEasyFlow<PriceStockContext> {

    @Override
    public void onFlow(PriceStockContext context) {
        context.getProducts().forEach(product -> {
            // The branches are exclusive, so presell wins over a promotion price when a product
            // has both.
            if (null != product.getIsPresell() && product.getIsPresell() > 0){
                // 预售处理（预售价为商品价格）
                setPriceProperties(product, product.getPresellTotalPrice());
            } else if(null != product.getPromotionPrice()){
                // 秒杀，直接是秒杀价格
                setPriceProperties(product, product.getPromotionPrice());
            } else if (null != product.getMarketPrice() && product.getPrice().compareTo(product.getMarketPrice()) >= 0){
                // 正常价格大于等于市场价不显示市场价
                product.setMarketPrice(null);
            }
        });
    }

    /**
     * 设置商品价格属性
     *
     * @param product       商品对象
     * @param promotionPrice   活动售价信息
     */
    private void setPriceProperties(ProductPriceStockVO product, BigDecimal promotionPrice){
        // The old sale price is saved before it is overwritten so it can become the market price.
        // Example: price 100 with promotion 80 gives price 80 and market price 100, and a member
        // price of 85 is cleared because 80 <= 85. A promotion of 120 gives market price null.
        BigDecimal price = product.getPrice();
        product.setPrice(promotionPrice);
        if (null != product.getMemberPrice() && product.getPrice().compareTo(product.getMemberPrice()) <= 0){
            // 会员价不低于售价，设置null，保证小程序价格展示
            product.setMemberPrice(null);
            product.setMembershipPrice(null);
        }
        product.setMarketPrice(product.getPrice().compareTo(price) < 0 ? price : null);
    }
}

/*
 * Picks branch 2 when the request uses the combine pricing method and carries a non-blank
 * combine-products JSON; in every other case it picks 1.
 */
package com.calvatro.social.business.easyflow.pricestock;

import com.calvatro.social.model.enums.product.ProductPriceEnum;
import com.calvatro.social.model.vo.PriceStockContext;
import com.calvatro.util.easyflow.IEasyDecision;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

/**
 * 是否需要计算组合商品的价格库存
 */
@Component
public class PriceStockIsCombineDecision implements IEasyDecision<PriceStockContext> {

    /**
     * 判定
     *
     * @param context
     * @return
     */
    @Override
    public Integer decision(PriceStockContext context) {
        // Equals is called on the enum's value, so a null pricing method in the context simply
        // yields 1.
        return ProductPriceEnum.COMBINE.getPricingMethod().equals(context.getPricingMethod())
                && StringUtils.isNotBlank(context.getCombineProducts())
                ? 2
                : 1;
    }

}

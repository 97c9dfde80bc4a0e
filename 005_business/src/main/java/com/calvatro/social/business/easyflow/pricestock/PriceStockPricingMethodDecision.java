/*
 * Routes the flow by returning the context's pricing method code unchanged, so branch keys must
 * equal those codes; a null method yields a null decision.
 */
package com.calvatro.social.business.easyflow.pricestock;

import com.calvatro.social.model.vo.PriceStockContext;
import com.calvatro.util.easyflow.IEasyDecision;

import org.springframework.stereotype.Component;

/**
 * 计价方式判定
 */
@Component
public class PriceStockPricingMethodDecision implements IEasyDecision<PriceStockContext> {

    /**
     * 判定
     *
     * @param context
     * @return
     */
    @Override
    public Integer decision(PriceStockContext context) {
        return context.getPricingMethod();
    }

}

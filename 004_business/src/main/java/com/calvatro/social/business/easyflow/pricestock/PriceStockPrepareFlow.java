/*
 * Validates the requested merchant product ids. It then seeds the context with one empty
 * ProductPriceStockVO per distinct id, and these are the objects the price and stock steps fill
 * in.
 */
package com.calvatro.social.business.easyflow.pricestock;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.utils.GuideConfig;
import com.calvatro.social.model.vo.PriceStockContext;
import com.calvatro.social.model.vo.ProductPriceStockVO;
import com.calvatro.util.easyflow.IEasyFlow;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.assertj.core.util.Lists;
import org.springframework.stereotype.Component;

/**
 * 前置检查/初始化
 */
@Component
public class PriceStockPrepareFlow implements IEasyFlow<PriceStockContext> {

    @Resource
    private GuideConfig guideConfig;

    @Override
    public void onFlow(PriceStockContext context) {
        if (CollectionUtils.isEmpty(context.getMpIds())){
            throw OdyExceptionFactory.businessException("020097");
        }
        // The limit is checked on the raw list before duplicates are removed, so [1, 1, 2] counts
        // as three against the maximum even though only two products are created.
        if (context.getMpIds().size() > guideConfig.getPriceListMaxSize()){
            // 传入商品超过多少个
            throw OdyExceptionFactory.businessException("020156");
        }
        // 初始化商品属性
        List<ProductPriceStockVO> products = Lists.newArrayList();
        // Products are created in the order each id first appears.
        context.getMpIds().stream().distinct().forEach(mpId -> {
            ProductPriceStockVO product = new ProductPriceStockVO();
            product.setMpId(mpId);
            products.add(product);
        });
        context.setProducts(products);
    }
}

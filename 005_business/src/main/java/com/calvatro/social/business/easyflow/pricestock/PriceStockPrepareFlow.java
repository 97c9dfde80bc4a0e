/*
 * Checks the requested mpIds and seeds the context with one empty price/stock entry per distinct
 * id, which the later price, stock and member steps fill in. It throws a business exception when
 * no ids are given or when there are more than the configured maximum.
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
 * 数据预处理
 */
@Component
public class PriceStockPrepareFlow implements IEasyFlow<PriceStockContext> {

    /**
     * Supplies the maximum number of ids allowed in one request.
     */
    @Resource
    private GuideConfig guideConfig;

    /**
     * 流程
     *
     * @param context
     */
    @Override
    public void onFlow(PriceStockContext context) {

        if (CollectionUtils.isEmpty(context.getMpIds())) {
            //请选择商品宝贝
            throw OdyExceptionFactory.businessException("020097");
        }

        int maxSize = guideConfig.getPriceListMaxSize();
        // The limit is checked against the raw list, duplicates included, so [1, 1, 2] with a
        // maximum of 2 is rejected even though only two entries would be built.
        if (context.getMpIds().size() > maxSize) {
            //超出批量获取商品价格上限
            throw OdyExceptionFactory.businessException("020156");
        }

        //数据初始化
        List<ProductPriceStockVO> products = Lists.newArrayList();
        // Distinct keeps the first occurrence of each id in request order, so the product list has
        // no duplicate mpIds.
        context.getMpIds().stream().distinct().forEach(e -> {
            ProductPriceStockVO product = new ProductPriceStockVO();
            product.setMpId(e);

            products.add(product);
        });

        // This replaces any product list already in the context.
        context.setProducts(products);
    }

}

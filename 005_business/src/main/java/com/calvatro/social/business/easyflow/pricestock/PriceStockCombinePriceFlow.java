/*
 * Replaces the context's product list with entries built from a combined product. It parses the
 * JSON description held in the context into a CombineProductPriceInVO, asks the product remote
 * service for that product's combine prices by its mpId, and converts both into price/stock
 * entries. When parsing yields null, the context, including any products already set, is left
 * unchanged.
 */
package com.calvatro.social.business.easyflow.pricestock;

import com.alibaba.fastjson.JSON;
import com.calvatro.social.business.remote.ProductRemoteService;
import com.calvatro.social.business.utils.ProductConvertUtils;
import com.calvatro.social.model.vo.PriceStockContext;
import com.calvatro.social.model.vo.input.product.CombineProductPriceInVO;
import com.calvatro.social.model.vo.output.product.MpCombinePriceOutVO;
import com.calvatro.util.easyflow.IEasyFlow;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 组合商品价格库存流程
 */
@Component
public class PriceStockCombinePriceFlow implements IEasyFlow<PriceStockContext> {

    @Resource
    private ProductRemoteService productRemoteService;

    /**
     * 流程
     *
     * @param context
     */
    @Override
    public void onFlow(PriceStockContext context) {
        // The combine-products field holds JSON text; PriceStockIsCombineDecision routes here only
        // when that text is non-blank.
        CombineProductPriceInVO combineProduct = JSON.parseObject(context.getCombineProducts(), CombineProductPriceInVO.class);
        if (null == combineProduct) {
            // Leaving early keeps whatever product list earlier steps built, instead of replacing
            // it with an empty one.
            return;
        }

        //查询价格
        List<MpCombinePriceOutVO> combineProductPrices = productRemoteService.queryCombineProductPrice(combineProduct.getMpId());

        //转换成商品信息
        context.setProducts(ProductConvertUtils.transferToProductPriceStockList(combineProduct, combineProductPrices));
    }

}

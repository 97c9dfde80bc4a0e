/*
 * Replaces the context's product list with priced entries for a combination bundle. The bundle is
 * read from the context's JSON text and its prices are fetched remotely by the bundle's mpId.
 * ProductConvertUtils then merges both into the list that the other IEasyFlow steps on
 * PriceStockContext read.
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
 * 组包附加价格
 */
@Component
public class PriceStockCombinePriceFlow implements IEasyFlow<PriceStockContext> {

    @Resource
    private ProductRemoteService productRemoteService;

    @Override
    public void onFlow(PriceStockContext context) {
        // fastjson returns null for null or empty text, so a request without a bundle leaves the
        // context's products untouched.
        CombineProductPriceInVO combineProduct = JSON.parseObject(context.getCombineProducts(), CombineProductPriceInVO.class);
        if (null == combineProduct){
            return;
        }
        // 获取组包商品价格
        List<MpCombinePriceOutVO> combineProductPrices = productRemoteService.queryCombineProductPrice(combineProduct.getMpId());
        // 转化商品价格信息
        context.setProducts(ProductConvertUtils.transferToProductPriceStockList(combineProduct, combineProductPrices));
    }

}

/*
 * Fetches store channel prices for every product in the context in one SOA request and copies them
 * onto the matching products. The response is deep-copied into MerchantProductPriceChannelVO and
 * indexed by product id. From it come the sale price, market price, point price, type, ingredient
 * groups and purchase quantities. A SoaSdkException is logged and rethrown as a business
 * exception, and an empty result leaves the products untouched.
 */
package com.calvatro.social.business.easyflow.pricestock;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.model.enums.product.ProductDictEnum;
import com.calvatro.social.model.remote.product.MerchantProductPriceChannelVO;
import com.calvatro.social.model.vo.PriceStockContext;
import com.calvatro.social.model.vo.ProductPriceStockVO;
import com.calvatro.social.model.vo.SocialConstants;
import com.calvatro.social.model.vo.output.product.IngredientVO;
import com.calvatro.social.model.vo.output.product.PriceMpChargingGroupOutVO;
import com.calvatro.social.model.vo.output.product.PriceMpChargingOutVO;
import com.calvatro.util.easyflow.IEasyFlow;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.product.request.MerchantProductListMerchantProductPriceByChannelCodeRequest;
import ody.soa.util.DeepCopier;

import org.apache.commons.collections.CollectionUtils;
import org.assertj.core.util.Lists;
import org.springframework.stereotype.Component;

/**
 * 查询商品价格
 */
@Component
public class PriceStockProductPriceFlow implements IEasyFlow<PriceStockContext> {

    /**
     * 流程
     *
     * @param context
     */
    @Override
    public void onFlow(PriceStockContext context) {
        //查询价格
        List<MerchantProductPriceChannelVO> productPriceList = fetchProductPrices(context);

        // Prices are applied only after the whole batch returns, so products are updated all at
        // once or not at all.
        applyProductPrices(context, productPriceList);
    }

    /**
     * 查询商品价格
     *
     * @param context
     * @return
     */
    private List<MerchantProductPriceChannelVO> fetchProductPrices(PriceStockContext context) {
        //查询商品价格
        MerchantProductListMerchantProductPriceByChannelCodeRequest request
                = new MerchantProductListMerchantProductPriceByChannelCodeRequest();
        // The request is limited to the caller's channel and store (the shop id), online products
        // only, store data, and the context's pricing method.
        request.setChannelCode(context.getChannelCode());
        request.setStoreId(context.getShopId());
        request.setIsOnLine(ProductDictEnum.IS_ONLINE.getValue());
        request.setDataType(SocialConstants.PRODUCT_DATA_TYPE_STORE);
        request.setPricingMethod(context.getPricingMethod());
        List<MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO> merchantProductList = Lists.newArrayList();
        // One input row is sent per context product, each tagged with the same store data type as
        // the request.
        for (ProductPriceStockVO product : context.getProducts()) {
            MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO merchantProduct
                    = new MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO();
            merchantProduct.setMerchantProductId(product.getMpId());
            merchantProduct.setDataType(SocialConstants.PRODUCT_DATA_TYPE_STORE);
            merchantProductList.add(merchantProduct);
        }
        request.setMerchantProductList(merchantProductList);

        try {
            // DeepCopier maps the SDK response into the local VO type; only SoaSdkException is
            // caught, so other runtime errors pass through unchanged.
            return DeepCopier.copy(SoaSdk.invoke(request), MerchantProductPriceChannelVO.class);

        } catch (SoaSdkException e) {
            //查询商品信息出现异常
            OdyExceptionFactory.log(e);
            // The original exception is kept as the cause of the business exception, so callers
            // see error code 020048 with the remote failure attached.
            throw OdyExceptionFactory.businessException(e, "020048");
        }
    }

    /**
     * 应用商品价格
     *
     * @param context
     * @param prices
     */
    private void applyProductPrices(PriceStockContext context, List<MerchantProductPriceChannelVO> prices) {

        if (CollectionUtils.isEmpty(prices)) {
            //价格信息为空
            return;
        }

        // Keyed by product id; if the service returns an id twice, the later entry wins.
        Map<Long, MerchantProductPriceChannelVO> priceMap = prices.stream()
                .collect(Collectors.toMap(MerchantProductPriceChannelVO::getId, Function.identity(), (v1, v2) -> v2));

        context.getProducts().forEach(e -> {
            MerchantProductPriceChannelVO price = priceMap.get(e.getMpId());
            if (null != price) {
                // The tax-inclusive sale price seeds both price and originalPriceValue.
                // PriceStockFixedPriceFlow's applyPrice later replaces price but never touches
                // originalPriceValue.
                e.setPrice(price.getSalePriceWithTax());
                e.setOriginalPriceValue(price.getSalePriceWithTax());
                // The market price is copied as returned; PriceStockFixedPriceFlow later clears it
                // when it is not above the sale price.
                e.setMarketPrice(price.getMarketPrice());
                e.setPointPrice(price.getPointPrice());
                e.setType(price.getType());
                if (CollectionUtils.isNotEmpty(price.getPriceMpChargingGroupOutVOList())) {
                    List<IngredientVO> ingredients = Lists.newArrayList();
                    BigDecimal ingredientFloatPrice = BigDecimal.ZERO;
                    // The double cast treats the list as groups without checking its elements; an
                    // element of another type would throw ClassCastException inside the loop.
                    for (PriceMpChargingGroupOutVO group : (List<PriceMpChargingGroupOutVO>) (List) price.getPriceMpChargingGroupOutVOList()) {
                        if (CollectionUtils.isNotEmpty(group.getPriceMpChargingOutVOList())) {
                            for (PriceMpChargingOutVO charging : group.getPriceMpChargingOutVOList()) {
                                IngredientVO ingredient = new IngredientVO();
                                ingredient.setGroupId(group.getId());
                                ingredient.setIngredientId(charging.getId());
                                // Add prices are summed across all groups. For example, charges of
                                // 2 and 3.5 give an ingredientFloatPrice of 5.5, and a null add
                                // price would throw when it is added.
                                ingredient.setFloatPrice(charging.getChargingAddPrice());
                                ingredient.setRefMpId(charging.getMerchantProductId());
                                ingredients.add(ingredient);

                                ingredientFloatPrice = ingredientFloatPrice.add(ingredient.getFloatPrice());
                            }
                        }
                    }
                    // Ingredients are set only when groups exist; a product without groups keeps
                    // its earlier ingredient values.
                    e.setIngredients(ingredients);
                    e.setIngredientFloatPrice(ingredientFloatPrice);
                }

                //购买倍数、起购数量
                e.setOrderMultiple(price.getOrderMultipleNum());
                // Purchase multiple and start quantity are set for every matched product, with or
                // without ingredients.
                e.setOrderStartNum(price.getOrderStartNum());
            }
        });
    }

}

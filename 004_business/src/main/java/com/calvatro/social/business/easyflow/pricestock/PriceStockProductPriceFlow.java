/*
 * Loads base prices for the context's products from the product service and copies them onto each
 * product, together with purchase quantities and add-on ingredients. One batch request is built
 * from all products for the context's channel, store and pricing method, limited to online store
 * data. The response is deep-copied into MerchantProductPriceChannelVO and matched back to
 * products by merchant product id. Products missing from the response keep their existing values.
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
 * 商品基础价格
 *
 */
@Component
public class PriceStockProductPriceFlow implements IEasyFlow<PriceStockContext> {

    @Override
    public void onFlow(PriceStockContext context) {
        // 设置商品价格信息
        setProductPriceProperties(context, getPrices(context));
    }

    /**
     * 获取商品价格
     *
     * @param context   上下文对象
     * @return          商品价格信息
     */
    private List<MerchantProductPriceChannelVO> getPrices(PriceStockContext context){
        // Every product in the context goes into this single request, so the request grows with
        // the size of the product list.
        MerchantProductListMerchantProductPriceByChannelCodeRequest request = new MerchantProductListMerchantProductPriceByChannelCodeRequest();
        request.setChannelCode(context.getChannelCode());
        request.setStoreId(context.getShopId());
        request.setIsOnLine(ProductDictEnum.IS_ONLINE.getValue());
        request.setDataType(SocialConstants.PRODUCT_DATA_TYPE_STORE);
        request.setPricingMethod(context.getPricingMethod());
        List<MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO> merchantProductList = Lists.newArrayList();
        for(ProductPriceStockVO product: context.getProducts()) {
            MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO merchantProduct = new MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO();
            merchantProduct.setMerchantProductId(product.getMpId());
            merchantProduct.setDataType(SocialConstants.PRODUCT_DATA_TYPE_STORE);
            merchantProductList.add(merchantProduct);
        }
        request.setMerchantProductList(merchantProductList);
        try{
            // SDK failures are logged and rethrown as business error 020048 wrapping the original
            // exception, so the flow stops instead of returning partial prices.
            return DeepCopier.copy(SoaSdk.invoke(request), MerchantProductPriceChannelVO.class);
        } catch(SoaSdkException e){
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e, "020048");
        }
    }

    /**
     * 设置商品价格属性
     *
     * @param context   上下文对象
     * @param prices    商品价格
     */
    private void setProductPriceProperties(PriceStockContext context, List<MerchantProductPriceChannelVO> prices){
        // A null or empty response leaves every product unpriced instead of failing.
        if(CollectionUtils.isEmpty(prices)){
            return;
        }
        // If the response contains the same id more than once, the last entry wins.
        Map<Long, MerchantProductPriceChannelVO> priceMap = prices.stream().collect(Collectors.toMap(MerchantProductPriceChannelVO::getId, Function.identity(), (v1, v2) -> v2));
        context.getProducts().forEach(product -> {
            MerchantProductPriceChannelVO price = priceMap.get(product.getMpId());
            if(null != price){
                // Price and originalPriceValue start out equal. PriceStockFixedPriceFlow
                // overwrites price, so originalPriceValue is the copy that keeps the base sale
                // price.
                product.setPrice(price.getSalePriceWithTax());
                product.setOriginalPriceValue(price.getSalePriceWithTax());
                product.setMarketPrice(price.getMarketPrice());
                product.setPointPrice(price.getPointPrice());
                // The type set here is the value PriceStockMemberPriceFlow compares against its
                // exclusion list.
                product.setType(price.getType());
                // Ingredients and their total are set only when charging groups exist. Otherwise
                // those fields are left as they were on the product.
                if (CollectionUtils.isNotEmpty(price.getPriceMpChargingGroupOutVOList())) {
                    List<IngredientVO> ingredients = Lists.newArrayList();
                    BigDecimal ingredientFloatPrice = BigDecimal.ZERO;
                    for (PriceMpChargingGroupOutVO chargingGroup : price.getPriceMpChargingGroupOutVOList()) {
                        if (CollectionUtils.isNotEmpty(chargingGroup.getPriceMpChargingOutVOList())) {
                            for (PriceMpChargingOutVO charging : chargingGroup.getPriceMpChargingOutVOList()) {
                                IngredientVO ingredient = new IngredientVO();
                                ingredient.setGroupId(chargingGroup.getId());
                                ingredient.setIngredientId(charging.getId());
                                ingredient.setFloatPrice(charging.getChargingAddPrice());
                                ingredient.setRefMpId(charging.getMerchantProductId());
                                ingredients.add(ingredient);
                                // The float price is summed across all groups. For example, group
                                // A with add-ons 2 and 3 and group B with 1.5 gives 6.5.
                                ingredientFloatPrice = ingredientFloatPrice.add(ingredient.getFloatPrice());
                            }
                        }
                    }
                    product.setIngredients(ingredients);
                    product.setIngredientFloatPrice(ingredientFloatPrice);
                }
                // The ordering multiple and the start quantity are copied whether or not the
                // product has ingredients.
                product.setOrderMultiple(price.getOrderMultipleNum());
                product.setOrderStartNum(price.getOrderStartNum());
            }
        });
    }
}

/*
 * Computes the action flags for a product detail page. getProductDetail reads two JSON settings
 * from page config and sets every flag named for the current channel to true. It then loads the
 * product, applies the type-based cart and settle rules, sale status, the sale-area check and the
 * stock check, in that order. Sale status and stock only clear flags, so any true they leave
 * standing comes from an earlier step.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.social.business.remote.MerchantProductRemoteService;
import com.calvatro.social.business.remote.ProductRemoteService;
import com.calvatro.social.business.service.PageOperationService;
import com.calvatro.social.business.utils.ChannelUtils;
import com.calvatro.social.model.CommonConstant;
import com.calvatro.social.model.dto.frontpage.PageDetailOperationDTO;
import com.calvatro.social.model.dto.frontpage.PageOperationDTO;
import com.calvatro.user.client.api.DomainContainer;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;
import ody.soa.product.response.StockListMulStoreAvailableStockNumByParamResponse;
import ody.soa.search.request.SearchBusinessCheckMerchantProductSaleAreaRequest;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 商品详情页
 * */
@Service
public class ProductDetailPageOperation implements PageOperationService {

    private static final Logger logger = LoggerFactory.getLogger(PageOperationService.class);

    @Resource
    private MerchantProductRemoteService merchantProductRemoteService;

    @Resource
    private ProductRemoteService productRemoteService;

    @Resource
    private PageInfoManager pageInfoManager;

    /**
     * Page-config key for a JSON object mapping a channel code to a JSON array of flag names to
     * switch on.
     */
    private final static String channelSettingKey = "PRODUCT_DETAIL_PAGE_CHANNEL_OPERATION";

    /**
     * Page-config key for a JSON object whose notCanAddCart and notCanSettle arrays list product
     * types that are barred from those actions.
     */
    private final static String productSettingKey = "PRODUCT_DETAIL_PAGE_PRODUCT_OPERATION";

    @Override
    public PageDetailOperationDTO getProductDetail(PageOperationDTO pageOperationDTO) throws Exception {
        PageDetailOperationDTO pageDTO = new PageDetailOperationDTO();
        Long mpId;
        // mpId is required in pageData; without it a business exception is thrown before any
        // config is read.
        if((mpId = pageOperationDTO.getPageData().getLong("mpId")) == null){
            throw OdyExceptionFactory.businessException("020084");
        }
        String areaCode = pageOperationDTO.getPageData().getString("areaCode");
        Long storeId = pageOperationDTO.getStoreId();
        String channelSetting = pageInfoManager.getStringByKey(channelSettingKey);
        String productSetting = pageInfoManager.getStringByKey(productSettingKey);
        // The channel settings run first, because applyProductSettings later overwrites canAddCart
        // and canSettle whatever the channel list set.
        applyChannelSettings(pageDTO, channelSetting);
        fillProductDetail(mpId,areaCode,storeId,pageDTO,productSetting);
        return pageDTO;
    }


    private void fillProductDetail(Long mpId, String areaCode, Long storeId, PageDetailOperationDTO pageDTO, String productSetting) throws Exception {
        String channelCode = DomainContainer.getChannelCode();
        List<MerchantProductListMerchantProductByPageResponse> products;
        List<Long> mpIds = Lists.newArrayList(mpId);
        // An empty product list ends the request with a business exception; otherwise any one
        // element of the list is used as the product.
        if(CollectionUtils.isEmpty(products = merchantProductRemoteService.getMerchantProductInfo(mpIds,null,1,1,channelCode))){
            throw OdyExceptionFactory.businessException("020085");
        }
        MerchantProductListMerchantProductByPageResponse product = products.stream().findAny().orElse(null);
        if(null == product){
            throw OdyExceptionFactory.businessException("020085");
        }
        //按商品类型设置可否加购、结算
        applyProductSettings(product,pageDTO,productSetting);
        //可否上架
        applyProductSaleStatus(product,pageDTO);
        //可否开卖
        applyAreaSaleCheck(pageDTO,mpId,areaCode);
        //商品可用库存大于0
        List<StockListMulStoreAvailableStockNumByParamResponse> stocks = productRemoteService.getStockByMpId(mpIds,storeId,areaCode,channelCode);
        StockListMulStoreAvailableStockNumByParamResponse stockDTO = null;
        if(CollectionUtils.isNotEmpty(stocks)){
            // The stock rows are sorted in descending order of virtual available stock, with null
            // counted as zero, and the first is kept. For rows 3, null and 7, the row with 7 is
            // chosen.
            stockDTO = stocks.stream().sorted((first,second) ->{
                BigDecimal firstVirStock = Optional.ofNullable(first.getVirtualAvailableStockNum()).orElse(BigDecimal.ZERO);
                BigDecimal secondVirStock = Optional.ofNullable(second.getVirtualAvailableStockNum()).orElse(BigDecimal.ZERO);
                return secondVirStock.compareTo(firstVirStock);
            }).findFirst().orElse(null);
        }
        applyStockStatus(stockDTO,pageDTO);

        // canChoices is assigned again here from combineType alone, so its final value is true
        // only when combineType equals CommonConstant.INT_TRUE, whatever earlier steps set.
        pageDTO.setCanChoices(Objects.equals(product.getCombineType(), CommonConstant.INT_TRUE));
    }

    private void applyChannelSettings(PageDetailOperationDTO pageDTO,String channelSetting) throws Exception {
        Map map;
        Object valueObj;
        // If the current channel has no entry, no flag is switched on. Example:
        // {"web":["canBuyNow"]} on channel "web" sets canBuyNow to true.
        if((valueObj = (map = JsonUtils.stringToJsonObject(channelSetting)).get(DomainContainer.getChannelCode())) == null){
            return;
        }
        List<String> operationValue = JSON.parseArray(String.valueOf(valueObj),String.class);
        for(String field : operationValue){
            // Each array element is treated as a field name and set to TRUE through
            // invokeSetField.
            pageDTO.invokeSetField(field,Boolean.TRUE);
        }
    }

    /**
     * 设置 可售区域校验结果
     */
    private void applyAreaSaleCheck(PageDetailOperationDTO pageDTO, long mpId, String areaCode) {
        Map<Long,Boolean> tempResultMap = null;
        try{
            SearchBusinessCheckMerchantProductSaleAreaRequest searchAreaRequest = new SearchBusinessCheckMerchantProductSaleAreaRequest();
            searchAreaRequest.setMpIds(Lists.newArrayList(mpId));
            searchAreaRequest.setChannelCode(ChannelUtils.getChannelCode());
            // areaCode must be a decimal number string. Long.parseLong otherwise throws
            // NumberFormatException, which the catch for SoaSdkException does not handle; a
            // SoaSdkException is only logged and leaves the map null.
            searchAreaRequest.setAreaCode(Long.parseLong(areaCode));
            searchAreaRequest.setCompanyId(SystemContext.getCompanyId());
            tempResultMap = (Map<Long, Boolean>) SoaSdk.invoke(searchAreaRequest);
        }catch (SoaSdkException e){
            OdyExceptionFactory.log(e);
        }
        // containsKey and get box the primitive mpId to Long, matching the map's key type. A null
        // map, a missing key or a false value all set canAreaNotSale to TRUE.
        if(tempResultMap == null || !tempResultMap.containsKey(mpId) || !tempResultMap.get(mpId)){
            pageDTO.setCanAreaNotSale(Boolean.TRUE);
        }else{
            pageDTO.setCanAreaNotSale(Boolean.FALSE);
        }
    }


    private void applyProductSettings(MerchantProductListMerchantProductByPageResponse product,PageDetailOperationDTO pageDTO,String productSetting){
        Map pageSettingMap = JsonUtils.stringToJsonObject(productSetting);
        Integer type = product.getType();
        // Each flag is true only when its list was parsed and does not contain the product type.
        // For notCanAddCart [3], type 3 gives canAddCart false and type 1 gives true.
        List<Integer> notCanAddCartArray = JSON.parseArray(String.valueOf(pageSettingMap.get("notCanAddCart")),Integer.class);
        List<Integer> notCanSettleArray = JSON.parseArray(String.valueOf(pageSettingMap.get("notCanSettle")),Integer.class);
        pageDTO.setCanAddCart(notCanAddCartArray != null && !notCanAddCartArray.contains(type));
        pageDTO.setCanSettle(notCanSettleArray != null && !notCanSettleArray.contains(type));
        pageDTO.setCanChoices(Objects.equals(product.getCombineType(), CommonConstant.INT_TRUE));
    }

    private void applyProductSaleStatus(MerchantProductListMerchantProductByPageResponse product,PageDetailOperationDTO pageDTO) {
        // Objects.equals compares the boxed values without unboxing, so a null canSale falls to
        // the else branch unless INT_FALSE is null as well.
        if(Objects.equals(product.getCanSale(),CommonConstant.INT_FALSE)){
            pageDTO.setCanAddCart(false);
            pageDTO.setCanSettle(false);
            pageDTO.setCanBuyNow(false);
            pageDTO.setCanChoices(false);
        }else{
            pageDTO.setCanSellOut(false);
            pageDTO.setCanOffShelf(false);
        }
    }

    /**
     * Only clears flags. A missing stock row or a null count is handled the same as zero, so the
     * stock check alone never makes buying possible.
     */
    private void applyStockStatus(StockListMulStoreAvailableStockNumByParamResponse stockDTO,PageDetailOperationDTO pageDTO) {
        // Zero or negative stock disables buying.
        if(stockDTO == null || stockDTO.getVirtualAvailableStockNum() == null ||
                stockDTO.getVirtualAvailableStockNum().compareTo(BigDecimal.ZERO) <= 0){
            pageDTO.setCanAddCart(false);
            pageDTO.setCanSettle(false);
            pageDTO.setCanBuyNow(false);
        }

    }

}

/*
 * Assembles price, stock, promotion, purchase-limit and sales-volume data for a batch of merchant
 * product ids. getProductPriceStock_new keeps a map from product id to ProductBaseVO that several
 * steps fill in turn. The steps are: a limit lookup that may replace entries, a price update,
 * optional promotion and icon updates, and a stock merge. The map is then copied into output VOs,
 * which get original and membership prices and sales volume added. The order matters because each
 * step writes onto the entries left by the one before. getCombineProductPrice separately converts
 * the prices of a combined product.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.social.business.read.manage.ProductManage;
import com.calvatro.social.business.read.manage.PromotionManage;
import com.calvatro.social.business.remote.MerchantProductRemoteService;
import com.calvatro.social.business.remote.OrderRemoteService;
import com.calvatro.social.business.remote.ProductRemoteService;
import com.calvatro.social.business.remote.newRemote.SearchRemoteReadService;
import com.calvatro.social.business.utils.ProductConvertUtils;
import com.calvatro.social.model.dto.trial.RoundPriceDTO;
import com.calvatro.social.model.enums.product.ProductPriceEnum;
import com.calvatro.social.model.remote.price.MerchantProductPromotionDTO;
import com.calvatro.social.model.remote.promotion.dto.output.MPSinglePromotionListOutputDTO;
import com.calvatro.social.model.remote.promotion.dto.output.PromotionLimitListOutputDTO;
import com.calvatro.social.model.remote.promotion.dto.output.PromotionLimitOutputDTO;
import com.calvatro.social.model.vo.ProductPriceStockVO;
import com.calvatro.social.model.vo.ProductQueryVO;
import com.calvatro.social.model.vo.global.ProductBaseVO;
import com.calvatro.social.model.vo.global.SeriesStock;
import com.calvatro.social.model.vo.input.product.CombineProductPriceInVO;
import com.calvatro.social.model.vo.output.product.IngredientVO;
import com.calvatro.social.model.vo.output.product.MerchantProductPricePointVO;
import com.calvatro.social.model.vo.output.product.MpCombinePriceOutVO;
import com.calvatro.social.model.vo.promotion.GPricePromVO;
import com.calvatro.social.model.vo.promotion.PromotionPatchCutVO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import ody.soa.promotion.request.PromotionSearchBatchGetPromotionLimitInfoRequest;
import ody.soa.search.response.SearchBusinessGetMpSaleNumResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cglib.beans.BeanCopier;
import org.springframework.stereotype.Service;

@Service("productManage")
public class ProductManageImpl implements ProductManage {
    private Logger log = LoggerFactory.getLogger(getClass());


    @Resource
    private ProductRemoteService productRemoteService;
    @Resource
    private OrderRemoteService orderRemoteService;
    @Resource
    private MerchantProductRemoteService merchantProductRemoteService;
    @Resource
    private PromotionManage promotionManage;
    @Resource
    private SearchRemoteReadService searchRemoteReadService;


    @Resource
    private PageInfoManager pageInfoManager;

    @Override
    public List<ProductPriceStockVO> getProductPriceStock_new(ProductQueryVO queryVO, UserInfo userCache) {
        List<Long> mpIds = queryVO.getMpIds();
        // Null or empty ids return an empty list, and no remote service is called.
        if (CollectionUtils.isEmpty(mpIds)) {
            log.error("input param is empty mpIds {}", mpIds);
            return Collections.emptyList();
        }
        // 兼容老的入参：不是积分价格类型时，按普通价格处理
        if(queryVO.getPricingMethod()==null
                || !queryVO.getPricingMethod().equals(ProductPriceEnum.POINT.getPricingMethod())){
            // This changes the caller's query object: any pricing method other than POINT,
            // including null, becomes COMMON.
            queryVO.setPricingMethod(ProductPriceEnum.COMMON.getPricingMethod());
        }
        // Common pricing always supports promotions; point pricing does so only when the page
        // setting pointPriceSupportPromotion is "1".
        boolean supportPromotion = !ProductPriceEnum.POINT.getPricingMethod().equals(queryVO.getPricingMethod())
                || "1".equals(pageInfoManager.getStringByKey("pointPriceSupportPromotion"));

        Map<Long, ProductBaseVO> productMap = createProductMap(queryVO, mpIds);
        // Limits are loaded before the support check, so their replacement map entries stay even
        // when promotions are off.
        Map<String, PromotionLimitOutputDTO> limitMap = loadPromotionLimits(queryVO, productMap);
        // With promotions off, the promotion type is cleared and the limits are dropped, so later
        // price and stock steps run without the promotion type.
        if(!supportPromotion){
            queryVO.setPromotionType(null);
            limitMap = new HashMap<>(0);
        }
        //取到价格信息

        List<MerchantProductPromotionDTO> productPirceDtos = promotionManage.getMerchantProductCurrentPromotionPriceBatch(mpIds, SystemContext.getCompanyId(), queryVO);
        if (log.isDebugEnabled()) {
            log.debug("查询价格和赋值权益会员价后：" + JSON.toJSONString(productPirceDtos));
        }
        // The returned price map is what the single-promotion lookup below is keyed on.
        Map<Long, RoundPriceDTO> priceMap = ProductConvertUtils.updateProductPrice(productPirceDtos, productMap, queryVO.getPromotionType());
        if (log.isDebugEnabled()) {
            log.debug("查询价格和赋值权益会员价后：" + JSON.toJSONString(productPirceDtos));
        }
        // Original and membership prices are indexed by product id so they can be laid over the
        // output later; a repeated id keeps its last entry.
        Map<Long, BigDecimal> orPrice = new HashMap<>();
        Map<Long, BigDecimal> userPrice = new HashMap<>();
        for (MerchantProductPromotionDTO item : productPirceDtos) {
            orPrice.put(item.getMerchantProductId(), item.getOriginalPrice());
            userPrice.put(item.getMerchantProductId(), item.getMembershipPrice());
        }
        if(supportPromotion){
            MPSinglePromotionListOutputDTO singlePromotionListOutputDTO = productRemoteService.batchGetSingleMPPromotions(priceMap, queryVO.getPlatformId(), SystemContext.getCompanyId(), null, queryVO);
            ProductConvertUtils.updateSinglePromotionInfo(singlePromotionListOutputDTO, productMap, orderRemoteService, merchantProductRemoteService);

            //获取满减满折标记和相关的活动icon和文字
            Map<Long, PromotionPatchCutVO> promotionInfoWithIconText = promotionManage.getPromotionInfoWithIconText(mpIds, SystemContext.getCompanyId(), queryVO.getPlatformId(), queryVO);
            ProductConvertUtils.updatePromotionIcon(promotionInfoWithIconText, productMap);
        }
        // 获取库存信息
        boolean stockError = true;
        // stockMap stays null and stockError stays true unless the stock call returns a map; its
        // exceptions are logged and swallowed, so prices are still returned, with the error flag
        // passed to the conversion.
        Map<Long, SeriesStock> stockMap = null;
        try {
            // The area id is passed on as a string, or null when absent.
            String areaId = null == queryVO.getAreaId() ? null : queryVO.getAreaId().toString();
            stockMap = productRemoteService.getTotalStockByMpIds(mpIds, queryVO.isWithStockCache(), queryVO.getShopId(), areaId);
            if (stockMap != null) {
                stockError = false;
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("error get stock for mpIds {}, {}", mpIds.toArray(), e);
        }

        List<ProductBaseVO> baseVoList = ProductConvertUtils.convertToProductBaseVOList(productMap, stockMap, stockError);

        // 组装返回数据传递给前端显示
        List<ProductPriceStockVO> list = buildPriceStockList(queryVO, productMap, limitMap, baseVoList, productPirceDtos);
        for (ProductPriceStockVO vo : list) {
            ProductPriceStockVO item = vo;
            Long mpId = item.getMpId();
            // The original price is shown only when the final price is below it, for example price
            // 80 against original 100 sets 100, while an equal 100 leaves it unset; items whose
            // price was cleared are skipped.
            if(item.getPrice()!=null && orPrice.get(mpId)!=null && item.getPrice().compareTo(orPrice.get(mpId))<0){//权益价低于原价时设置原价
                item.setOriginalPriceValue(orPrice.get(mpId));
            }
            // The membership price is always overwritten from the price data, even with null when
            // the product had no price entry.
            item.setMembershipPrice(userPrice.get(mpId));
        }

        //销量查询

        if (CollectionUtils.isNotEmpty(list)) {
            // Sales volume is filled only for items that have none yet and appear in the search
            // result, keyed by mpId.
            SearchBusinessGetMpSaleNumResponse searchMpSaleNumResponse = searchRemoteReadService.getqueryMpSaleNum(mpIds, queryVO.getShopId(), DomainContainer.getChannelCode());
            if (searchMpSaleNumResponse != null && Collections3.isNotEmpty(searchMpSaleNumResponse.getMpSaleNumList())) {
                Map<Long, SearchBusinessGetMpSaleNumResponse.MerchantProductSaleNum> mpSaleNumMap = Collections3.extractToMap(searchMpSaleNumResponse.getMpSaleNumList(), "mpId");
                list.forEach(item -> {
                    if (item.getVolume4sale() == null && mpSaleNumMap.get(item.getMpId()) != null) {
                        item.setVolume4sale(mpSaleNumMap.get(item.getMpId()).getSaleNum());
                    }
                });
            }
        }

        return list;
    }

    @Override
    public List<ProductPriceStockVO> getCombineProductPrice(CombineProductPriceInVO combineProductVO) {
        Long mpId = combineProductVO.getMpId();
        List<MpCombinePriceOutVO> combineProductPrice = productRemoteService.queryCombineProductPrice(mpId);
        // A product with no combined prices gives an empty list.
        if (Collections3.isEmpty(combineProductPrice)) {
            return Collections.emptyList();
        }
        return ProductConvertUtils.transferToProductPriceStockList(combineProductVO, combineProductPrice);
    }

    /**
     * Creates one empty ProductBaseVO per requested id; repeated ids fall into a single entry.
     */
    private Map<Long, ProductBaseVO> createProductMap(ProductQueryVO queryVO, List<Long> mpIds) {
        Map<Long, ProductBaseVO> productMap = new HashMap<>();
        for (Long mpId : mpIds) {
            ProductBaseVO baseVO = new ProductBaseVO();
            baseVO.setMpId(mpId);
            productMap.put(mpId, baseVO);
        }
        return productMap;
    }
    /**
     * Only when a promotion type is given, this asks for purchase limits for each promotion and
     * product pair. It also replaces or adds each pair's product entry with a fresh one that
     * carries the promotion id and management state 1, which drops anything set on the old entry.
     */
    private Map<String,PromotionLimitOutputDTO> loadPromotionLimits(ProductQueryVO queryVO, Map<Long, ProductBaseVO> productMap){
        queryVO.getMpIds();
        Map<String, PromotionLimitOutputDTO> limitMap = Maps.newHashMap();
        if (null != queryVO.getPromotionType()) {
            PromotionSearchBatchGetPromotionLimitInfoRequest limitList = new PromotionSearchBatchGetPromotionLimitInfoRequest();
            //促销类型
            limitList.setFrontPromotionType(queryVO.getPromotionType());
            List<PromotionSearchBatchGetPromotionLimitInfoRequest.PromotionLimitInputDTO> limitInputDtoList = Lists.newArrayList();
            for (GPricePromVO promVO : queryVO.getPromVOSet()) {
                PromotionSearchBatchGetPromotionLimitInfoRequest.PromotionLimitInputDTO limitInputDTO = new PromotionSearchBatchGetPromotionLimitInfoRequest.PromotionLimitInputDTO();
                limitInputDTO.setPromotionId(promVO.getPromotionId());
                limitInputDTO.setMpId(promVO.getMpId());
                limitInputDtoList.add(limitInputDTO);

                ProductBaseVO baseVO = new ProductBaseVO(promVO.getMpId());
                baseVO.setPromotionId(promVO.getPromotionId());
                baseVO.setManagementState(1);//默认为1，上架
                productMap.put(promVO.getMpId(), baseVO);
            }
            limitList.setLimitInputList(limitInputDtoList);
            PromotionLimitListOutputDTO limitListOutputDTO = productRemoteService.batchGetPromotionLimitInfo(limitList);
            // The returned map is keyed "promotionId_mpId", the same format buildPriceStockList
            // uses to read it.
            if (null != limitListOutputDTO) {
                //取出剩余库存限购
                limitMap.putAll(limitListOutputDTO.getLimitMap());
            }
        }
        return limitMap;
    }

    /**
     * Turns the merged product entries into output VOs, then adds limit-capped stock, point price,
     * ingredient surcharge and ingredient list from the matching price data.
     */
    private List<ProductPriceStockVO> buildPriceStockList(ProductQueryVO queryVO, Map<Long, ProductBaseVO> productMap, Map<String, PromotionLimitOutputDTO> limitMap, List<ProductBaseVO> baseVoList, List<MerchantProductPromotionDTO> productPirceDtos) {
        List<ProductPriceStockVO> retList = new ArrayList<>();
        Map<Long, MerchantProductPromotionDTO> productPriceMap = null;
        // With no price data the map stays null, so the point price and ingredient steps are
        // skipped for every item.
        if (Collections3.isNotEmpty(productPirceDtos)) {
            productPriceMap = Collections3.extractToMap(productPirceDtos, "merchantProductId");
        }
        if (CollectionUtils.isNotEmpty(baseVoList)) {
            // The copier takes properties that share a name and type between the two classes,
            // without a converter.
            BeanCopier bc = BeanCopier.create(ProductBaseVO.class, ProductPriceStockVO.class, false);
            for (ProductBaseVO productBaseVO : baseVoList) {
                ProductPriceStockVO vo = new ProductPriceStockVO();

                try {
                    bc.copy(productBaseVO, vo, null);
                    //从limitMap中获取最小的限购数量
                    if (null != queryVO.getPromotionType() && null != productBaseVO.getMpId() && null != productBaseVO.getPromotionId()) {
                        // Only products that carry a promotion id get this key, as in promotion 7
                        // and product 42 giving "7_42".
                        String key = productBaseVO.getPromotionId() + "_" + productBaseVO.getMpId();
                        if (limitMap.containsKey(key)) {
                            PromotionLimitOutputDTO limitOutputDTO = limitMap.get(key);
                            // Stock is the smaller of product stock and the promotion's sellable
                            // amount, with null treated as 0; for example 50 and 20 give 20, and a
                            // null stock gives 0.
                            Long stock = (long)Math.min(Optional.fromNullable(productBaseVO.getStockNum()).or(0L), Optional.fromNullable(limitOutputDTO.getCanSaleNum()).or(0));
                            vo.setStockNum(stock);
                        }else {
                            // A promoted product with no limit entry is shown with zero stock.
                            vo.setStockNum(0L);
                        }
                    }
                    MerchantProductPromotionDTO productPriceDTO;
                    if (productPriceMap != null && (productPriceDTO = productPriceMap.get(productBaseVO.getMpId()))!=null) {
                        // 积分价格
                            MerchantProductPricePointVO pointPrice = productPriceDTO.getPointPrice();
                            vo.setPointPrice(pointPrice);

                        //赋值配料加价
                        if (Collections3.isNotEmpty(queryVO.getIngredients())) {
                            // The surcharge adds the float price of each requested ingredient
                            // found in the product's own ingredient list; unknown ids are ignored.
                            // For example, requested ids 1 and 2 against a list with 1 at 2.00
                            // give 2.00.
                            List<Long> ingredientIds = Collections3.extractToList(queryVO.getIngredients(), "ingredientId");
                            Map<Long, IngredientVO> ingredientVoMap = new HashMap<>();
                            if (Collections3.isNotEmpty(productPriceDTO.getIngredients())) {
                                ingredientVoMap = Collections3.extractToMap(productPriceDTO.getIngredients(), "ingredientId");
                            }
                            BigDecimal ingredientFloatPrice = BigDecimal.ZERO;
                            IngredientVO ingredient;
                            for (Long ingredientId : ingredientIds) {
                                if ((ingredient = ingredientVoMap.get(ingredientId)) != null) {
                                    ingredientFloatPrice = ingredientFloatPrice.add(ingredient.getFloatPrice());
                                }
                            }
                            // A total of zero leaves the surcharge unset.
                            if (ingredientFloatPrice.compareTo(BigDecimal.ZERO) > 0) {
                                vo.setIngredientFloatPrice(ingredientFloatPrice);
                            }
                        }
                        // The product's ingredient list is set whether or not any ingredients were
                        // requested.
                        vo.setIngredients(productPriceDTO.getIngredients());
                    }
                    retList.add(vo);
                } catch (Exception e) {
                    OdyExceptionFactory.log(e);
                    log.error("error copy bean properties {}", e);
                }
            }

            for (ProductPriceStockVO vo : retList) {
                // When prices are not required, every price field is cleared, so the caller's
                // original-price overlay skips these items.
                if (queryVO.isNotRequiredPrice()) {
                    // 不需要价格时清空价格字段
                    vo.setPrice(null);
                    vo.setMarketPrice(null);
                    vo.setPromotionPrice(null);
                    vo.setPreferentialPrice(null);
                    vo.setMemberPrice(null);
                    vo.setHighestPrice(null);
                    vo.setPresellTotalPrice(null);
                }
            }
        }

        return retList;
    }

}

/*
 * Fills in promotion data for each product in a PriceStockContext in two passes. The first pass
 * fetches single-product promotion rules and copies the promotion price, time window, purchase
 * limits, the seckill or presell flags and presell amounts onto each product. The second pass
 * fetches product promotion lists, sorts their icons by weight, drops repeated icon text and
 * appends the icons, keeping the lower promotion price. onFlow runs these steps in a fixed order,
 * and the second pass reads the promotion price the first one set. Presell order counts are cached
 * under a shared prefix keyed by promotion id.
 */
package com.calvatro.social.business.easyflow.pricestock;

import com.calvatro.social.business.constant.ProductConstant;
import com.calvatro.social.business.remote.MerchantProductRemoteService;
import com.calvatro.social.business.remote.OrderRemoteService;
import com.calvatro.social.business.utils.GeneralCacheManager;
import com.calvatro.social.model.remote.other.dto.vo.SinglePromotionRuleVO;
import com.calvatro.social.model.remote.promotion.dto.output.MPPromotionListOutputDTO;
import com.calvatro.social.model.remote.promotion.dto.output.MPPromotionOutputDTO;
import com.calvatro.social.model.remote.promotion.dto.output.MPSinglePromotionListOutputDTO;
import com.calvatro.social.model.remote.promotion.dto.output.PromotionDTO;
import com.calvatro.social.model.remote.promotion.dto.output.PromotionLimitDTO;
import com.calvatro.social.model.vo.PriceStockContext;
import com.calvatro.social.model.vo.SocialConstants;
import com.calvatro.social.model.vo.global.PlatformDTO;
import com.calvatro.social.model.vo.global.PromotionIconVO;
import com.calvatro.util.easyflow.IEasyFlow;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;
import ody.soa.promotion.request.PromotionSearchBatchGetMPPromotionsRequest;
import ody.soa.promotion.request.PromotionSearchBatchGetSingleMPPromotionsRequest;
import ody.soa.promotion.response.PromotionSearchBatchGetMPPromotionsResponse;
import ody.soa.promotion.response.PromotionSearchBatchGetSingleMPPromotionsResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.assertj.core.util.Lists;
import org.springframework.stereotype.Component;

/**
 * 价格库存信息组装 - 单商品/组合品营销信息
 */
@Component
public class PriceStockPromotionFlow implements IEasyFlow<PriceStockContext> {
    //秒杀促销类型编码
    private static final Integer seckillPromotionType = 1012;
    //预售促销类型编码
    private static final Integer presellPromotionType = 1022;
    //预售下单量缓存前缀
    private static final String preSoldCachePrefix = "PRICE_STOCK_PRE_SOLD_";

    /**
     * Merchant products are only looked up to widen the presell count to more mpIds, orders are
     * only queried to count presell items, and the cache manager only holds those counts.
     */
    @Resource
    private MerchantProductRemoteService merchantProductRemoteService;
    @Resource
    private OrderRemoteService orderRemoteService;
    @Resource
    private GeneralCacheManager generalCacheManager;

    /**
     * The single pass must run first, because applyMpPromotions compares each promotion price
     * against the one it set. When a query returns null or an empty map, its apply step does
     * nothing.
     */
    @Override
    public void onFlow(PriceStockContext priceStockContext) {
        //1.获取单商品促销信息
        Map<Long, SinglePromotionRuleVO> singlePromotionMap = querySinglePromotions(priceStockContext);
        //2.营销信息组装
        applySinglePromotions(priceStockContext, singlePromotionMap);
        //3.获取商品营销信息
        Map<Long, MPPromotionOutputDTO> mpPromotionMap = queryMpPromotions(priceStockContext);
        //4.营销信息组装
        applyMpPromotions(priceStockContext, mpPromotionMap);
    }

    /**
     * 获取单商品营销信息
     *
     * @param context
     * @return
     */
    private Map<Long, SinglePromotionRuleVO> querySinglePromotions(PriceStockContext context) {
        // Builds one batch request covering every product in the context rather than one call per
        // product.
        PromotionSearchBatchGetSingleMPPromotionsRequest request = new PromotionSearchBatchGetSingleMPPromotionsRequest();
        List<PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO> params = Lists.newArrayList();
        context.getProducts().forEach(product -> {
            PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO inputDto = new PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO();
            inputDto.setMpId(product.getMpId());
            // When a member price is present it is sent as the price to evaluate and list price
            // goes as highestPrice: price 100 with memberPrice 90 sends price 90 and highestPrice
            // 100.
            inputDto.setPrice(null != product.getMemberPrice() ? product.getMemberPrice() : product.getPrice());
            inputDto.setHighestPrice(product.getPrice());
            params.add(inputDto);
        });
        request.setPlatform(PlatformDTO.getOuterPlatform(context.getPlatformId(), true, false));
        request.setAreaCode(context.getAreaCode());
        request.setStoreId(context.getShopId());
        request.setChannelCode(context.getChannelCode());
        request.setMpPromotionListInput(params);
        // Asks for limit info, which applySinglePromotions copies into the total and individual
        // limits.
        request.setLimitInfoFlag(true);
        // Visitors are queried with no user id.
        request.setUserId(SocialConstants.IS_VISITOR_1.equals(context.getIsVisitor()) ? null : context.getUserId());
        PromotionSearchBatchGetSingleMPPromotionsResponse response = SoaSdk.invoke(request);
        MPSinglePromotionListOutputDTO output = response.copyTo(MPSinglePromotionListOutputDTO.class);
        // Returns null rather than an empty map when nothing comes back; the caller checks with
        // MapUtils.isEmpty.
        if (null != output && CollectionUtils.isNotEmpty(output.getMpSinglePromotionMapOutput())) {
            // Keyed by mpId; if two rules share an mpId, the merge function keeps the later one.
            return output.getMpSinglePromotionMapOutput().stream()
                    .collect(Collectors.toMap(SinglePromotionRuleVO::getMpId, Function.identity(), (v1, v2) -> v2));
        }
        return null;
    }

    /**
     * 收集预售单所需的mpId集合
     */
    private List<Long> collectMpIds(PriceStockContext context, SinglePromotionRuleVO single) {
        // The list always starts with the promotion's own mpId.
        List<Long> mpIds = Lists.newArrayList(single.getMpId());
        // For product types other than TYPE_OF_PRODUCT_0 and TYPE_OF_PRODUCT_2, the ids of the
        // merchant products returned for this mpId are added, so the order count also covers them.
        if (!ProductConstant.TYPE_OF_PRODUCT_0.equals(single.getTypeOfProduct())
                && !ProductConstant.TYPE_OF_PRODUCT_2.equals(single.getTypeOfProduct())) {
            List<MerchantProductListMerchantProductByPageResponse> products =
                    merchantProductRemoteService.getMerchantProductInfo(null, mpIds, null, null, context.getChannelCode());
            if (CollectionUtils.isNotEmpty(products)) {
                mpIds.addAll(products.stream().map(MerchantProductListMerchantProductByPageResponse::getId).collect(Collectors.toList()));
            }
        }
        return mpIds;
    }

    /**
     * 单商品营销配置组装
     *
     * @param context           上下文
     * @param singlePromotionMap 营销配置
     */
    private void applySinglePromotions(PriceStockContext context, Map<Long, SinglePromotionRuleVO> singlePromotionMap) {
        // A null or empty map leaves every product unchanged.
        if (MapUtils.isEmpty(singlePromotionMap)) return;
        context.getProducts().forEach(product -> {
            SinglePromotionRuleVO single = singlePromotionMap.get(product.getMpId());
            if (null != single) {
                //营销价组装
                product.setPromotionPrice(single.getPrice());
                // Preferential price is list price minus promotion price, e.g. 100 - 80 = 20. It
                // is skipped when the rule carries no price.
                if (null != product.getPromotionPrice()) {
                    product.setPreferentialPrice(product.getPrice().subtract(product.getPromotionPrice()));
                }
                //营销时间组装
                product.setPromotionStartTime(single.getStartTime());
                product.setPromotionEndTime(single.getEndTime());
                //营销限购数组装
                PromotionLimitDTO limitInfo = single.getLimitInfo();
                // Without limit info, the product's existing limits are kept.
                if (null != limitInfo) {
                    product.setTotalLimitNum(limitInfo.getTotalLimitNum());
                    product.setIndividualLimitNum(limitInfo.getIndividualLimitNum());
                }
                //营销活动组装
                product.setPromotionId(single.getPromotionId());
                // The front promotion type chooses the extra handling: 1012 marks seckill, 1022
                // marks presell, and any other type gets only price, time, limits and promotion
                // id.
                if (seckillPromotionType.equals(single.getFrontPromotionType())) {
                    //秒杀
                    product.setIsSeckill(1);
                } else if (presellPromotionType.equals(single.getFrontPromotionType())) {
                    //预售
                    product.setIsPresell(Integer.valueOf(0).equals(single.getIsCheckStock()) ? 2 : 1);
                    product.setPresellDownPrice(single.getPresellDownPrice());
                    product.setPresellOffsetPrice(single.getPresellOffsetPrice());
                    product.setPresellTotalPrice(single.getPresellTotalPrice());
                    // Balance payment is total minus offset, e.g. total 500 with offset 100 gives
                    // 400. It is skipped if either amount is missing.
                    if (null != product.getPresellOffsetPrice() && null != product.getPresellTotalPrice()) {
                        product.setBalancePayment(product.getPresellTotalPrice().subtract(product.getPresellOffsetPrice()));
                    }
                    // Presell counting runs only when the context asks for it, because it may need
                    // cache and remote calls.
                    if (context.isQueryPreSold()) {
                        //预售已下单数量（优先取缓存）
                        Map<Long, Integer> cacheMap;
                        // Cache lookup for this single promotion id: a hit lands in getInCaches, a
                        // miss in getNoCaches.
                        GeneralCacheManager.CacheResult<Long, Integer> cacheResult = generalCacheManager.getCaches(preSoldCachePrefix,
                                Lists.newArrayList(single.getPromotionId()));
                        cacheMap = cacheResult.getInCaches();
                        if (CollectionUtils.isNotEmpty(cacheResult.getNoCaches())) {
                            // On a miss, counts ordered items whose source code is the promotion
                            // id across the collected mpIds. A null count is stored as 0, and the
                            // map is written back under the same prefix so later requests can read
                            // it from the cache.
                            Integer preSold = orderRemoteService.countSoItemNumBySourceCode(String.valueOf(single.getPromotionId()), collectMpIds(context, single));
                            cacheMap.put(single.getPromotionId(), null == preSold ? 0 : preSold);
                            generalCacheManager.addCaches(preSoldCachePrefix, cacheMap, 5);
                        }
                        Integer preSold = cacheMap.get(single.getPromotionId());
                        //加上预制值
                        if (null != single.getBookNum()) {
                            preSold += single.getBookNum().intValue();
                        }
                        product.setPresellBookedNum(preSold);
                    }
                }
            }
        });
    }

    /**
     * 获取商品营销信息
     *
     * @param context
     */
    private Map<Long, MPPromotionOutputDTO> queryMpPromotions(PriceStockContext context) {
        // This request sends only mpIds, with the same platform, area, store, channel and user
        // fields as the single query. It sends no prices and no limit flag.
        PromotionSearchBatchGetMPPromotionsRequest request = new PromotionSearchBatchGetMPPromotionsRequest();
        List<PromotionSearchBatchGetMPPromotionsRequest.MPPromotionInputDTO> params = Lists.newArrayList();
        context.getProducts().forEach(product -> {
            PromotionSearchBatchGetMPPromotionsRequest.MPPromotionInputDTO inputDto = new PromotionSearchBatchGetMPPromotionsRequest.MPPromotionInputDTO();
            inputDto.setMpId(product.getMpId());
            params.add(inputDto);
        });
        request.setPlatform(PlatformDTO.getOuterPlatform(context.getPlatformId(), true, false));
        request.setAreaCode(context.getAreaCode());
        request.setStoreId(context.getShopId());
        request.setChannelCode(context.getChannelCode());
        request.setMpPromotionListInput(params);
        request.setUserId(SocialConstants.IS_VISITOR_1.equals(context.getIsVisitor()) ? null : context.getUserId());
        PromotionSearchBatchGetMPPromotionsResponse response = SoaSdk.invoke(request);
        MPPromotionListOutputDTO output = response.copyTo(MPPromotionListOutputDTO.class);
        // May return null; applyMpPromotions treats that as nothing to apply.
        return null != output ? output.getMpPromotionMapOutput() : null;
    }

    /**
     * 商品营销icon权重排序 + 去重
     */
    private void sortAndDedupPromotions(Map<Long, MPPromotionOutputDTO> promotionMap) {
        if (MapUtils.isEmpty(promotionMap)) return;
        for (Map.Entry<Long, MPPromotionOutputDTO> entry : promotionMap.entrySet()) {
            MPPromotionOutputDTO data = entry.getValue();
            // Products with no promotion list are skipped.
            if (CollectionUtils.isEmpty(data.getPromotionList())) continue;
            //权重排序
            Collections.sort(data.getPromotionList(), (o1, o2) -> {
                Integer weight1 = NumberUtils.toInt(o1.getIconWeight(), 999);
                Integer weight2 = NumberUtils.toInt(o2.getIconWeight(), 999);
                return weight1.compareTo(weight2);
            });
            //去重
            PromotionDTO d1 = null;
            PromotionDTO d2 = null;
            Iterator<PromotionDTO> iterator = data.getPromotionList().iterator();
            while (iterator.hasNext()) {
                if (null == d1) {
                    d1 = iterator.next();
                }
                if (iterator.hasNext()) {
                    d2 = iterator.next();
                }
                if (null != d1 && null != d2) {
                    if (StringUtils.isNotBlank(d1.getIconText()) && StringUtils.isNotBlank(d2.getIconText())) {
                        if (d1.getIconText().equals(d2.getIconText())) {
                            iterator.remove();
                        } else {
                            d1 = d2;
                        }
                    }
                }
            }
        }
    }

    private void applyMpPromotions(PriceStockContext context, Map<Long, MPPromotionOutputDTO> promotionMap) {
        // A null or empty map leaves products without any promotion icons from this pass.
        if (MapUtils.isEmpty(promotionMap)) return;
        //商品营销icon权重排序 + 去重
        sortAndDedupPromotions(promotionMap);
        //活动信息组装
        context.getProducts().forEach(product -> {
            MPPromotionOutputDTO data = promotionMap.get(product.getMpId());
            if (null != data && CollectionUtils.isNotEmpty(data.getPromotionList())) {
                data.getPromotionList().forEach(promotion -> {
                    // When an icon is built, it is appended to the product's icon, URL and text
                    // lists together, so the three lists stay index-aligned.
                    PromotionIconVO icon = buildPromotionIcon(promotion);
                    if (null != icon) {
                        product.getPromotionIcon().add(icon);
                        product.getPromotionIconUrls().add(icon.getIconUrl());
                        product.getPromotionIconTexts().add(icon.getIconText());
                    }
                    //营销价（会覆盖单商品返回的营销价）
                    boolean setPromotionPrice = ( null == product.getPromotionPrice() || ( null!=promotion.getPromPrice() && product.getPromotionPrice().compareTo(promotion.getPromPrice()) > 0 ) );
                    if(setPromotionPrice){
                        product.setPromotionPrice(promotion.getPromPrice());
                        if (null != product.getPromotionPrice()) {
                            product.setPreferentialPrice(product.getPrice().subtract(product.getPromotionPrice()));
                        }
                    }
                });
            }
        });
    }

    /**
     * 构建商品icon
     *
     * @param promotion 营销活动
     * @return
     */
    private PromotionIconVO buildPromotionIcon(PromotionDTO promotion) {
        // An icon is built only when there is an image URL, or when both text and background
        // colour are present. Otherwise null is returned and the promotion affects only the price.
        if (StringUtils.isNotBlank(promotion.getIconUrl())
                || (StringUtils.isNotBlank(promotion.getIconText()) && StringUtils.isNotBlank(promotion.getBgColor()))) {
            PromotionIconVO icon = new PromotionIconVO();
            icon.setIconText(promotion.getIconText());
            icon.setIconUrl(promotion.getIconUrl());
            // Weight uses the same 999 default as the sort, so unparsable weights behave alike in
            // both.
            icon.setWeight(NumberUtils.toInt(promotion.getIconWeight(), 999));
            icon.setBgColor(promotion.getBgColor());
            icon.setFontColor(promotion.getFontColor());
            return icon;
        }
        return null;
    }

}

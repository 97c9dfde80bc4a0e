/*
 * Fills in promotion data for each product in a price and stock context, using two remote rounds
 * that onFlow runs in a fixed order. The first asks the promotion service for single-product
 * promotions and copies price, time window, limits and seckill or presale fields onto the matching
 * products, optionally adding a presold count read through a cache or counted from orders. The
 * second asks for the layered promotion list of each product, sorts and de-duplicates its icons,
 * attaches them and lowers the promotion price when a cheaper one appears. Results are matched to
 * products by mpId, and products are changed in place.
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
 * Function: 处理营销结果
 */
@Component
public class PriceStockPromotionFlow implements IEasyFlow<PriceStockContext> {

    /**
     * Front promotion type codes compared with each single promotion to pick the seckill or
     * presale branch; other types only get the shared price, time and limit fields.
     */
    private static final Integer SEC_KILL           = 1012;//秒杀
    private static final Integer PRE_SALE             = 1022;//预售
    /**
     * Cache key prefix for presold counts, which are keyed by promotion id.
     */
    private static final String PREFIX_KEY = "PRICE_STOCK_PRE_SOLD_";

    @Resource
    private MerchantProductRemoteService merchantProductRemoteService;

    @Resource
    private OrderRemoteService orderRemoteService;

    @Resource
    private GeneralCacheManager generalCacheManager;

    /**
     * Single promotions must be applied first. The layered step keeps a product's promotion price
     * unless it finds a strictly lower one, while the single step overwrites it unconditionally,
     * so reversing the order would let a single price replace a lower layered price.
     */
    @Override
    public void onFlow(PriceStockContext context) {
        // 秒杀、预售属性和每日特卖价
        setSinglePromotionProperties(context, getSinglePromotions(context));

        // 数据分层营销
        setPromotionProperties(context, getPromotions(context));
    }

    // 获取单品营销活动
    private Map<Long, SinglePromotionRuleVO> getSinglePromotions(PriceStockContext context) {
        PromotionSearchBatchGetSingleMPPromotionsRequest request = new PromotionSearchBatchGetSingleMPPromotionsRequest();
        List<PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO> params = Lists.newArrayList();
        context.getProducts().forEach(product -> {
            PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO p = new PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO();
            p.setMpId(product.getMpId());
            // The price sent is the member price when one exists, otherwise the list price; the
            // list price always goes as the highest price. Example: list 100 and member 90 send
            // price 90 and highest price 100.
            p.setPrice(null != product.getMemberPrice() ? product.getMemberPrice() : product.getPrice());
            p.setHighestPrice(product.getPrice());
            params.add(p);
        });
        // The platform is set only when the app id is non-empty; Integer.valueOf throws
        // NumberFormatException for a non-numeric id.
        if (StringUtils.isNotEmpty(context.getJkAppId())) {
            request.setPlatform(Integer.valueOf(context.getJkAppId()));
        }
        request.setAreaCode(context.getAreaCode());
        request.setStoreId(context.getShopId());
        request.setChannelCode(context.getChannelCode());
        request.setMpPromotionListInput(params);
        // Asks for limit info so that total and per-person limits can be copied in
        // setSinglePromotionProperties.
        request.setLimitInfoFlag(true);
        // Visitors are queried without a user id.
        request.setUserId(SocialConstants.IS_VISITOR_1.equals(context.getIsVisitor()) ? null : context.getUserId());
        MPSinglePromotionListOutputDTO output = SoaSdk.invoke(request).copyTo(MPSinglePromotionListOutputDTO.class);
        if (null != output && CollectionUtils.isNotEmpty(output.getMpSinglePromotionMapOutput())) {
            // Duplicate mpIds keep the later entry. Null is returned when the reply is missing or
            // empty, which setSinglePromotionProperties treats as nothing to apply.
            return output.getMpSinglePromotionMapOutput().stream()
                    .collect(Collectors.toMap(SinglePromotionRuleVO::getMpId, Function.identity(), (v1, v2) -> v2));
        }
        return null;
    }

    /**
     * <pre>
     * 预售下单量，查询组合品共同占用量
     * 组合品共同占用商品时，普通商品下单后，需要加上相关组合商品预先占用的库存
     * </pre>
     */
    private List<Long> getMpIds(PriceStockContext context, SinglePromotionRuleVO single) {
        // The list always starts with the queried product's own mpId.
        List<Long> mpIds = Lists.newArrayList(single.getMpId());
        // For product types other than TYPE_OF_PRODUCT_0 and TYPE_OF_PRODUCT_2, the ids that the
        // merchant product lookup returns for this mpId and channel are added, so the presold
        // count also covers products that share its stock.
        if (!ProductConstant.TYPE_OF_PRODUCT_0.equals(single.getTypeOfProduct()) && !ProductConstant.TYPE_OF_PRODUCT_2.equals(single.getTypeOfProduct())) {
            List<MerchantProductListMerchantProductByPageResponse> products = merchantProductRemoteService.getMerchantProductInfo(null, mpIds, null, null, context.getChannelCode());
            if (CollectionUtils.isNotEmpty(products)) {
                mpIds.addAll(products.stream().map(MerchantProductListMerchantProductByPageResponse::getId).collect(Collectors.toList()));
            }
        }
        return mpIds;
    }

    private void setSinglePromotionProperties(PriceStockContext context, Map<Long, SinglePromotionRuleVO> singlePromotionMap) {
        if (MapUtils.isEmpty(singlePromotionMap)) {
            return;
        }
        context.getProducts().forEach(product -> {
            // Products without a single promotion keep their fields untouched.
            SinglePromotionRuleVO single = singlePromotionMap.get(product.getMpId());
            if (null != single) {
                product.setPromotionPrice(single.getPrice());
                if (null != product.getPromotionPrice()) {
                    // Preferential price is list price minus promotion price, e.g. 100 - 80 = 20.
                    product.setPreferentialPrice(product.getPrice().subtract(product.getPromotionPrice()));
                }
                product.setPromotionStartTime(single.getStartTime());
                product.setPromotionEndTime(single.getEndTime());
                PromotionLimitDTO limitInfo = single.getLimitInfo();
                if (null != limitInfo) {
                    product.setTotalLimitNum(limitInfo.getTotalLimitNum());
                    product.setIndividualLimitNum(limitInfo.getIndividualLimitNum());
                }
                product.setPromotionId(single.getPromotionId());
                if (SEC_KILL.equals(single.getFrontPromotionType())) {
                    product.setIsSeckill(1);
                }
                else if (PRE_SALE.equals(single.getFrontPromotionType())) {
                    // The presale flag is 2 when isCheckStock is 0, and 1 otherwise, including
                    // when it is null.
                    product.setIsPresell(Integer.valueOf(0).equals(single.getIsCheckStock()) ? 2 : 1);
                    product.setPresellDownPrice(single.getPresellDownPrice());
                    product.setPresellOffsetPrice(single.getPresellOffsetPrice());
                    product.setPresellTotalPrice(single.getPresellTotalPrice());
                    //用于判断是否可以下单 预售尾款下单
                    if (null != product.getPresellOffsetPrice() && null != product.getPresellTotalPrice()) {
                        // Balance payment is total minus offset, e.g. total 300 and offset 50 give
                        // 250; it stays unset if either value is null.
                        product.setBalancePayment(product.getPresellTotalPrice().subtract(product.getPresellOffsetPrice()));
                    }
                    // The presold count is looked up only when the context asks for it, since a
                    // cache miss costs a remote order count and possibly a product lookup.
                    if (context.isQueryPreSold()) {
                        //已预售数量
                        GeneralCacheManager.CacheResult<Long, Integer> cacheResult = generalCacheManager.getCaches(PREFIX_KEY, Lists.newArrayList(single.getPromotionId()));
                        Map<Long, Integer> cacheMap = cacheResult.getInCaches();
                        // On a miss, the count is taken from orders whose source code is the
                        // promotion id, across the ids from getMpIds. It is stored as 0 when the
                        // service returns null and written back under the prefix, with 5 as the
                        // last argument.
                        if (CollectionUtils.isNotEmpty(cacheResult.getNoCaches())) {
                            Integer preSold = orderRemoteService.countSoItemNumBySourceCode(String.valueOf(single.getPromotionId()), getMpIds(context, single));
                            cacheMap.put(single.getPromotionId(), null == preSold ? 0 : preSold);
                            generalCacheManager.addCaches(PREFIX_KEY, cacheMap, 5);
                        }
                        // Whether the cache hit or missed, the value now comes from cacheMap.
                        Integer preSold = cacheMap.get(single.getPromotionId());
                        // The promotion's bookNum is added on top, e.g. 40 counted plus 10 booked
                        // gives a booked number of 50.
                        if (null != single.getBookNum()) {
                            preSold = preSold + single.getBookNum();
                        }
                        product.setPresellBookedNum(preSold);
                    }
                }
            }
        });
    }

    private Map<Long, MPPromotionOutputDTO> getPromotions(PriceStockContext context) {
        PromotionSearchBatchGetMPPromotionsRequest request = new PromotionSearchBatchGetMPPromotionsRequest();
        List<PromotionSearchBatchGetMPPromotionsRequest.MPPromotionInputDTO> params = Lists.newArrayList();
        context.getProducts().forEach(product -> {
            PromotionSearchBatchGetMPPromotionsRequest.MPPromotionInputDTO p = new PromotionSearchBatchGetMPPromotionsRequest.MPPromotionInputDTO();
            p.setMpId(product.getMpId());
            params.add(p);
        });
        // Unlike the single-promotion request, only mpIds are sent per product. A blank app id
        // leaves the platform null, and parseInt throws on a non-numeric id.
        Integer platform = StringUtils.isBlank(context.getJkAppId()) ? null : Integer.parseInt(context.getJkAppId());
        request.setPlatform(platform);
        request.setAreaCode(context.getAreaCode());
        request.setStoreId(context.getShopId());
        request.setChannelCode(context.getChannelCode());
        request.setMpPromotionListInput(params);
        request.setUserId(SocialConstants.IS_VISITOR_1.equals(context.getIsVisitor()) ? null : context.getUserId());
        MPPromotionListOutputDTO output = SoaSdk.invoke(request).copyTo(MPPromotionListOutputDTO.class);
        // May return null, which setPromotionProperties skips.
        return null != output ? output.getMpPromotionMapOutput() : null;
    }

    /**
     * Reorders each product's promotion list in place and removes entries whose icon text repeats
     * the entry kept before them, so one label is shown once. The lists are changed inside the map
     * that setPromotionProperties then reads.
     */
    private void distinct(Map<Long, MPPromotionOutputDTO> promotionMap) {
        if (MapUtils.isEmpty(promotionMap)) {
            return;
        }
        for (Map.Entry<Long, MPPromotionOutputDTO> entry : promotionMap.entrySet()) {
            MPPromotionOutputDTO data = entry.getValue();
            if (CollectionUtils.isEmpty(data.getPromotionList())) {
                continue;
            }
            // Sorts by icon weight in ascending order; a missing or non-numeric weight counts as
            // 999, which moves such entries towards the end.
            Collections.sort(data.getPromotionList(), (p1, p2) -> {
                Integer w1 = NumberUtils.toInt(p1.getIconWeight(), 999);
                Integer w2 = NumberUtils.toInt(p2.getIconWeight(), 999);
                return w1.compareTo(w2);
            });
            PromotionDTO p1 = null;
            PromotionDTO p2 = null;
            // p1 is the last kept entry and p2 the one just read. On a match, it.remove() drops
            // p2, the last element returned, and p1 stays to be compared with the next entry.
            Iterator<PromotionDTO> it = data.getPromotionList().iterator();
            while (it.hasNext()) {
                if (null == p1) {
                    p1 = it.next();
                }
                if (it.hasNext()) {
                    p2 = it.next();
                }
                // When either text is blank, the pair is skipped and p1 does not move forward. A
                // single-element list ends here with p2 still null.
                if (null == p1 || null == p2 || StringUtils.isBlank(p1.getIconText()) || StringUtils.isBlank(p2.getIconText())) {
                    continue;
                }
                // Example with weights 1, 2, 3 and texts A, A, B: the second A is removed, then A
                // and B differ and B becomes p1.
                if (p1.getIconText().equals(p2.getIconText())) {
                    it.remove();
                }
                else {
                    p1 = p2;
                }
            }
        }
    }

    /**
     * Must run after setSinglePromotionProperties, because it compares against the promotion price
     * that step sets.
     */
    private void setPromotionProperties(PriceStockContext context, Map<Long, MPPromotionOutputDTO> promotionMap) {
        if (MapUtils.isEmpty(promotionMap)) {
            return;
        }
        distinct(promotionMap);
        context.getProducts().forEach(product -> {
            MPPromotionOutputDTO data = promotionMap.get(product.getMpId());
            if (null != data && CollectionUtils.isNotEmpty(data.getPromotionList())) {
                data.getPromotionList().forEach(promotion -> {
                    PromotionIconVO icon = transferToIcon(promotion);
                    if (null != icon) {
                        // Icons are appended in the sorted order from distinct, after any icons
                        // already on the product.
                        product.getPromotionIcon().add(icon);
                        product.getPromotionIconUrls().add(icon.getIconUrl());
                        product.getPromotionIconTexts().add(icon.getIconText());
                    }
                    // A promotion's price is taken when the product has none yet or when it is
                    // strictly lower. Example: a single price of 80 followed by layered prices 85
                    // and 75 leaves 75. When the product has no price and this promotion's price
                    // is null, null is set and a later promotion can still fill it.
                    boolean isValid = null == product.getPromotionPrice()
                            || (null != promotion.getPromPrice() && product.getPromotionPrice().compareTo(promotion.getPromPrice()) > 0);
                    if (isValid) {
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
     * Builds a display icon only when the promotion has an icon URL, or both icon text and a
     * background color. Otherwise it returns null, and no icon, URL or text is added for that
     * promotion.
     */
    private PromotionIconVO transferToIcon(PromotionDTO promotion) {
        boolean isValid = StringUtils.isNotBlank(promotion.getIconUrl()) || (StringUtils.isNotBlank(promotion.getIconText()) && StringUtils.isNotBlank(promotion.getBgColor()));
        if (!isValid) {
            return null;
        }
        PromotionIconVO icon = new PromotionIconVO();
        icon.setIconText(promotion.getIconText());
        icon.setIconUrl(promotion.getIconUrl());
        // Uses the same 999 default for a missing or non-numeric weight as the sort in distinct.
        icon.setWeight(NumberUtils.toInt(promotion.getIconWeight(), 999));
        icon.setBgColor(promotion.getBgColor());
        icon.setFontColor(promotion.getFontColor());
        return icon;
    }

}

/*
 * Static helpers that fill product view objects in place from remote stock, price, promotion and
 * combo-price data, and build a few result maps and lists along the way. Stock rows go through
 * transferToSeriesStock into a map keyed by item or parent product id, and updateStock turns that
 * map into a stock number and display settings on each ProductBaseVO. Price and promotion helpers
 * overwrite price fields, while updateSinglePromotionInfo and updatePreSellInfo set presell flags
 * that updateStock reads, so presell data must be applied before stock to get the unlimited-stock
 * value. Request-scoped values are read from SystemContext and feature switches from GlobalConfig.
 */
package com.calvatro.social.business.utils;

import com.calvatro.social.utils.BeanMapper;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.social.business.constant.ProductConstant;
import com.calvatro.social.business.remote.MerchantProductRemoteService;
import com.calvatro.social.business.remote.OrderRemoteService;
import com.calvatro.social.model.dto.trial.RoundPriceDTO;
import com.calvatro.social.model.enums.ConfigFileEnum;
import com.calvatro.social.model.remote.other.dto.vo.SinglePromotionRuleVO;
import com.calvatro.social.model.remote.price.MerchantProductPromotionDTO;
import com.calvatro.social.model.vo.global.remote.MerchantProductPriceDTO;
import com.calvatro.social.model.remote.product.MerchantProductStockDTO;
import com.calvatro.social.model.remote.promotion.dto.output.MPSinglePromotionListOutputDTO;
import com.calvatro.social.model.vo.ProductPicVO;
import com.calvatro.social.model.vo.ProductPriceStockVO;
import com.calvatro.social.model.vo.ProductVO;
import com.calvatro.social.model.vo.ProductVideoVO;
import com.calvatro.social.model.vo.PromotionRuleVO;
import com.calvatro.social.model.vo.PromotionVO;
import com.calvatro.social.model.vo.StockShowModeValueVO;
import com.calvatro.social.model.vo.global.ProductBaseVO;
import com.calvatro.social.model.vo.global.PromotionIconVO;
import com.calvatro.social.model.vo.global.SeriesStock;
import com.calvatro.social.model.vo.global.StockShowModeEnum;
import com.calvatro.social.model.vo.global.remote.ProductBaseDTO;
import com.calvatro.social.model.vo.global.remote.VideoPO;
import com.calvatro.social.model.vo.input.product.CombineProductPriceInVO;
import com.calvatro.social.model.vo.output.product.IngredientVO;
import com.calvatro.social.model.vo.output.product.MpCombinePriceOutVO;
import com.calvatro.social.model.vo.output.product.PriceMpChargingGroupOutVO;
import com.calvatro.social.model.vo.output.product.PriceMpChargingOutVO;
import com.calvatro.social.model.vo.output.product.PriceMpCombineGroupOutVO;
import com.calvatro.social.model.vo.output.product.PriceMpCombineOutVO;
import com.calvatro.social.model.vo.promotion.PromotionPatchCutVO;
import com.calvatro.social.model.vo.remote.ProductMedicalAndTypeInfoVO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.social.utils.GlobalConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import ody.soa.SoaSdk;
import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;
import ody.soa.product.response.StockListMulStoreAvailableStockNumByParamResponse;
import ody.soa.promotion.request.PromotionConfRequest;
import ody.soa.promotion.response.PromotionConfViewResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cglib.beans.BeanCopier;

/**
 * Stateless holder of static conversion methods; every method writes into the objects it is given
 * instead of returning copies, except the list and map builders.
 */
public class ProductConvertUtils {
    
    /**
     * Shared logger, used only to warn when fake stock is applied.
     */
    private static Logger logger = LoggerFactory.getLogger(ProductConvertUtils.class);
    /**
     * Stock shown for presell products flagged as unlimited (isPresell == 2), regardless of the
     * real count.
     */
    private static final long LARGE_STOCK = 99999L;
    /**
     * Promotion type treated as the buy-N discount when checking the first promotion rule in
     * updatePromotionIcon.
     */
    private static final Integer PROMOTION_FULLNUM_DISCOUNT = 3;

    /**
     * Applies stock to every product in the map and returns the same VO instances as a list in the
     * map's iteration order; a null product map gives an empty list.
     */
    public static List<ProductBaseVO> convertToProductBaseVOList(Map<Long, ProductBaseVO> productMap,
                                                                 Map<Long, SeriesStock> stockMap,
                                                                 boolean useFakeStock){
        List<ProductBaseVO> list = new ArrayList<>(productMap == null ? 0 : productMap.size());
        if (productMap == null) return list;
        for (Map.Entry<Long, ProductBaseVO> entry : productMap.entrySet()){
            ProductBaseVO productVO = entry.getValue();
            // 库存
            updateStock(productVO, stockMap, useFakeStock);
            list.add(productVO);
        }

        return list;
    }

    /**
     * Builds a stock DTO from one of two sources and hands it to the two-argument updateStock.
     * With useFakeStock every product gets 10 real and 0 frozen. Otherwise the series total for
     * the product's mpId is used with frozen fixed at 0; if the mpId is absent the DTO keeps null
     * counts, which the next step turns into 0.
     */
    public static void updateStock(ProductBaseVO productVO, Map<Long, SeriesStock> stockMap, boolean useFakeStock) {
        MerchantProductStockDTO stock = new MerchantProductStockDTO();
        if (useFakeStock) {
            stock.setRealStockNum(10L);
            stock.setRealFrozenStockNum(0L);

            logger.warn("use fake stock for mpId: {}", productVO.getMpId());
        } else {
            if (stockMap != null && stockMap.containsKey(productVO.getMpId())) {
                SeriesStock stocks = stockMap.get(productVO.getMpId());
                if(stocks != null) {
                    stock.setRealStockNum(stocks.getTotalStockNum());
                    stock.setRealFrozenStockNum(0L);
                };
            }
        }
        // Delegating even when no stock was found keeps the display-mode fields and the zero
        // default in one place.
        updateStock(productVO, stock);
    }

    /**
     * Copies the stock display rule from the request context onto the VO, then sets stockNum as
     * available stock clamped at zero. Example: real 10, frozen 3 gives 7; real 2, frozen 5 gives
     * 0; missing counts are read as 0.
     */
    public static void updateStock(ProductBaseVO vo, MerchantProductStockDTO stock) {
        //库存显示规则从上下文获取
        String stockShowModeValue = SystemContext.get("stock_show_mode_value");
        // The context value may be absent or the literal text "null"; in both cases the VO's
        // display mode, max and min are left as they were.
        if (vo != null && stockShowModeValue != null && !"null".equals(stockShowModeValue)) {
            StockShowModeValueVO stockShowModeValueVO = JsonHelper.json2Bean(stockShowModeValue, StockShowModeValueVO.class);
            Integer modeInt = stockShowModeValueVO.getMode();
            // The JSON mode integer is used as an ordinal into StockShowModeEnum, so it must lie
            // within the enum's range.
            StockShowModeEnum mode = StockShowModeEnum.values()[modeInt];
            //库存最大值（库存阈值）
            Long max = stockShowModeValueVO.getMax();
            //库存最小值
            Long min = stockShowModeValueVO.getMin();

            vo.setStockShowMode(mode);
            vo.setStockMax(max);
            vo.setStockMin(min);
        }

        if (vo != null && stock != null) {
            Long count = Math.max(Optional.fromNullable(stock.getRealStockNum()).or(0L)
                    - Optional.fromNullable(stock.getRealFrozenStockNum()).or(0L), 0);
            //预售商品如果无限库存不管其库存数量, 库存直接返回99999
            if (vo.getIsPresell() != null && vo.getIsPresell() == 2) {
                vo.setStockNum(LARGE_STOCK);
            } else {
                vo.setStockNum(count);
            }
        } else if (vo != null) {
            vo.setStockNum(0L);
        }
    }

    /**
     * Fills a full ProductVO: base fields first through the shared converter, then the first
     * main-image video and the carousel pictures. A null vo is replaced by a new one; dto must be
     * non-null because its lists are read directly.
     */
    public static ProductVO convertProductBaseDTOToProductBaseVO(ProductBaseDTO dto, ProductVO vo) {
        if (vo == null) {
            vo = new ProductVO();
        }

        // The result is cast back to ProductVO, so the base converter has to return a ProductVO
        // when given one.
        vo = (ProductVO) convertProductBaseDTOToProductBaseVO(dto, (ProductBaseVO) vo);
        // 主图视频
        if (CollectionUtils.isNotEmpty(dto.getVideoPOs())) {
            // Only the first video is shown; further videos in the list are ignored.
            VideoPO videoPo = dto.getVideoPOs().get(0);
            ProductVideoVO videoVO = new ProductVideoVO();
            // 移动hd图
            videoVO.setPicUrl(videoPo.getMobileHdThumbnailUrl());
            videoVO.setVideoUrl(videoPo.getMobileHdUrl());

            // pc图
            videoVO.setPcPicUrl(videoPo.getPcThumbnailUrl());
            videoVO.setPcVideoUrl(videoPo.getPcUrl());

            //小程序视频需要
            videoVO.setMobileLdUrl(videoPo.getMobileLdUrl());
            videoVO.setMobileLdThumbnailUrl(videoPo.getMobileLdThumbnailUrl());

            vo.setVideo(videoVO);
        }

        // 轮播图
        if (CollectionUtils.isNotEmpty(dto.getPicturePOs())) {
            // Pictures are replaced only when the DTO has some, so an empty DTO list keeps any
            // pictures already on the VO.
            vo.setPics(BeanMapper.mapList(dto.getPicturePOs(), ProductPicVO.class));
        }

        return vo;
    }

    /**
     * Overload for plain base VOs, delegating the field mapping to
     * ProductBaseDTOToProductBaseVoFunction.
     */
    public static ProductBaseVO convertProductBaseDTOToProductBaseVO(ProductBaseDTO dto, ProductBaseVO vo) {
        return ProductBaseDTOToProductBaseVoFunction.convert(dto, vo);
    }

    /**
     * Sets price and tax from a plain price DTO; a missing price becomes zero and leaves tax
     * untouched. Example: price 100 with post-tax rate 0.1 gives tax 10; a missing rate gives tax
     * 0.
     */
    public static void updatePrice(ProductBaseVO vo, MerchantProductPriceDTO price) {
        if (vo != null && price != null) {
            vo.setPrice(Optional.fromNullable(price.getMerchantProductPrice()).or(BigDecimal.ZERO));
            if(price.getMerchantProductPrice() != null) {
                vo.setTax(price.getMerchantProductPrice().multiply(Optional.fromNullable(price.getPostTaxRate()).or(BigDecimal.ZERO)));
            }
        }
    }

    /**
     * Copies promotion pricing onto the VO. The shown price is the original price, lowered to the
     * lowest price when that is smaller, and preferential price is merchant price minus promotion
     * price. Example: merchant 100, promotion 80 gives 20; original 100 with lowest 90 shows 90.
     */
    public static void updateProductPromotion(ProductBaseVO vo, MerchantProductPromotionDTO price, Long companyId, Integer promotionType) {
        if (vo != null && price != null) {
            // Writes zero back into the caller's DTO so the tax and preferential calculations
            // below can multiply and subtract without a null check.
            if(price.getMerchantProductPrice() == null) {
                price.setMerchantProductPrice(BigDecimal.ZERO);
            }
            vo.setPrice(price.getOriginalPrice());
            vo.setMarketPrice(price.getMarketPrice());
            //含税价格
            vo.setTax(price.getMerchantProductPrice().multiply(Optional.fromNullable(price.getPostTaxRate()).or(BigDecimal.ZERO)));
            vo.setPromotionType(price.getPromotionType());
            vo.setPromotionPrice(price.getPromotionPrice());
            // The promotion id is copied only when no promotion type filter was passed in.
            if(null == promotionType) {
                vo.setPromotionId(price.getPromotionId());
            }
            vo.setPreferentialPrice(price.getMerchantProductPrice().subtract(
                    Optional.fromNullable(price.getPromotionPrice()).or(BigDecimal.ZERO)));
            vo.setPromotionStartTime(price.getPromotionStartTime());
            vo.setPromotionEndTime(price.getPromotionEndTime());
            vo.setMemberPrice(price.getMemberPrice());
            vo.setRecommendRetailPrice(price.getRecommendRetailPrice());

            // Member price text is shown only with a member price, a member type and the
            // member.product.enable switch on; the type-specific key is tried first and the
            // generic member.product key is the fallback when it is blank.
            if (price.getMemberPrice() != null && StringUtils.isNotBlank(price.getMemberType())
                    && Boolean.TRUE.equals(GlobalConfig.getBooleanConfigValue(ConfigFileEnum.CONFIG, "member.product.enable"))) {
                vo.setAvailablePriceText(GlobalConfig.getConfigValue(ConfigFileEnum.CONFIG, "member.product." + price.getMemberType()));
                if (StringUtils.isBlank(vo.getAvailablePriceText())) {
                    vo.setAvailablePriceText(GlobalConfig.getConfigValue(ConfigFileEnum.CONFIG, "member.product"));
                }
            }
            //秒杀
            if (price.getPromotionType() != null && price.getPromotionType() == 1012){
                vo.setIsSeckill(1);
            }
            //最低价 < 价格时使用最低价
            if(price.getLowestPrice() != null && vo.getPrice() != null && price.getLowestPrice().compareTo(vo.getPrice()) < 0){
                vo.setPrice(price.getLowestPrice());
            }
            vo.setHighestPrice(price.getHighestPrice());
            //设置倍数
            vo.setOrderMultiple(price.getOrderMultipleNum());
            //设置最小购买数量
            vo.setOrderStartNum(price.getOrderStartNum());
        }
    }

    /**
     * 商品预热的促销信息更新
     * @param vo
     * @param price
     * @param companyId
     */
    public static void updateForcastProductPromotion(ProductBaseVO vo, MerchantProductPromotionDTO price, Long companyId) {
        if (vo != null && price != null) {
            vo.setForcastPromotionType(price.getPromotionType());
            vo.setForcastPromotionPrice(price.getPromotionPrice());
            vo.setForcastPromotionId(price.getPromotionId());
            BigDecimal merchantProductPrice = null;
            if(price.getMerchantProductPrice() != null) {
                merchantProductPrice = price.getMerchantProductPrice();
            } else if(price.getPriceSheet() != null && price.getPriceSheet().getPrice() != null) {
                merchantProductPrice = price.getPriceSheet().getPrice();
            }

            if(null != merchantProductPrice){
                vo.setForcastPreferentialPrice(merchantProductPrice.subtract(
                        Optional.fromNullable(price.getPromotionPrice()).or(BigDecimal.ZERO)));
            }

            vo.setForcastPromotionStartTime(price.getPromotionStartTime());
            vo.setForcastPromotionEndTime(price.getPromotionEndTime());
        }
    }

    /**
     * Adds promotion icons, promotion types, the best promotion price and buy-N discount to
     * products. A product is processed when the remote promotion config flag is 1 or when its mpId
     * is not in medicalTypeIds; otherwise its entry is dropped from a working copy. medicalTypeIds
     * and productMedicalAndTypeVo must be non-null once the icon map is non-empty.
     */
    public static void updatePromotionIcon(Map<Long, PromotionPatchCutVO> promotionIconText, Map<Long, ProductBaseVO> productMap, List<Long> medicalTypeIds ,ProductMedicalAndTypeInfoVO productMedicalAndTypeVo){
        if(promotionIconText != null && !promotionIconText.isEmpty()){
            PromotionConfRequest input = new PromotionConfRequest();
            // One remote config call is made per invocation, before the loop, and its flag applies
            // to every product.
            PromotionConfViewResponse invoke = SoaSdk.invoke(input);
            // Iterating a ConcurrentHashMap copy lets entries be removed inside the loop without a
            // ConcurrentModificationException; the caller's map is not changed by those removals.
            ConcurrentHashMap<Long, PromotionPatchCutVO> newPromotionInfoWithIconText = new ConcurrentHashMap<>(promotionIconText);
            for (Map.Entry<Long, PromotionPatchCutVO> entry : newPromotionInfoWithIconText.entrySet()) {
                        Long mpId = entry.getKey();
                    // Example: with flag 0 and medicalTypeIds [5], product 5 is skipped and
                    // removed from the copy while product 6 is processed.
                    if((invoke!=null && invoke.getFlag()!=null && invoke.getFlag()==1) || !medicalTypeIds.contains(mpId)){
                        PromotionPatchCutVO promotionPatchCutVO = entry.getValue();
                        if(CollectionUtils.isNotEmpty(promotionPatchCutVO.getPromotionVOList()) && productMap.get(entry.getKey())!=null){
                            ProductBaseVO productBaseVO = productMap.get(entry.getKey());
                            // 特殊处理 清除被打上每日降价的预售信息
                            if (promotionPatchCutVO.isHasPathCut()) {
                                productBaseVO.setIsPresell(null);
                                productBaseVO.setPresellDownPrice(null);
                                productBaseVO.setPresellOffsetPrice(null);
                                productBaseVO.setPresellTotalPrice(null);
                                productBaseVO.getPromotionIcon().clear();
                            }
                            List<Integer> promotionTypeList = new ArrayList<>();
                            // One copier per product maps same-named properties from PromotionVO
                            // to PromotionIconVO without a converter.
                            BeanCopier bc = BeanCopier.create(PromotionVO.class,PromotionIconVO.class,false);
                            for (PromotionVO promotionVO : promotionPatchCutVO.getPromotionVOList()) {
                                // An icon is added when there is an icon URL, or both a background
                                // color and icon text; other promotions still contribute their
                                // type and price.
                                if(promotionVO.getIconUrl() != null || (promotionVO.getBgColor() != null && promotionVO.getIconText() != null)) {
                                    PromotionIconVO icon = new PromotionIconVO();
                                    bc.copy(promotionVO,icon,null);
                                    productBaseVO.getPromotionIcon().add(icon);
                                }
                                if (Objects.nonNull(promotionVO.getPromotionType())) {
                                    promotionTypeList.add(promotionVO.getPromotionType());
                                }
                                // Without patch cut the lowest promotion price wins: prices 30
                                // then 25 then 28 leave 25. With patch cut each promotion price
                                // overwrites the previous one, so the last non-null one remains.
                                if(promotionVO.getPromPrice() != null) {
                                    if (promotionPatchCutVO.isHasPathCut()) {
                                        // 是否包含补差(干预价格)
                                        productBaseVO.setPromotionPrice(promotionVO.getPromPrice());
                                    } else if (productBaseVO.getPromotionPrice() == null ||
                                            productBaseVO.getPromotionPrice().compareTo(promotionVO.getPromPrice()) > 0) {
                                        // 取最低的促销价
                                        productBaseVO.setPromotionPrice(promotionVO.getPromPrice());

                                    }
                                }
                                // 满N件优惠
                                if (PROMOTION_FULLNUM_DISCOUNT.equals(promotionVO.getPromotionType())
                                        && CollectionUtils.isNotEmpty(promotionVO.getPromotionRuleList()) && ((PromotionRuleVO) promotionVO.getPromotionRuleList().get(0)).getContentType().equals(2)) {
                                    productBaseVO.setPromotionDiscount(((PromotionRuleVO) promotionVO.getPromotionRuleList().get(0)).getContentValue());
                                }
                            }
                            productBaseVO.setPromotionTypeList(promotionTypeList);

                            // 套餐不展示套餐的促销角标和图片
                            List<Long> productCombineList = productMedicalAndTypeVo.getProductCombineMap();
                            if(CollectionUtil.isNotEmpty(productCombineList)){
                                if(productCombineList.contains(entry.getKey())){
                                    productBaseVO.setPromotionIcon(new HashSet<>());
                                    productBaseVO.setPromotionIconTexts(new ArrayList<>());
                                    productBaseVO.setPromotionIconUrls(new ArrayList<>());
                                }
                            }

                        }
                    }else{
                        newPromotionInfoWithIconText.remove(mpId);
                    }
            }
        }
    }

    /**
     * Applies single-product promotion rules to matching products: promotion price, highest price,
     * times, flash-sale flag, sale limits, front promotion type, active status and presell data.
     * Rules without an mpId or without a product in the map are ignored.
     */
    public static void updateSinglePromotionInfo(MPSinglePromotionListOutputDTO singlePromotionListOutputDTO, Map<Long, ProductBaseVO> productMap,
                                                 OrderRemoteService orderRemoteService, MerchantProductRemoteService merchantProductRemoteService){
        if(singlePromotionListOutputDTO!=null && CollectionUtils.isNotEmpty(singlePromotionListOutputDTO.getMpSinglePromotionMapOutput())){
            List<SinglePromotionRuleVO> singlePromotionRuleVos = singlePromotionListOutputDTO.getMpSinglePromotionMapOutput();
            for (SinglePromotionRuleVO singlePromotionRuleVO : singlePromotionRuleVos) {
                if(singlePromotionRuleVO.getMpId()!=null && productMap.get(singlePromotionRuleVO.getMpId())!=null){
                    ProductBaseVO productBaseVO = productMap.get(singlePromotionRuleVO.getMpId());

                    // A rule is skipped when the product already has a start time and the rule
                    // starts at the same time or later, so the earliest-starting rule is kept.
                    // Example: existing start 10:00, rule at 11:00 is skipped, rule at 09:00 is
                    // applied. The rule's start time must be non-null here.
                    if(productBaseVO.getPromotionStartTime() != null && singlePromotionRuleVO.getStartTime().compareTo(productBaseVO.getPromotionStartTime()) != -1){
                        continue;
                    }

                    if(singlePromotionRuleVO.getPrice()!=null){
                        productBaseVO.setPromotionPrice(singlePromotionRuleVO.getPrice());
                    }
                    if(singlePromotionRuleVO.getHighestPrice()!=null){
                        productBaseVO.setHighestPrice(singlePromotionRuleVO.getHighestPrice());
                    }
                    if(singlePromotionRuleVO.getStartTime()!=null){
                        productBaseVO.setPromotionStartTime(singlePromotionRuleVO.getStartTime());
                    }
                    if(singlePromotionRuleVO.getEndTime()!=null){
                        productBaseVO.setPromotionEndTime(singlePromotionRuleVO.getEndTime());
                    }
                    //秒杀
                    if (singlePromotionRuleVO.getFrontPromotionType() != null && singlePromotionRuleVO.getFrontPromotionType() == 1012){
                        productBaseVO.setIsSeckill(1);
                    }
                    //限售相关字段赋值
                    if(singlePromotionRuleVO.getLimitInfo() != null){
                        productBaseVO.setTotalLimitNum(singlePromotionRuleVO.getLimitInfo().getTotalLimitNum());
                        productBaseVO.setIndividualLimitNum(singlePromotionRuleVO.getLimitInfo().getIndividualLimitNum());
                        productBaseVO.setAllSaleCount(singlePromotionRuleVO.getLimitInfo().getAllSaleCount());
                        productBaseVO.setLimitNum(singlePromotionRuleVO.getLimitInfo().getLimitNum());
                        productBaseVO.setOrderLimit(singlePromotionRuleVO.getLimitInfo().getOrderLimit());
                    }
                    //前台促销类型
                    if(singlePromotionRuleVO.getFrontPromotionType()!=null){
                        productBaseVO.setFrontPromotionType(singlePromotionRuleVO.getFrontPromotionType());
                    }

                    // Status 1 means now lies within start and end, both ends inclusive; outside
                    // that range the status is left unchanged, not reset.
                    if(singlePromotionRuleVO.getStartTime().compareTo(new Date())!=1 && singlePromotionRuleVO.getEndTime().compareTo(new Date()) != -1){
                        productBaseVO.setPromotionStatus(1);
                    }
                    // The promotion id is always overwritten by the applied rule, unlike the
                    // null-guarded fields above.
                    productBaseVO.setPromotionId(singlePromotionRuleVO.getPromotionId());
                    updatePreSellInfo(singlePromotionRuleVO, productBaseVO, orderRemoteService, merchantProductRemoteService);
                }
            }

        }
    }

    /**
     * Sets presell fields when the front promotion type is 1022. The flag is 1, or 2 when the rule
     * does not check stock, which updateStock then shows as 99999. Balance payment is total minus
     * deposit offset: total 300, offset 50 gives 250.
     */
    public static void updatePreSellInfo(SinglePromotionRuleVO singlePromotionRuleVO, ProductBaseVO productBaseVO,
                                         OrderRemoteService orderRemoteService, MerchantProductRemoteService merchantProductRemoteService){
        //预售信息赋值
        if(singlePromotionRuleVO.getFrontPromotionType() != null && singlePromotionRuleVO.getFrontPromotionType() == 1022){
            productBaseVO.setIsPresell(1);
            // 若是无限库存
            if (singlePromotionRuleVO.getIsCheckStock() != null && singlePromotionRuleVO.getIsCheckStock() == 0) {
                productBaseVO.setIsPresell(2);
            }
            productBaseVO.setPresellFinalStartTime(singlePromotionRuleVO.getPresellFinalStartTime());
            productBaseVO.setPresellFinalEndTime(singlePromotionRuleVO.getPresellFinalEndTime());
            productBaseVO.setDeliveryTime(singlePromotionRuleVO.getDeliveryTime());
            productBaseVO.setPresellDownPrice(singlePromotionRuleVO.getPresellDownPrice());
            productBaseVO.setPresellOffsetPrice(singlePromotionRuleVO.getPresellOffsetPrice());
            productBaseVO.setPresellTotalPrice(singlePromotionRuleVO.getPresellTotalPrice());
            if (productBaseVO.getPresellTotalPrice() != null && productBaseVO.getPresellOffsetPrice() != null) {
                BigDecimal balancePayment = productBaseVO.getPresellTotalPrice().subtract(productBaseVO.getPresellOffsetPrice());
                productBaseVO.setBalancePayment(balancePayment);
            }

            // Booked quantity is computed only when an order service is passed; without it
            // presellBookedNum is left as it was.
            if (null != orderRemoteService) {
                // 某促销下的套装预约量应该为自己和子商品预约量的总和, 而非与单品预约量隔离开来
                List<Long> querySoItemNumMpIds = Lists.newArrayList(singlePromotionRuleVO.getMpId());
                // For product types other than TYPE_OF_PRODUCT_0 and TYPE_OF_PRODUCT_2, child
                // product ids are fetched and added so a set's booked count includes its children;
                // in that case merchantProductRemoteService must be non-null.
                if (!(ProductConstant.TYPE_OF_PRODUCT_0.equals(singlePromotionRuleVO.getTypeOfProduct())) &&
                        !(ProductConstant.TYPE_OF_PRODUCT_2.equals(singlePromotionRuleVO.getTypeOfProduct()))) {
                    // 查询子商品id
                    List<MerchantProductListMerchantProductByPageResponse> merchantProductInfoList =
                            merchantProductRemoteService.getMerchantProductInfo(null, Lists.newArrayList(singlePromotionRuleVO.getMpId()),
                                    null, null, ChannelUtils.getChannelCode());
                    if (CollectionUtils.isNotEmpty(merchantProductInfoList)) {
                        querySoItemNumMpIds.addAll(Collections3.extractToList(merchantProductInfoList, "id"));
                    }
                }
                // Orders are counted by the promotion id used as source code across the product
                // and any children, then the rule's bookNum is added. Example: 12 counted plus
                // bookNum 5 gives 17; nothing counted with bookNum 5 gives 5.
                Integer bookedNum = orderRemoteService.countSoItemNumBySourceCode(singlePromotionRuleVO.getPromotionId().toString(), querySoItemNumMpIds);
                if(singlePromotionRuleVO.getBookNum()!=null){
                    if(bookedNum==null){
                        bookedNum = singlePromotionRuleVO.getBookNum().intValue();
                    }else{
                        bookedNum = bookedNum + singlePromotionRuleVO.getBookNum().intValue();
                    }
                }
                productBaseVO.setPresellBookedNum(bookedNum);
            }
        }
    }

    /**
     * Returns the stricter of two purchase limits where null or -1 means unlimited, and -1 again
     * when both are unlimited. Examples: (10, 3) gives 3; (null, 5) gives 5; (-1, null) gives -1.
     * A real limit of exactly 99999999 is also reported as -1.
     */
    public static Integer takenRealLimit(Integer productLimit, Integer promLimit) {
        int maxLimit = 99999999;
        if(productLimit==null || productLimit == -1){
            productLimit = maxLimit;
        }
        if( promLimit == null || promLimit == -1){
            promLimit = maxLimit;
        }
        int minLimit = Math.min(productLimit, promLimit);
        if(minLimit == maxLimit){
            minLimit = -1;
        }
        return minLimit;
    }



    /**
     * 将普通商品价格封装会vo
     * @param productPirceDtos
     * @param productMap
     * @param promotionType
     * @return
     */
    public static Map<Long,RoundPriceDTO> updateProductPrice(List<MerchantProductPromotionDTO> productPirceDtos, Map<Long, ProductBaseVO> productMap, Integer promotionType) {
        Map<Long,RoundPriceDTO> priceMap = new HashMap<Long,RoundPriceDTO>();
        if(CollectionUtils.isNotEmpty(productPirceDtos)) {
            for(MerchantProductPromotionDTO productPirceDTO : productPirceDtos) {
                ProductBaseVO productVO = productMap.get(productPirceDTO.getMerchantProductId());
                if (productVO != null && productVO.getMpId() != null) {
                    // The company id comes from the request context.
                    updateProductPromotion(productVO, productPirceDTO, SystemContext.getCompanyId(), promotionType);
                    priceMap.put(productVO.getMpId(), new RoundPriceDTO(productVO.getAvailablePrice(), productVO.getHighestPrice()));
                }
            }
        }
        return priceMap;
    }

    /**
     * 将子商品的促销活动、价格信息、库存信息上下架标识 整合  对象转换
     * 组合商品（套装商品）
     *
     * @param combineProductVO
     * @param combineProductPrice
     * @return
     */
    public static List<ProductPriceStockVO> transferToProductPriceStockList(CombineProductPriceInVO combineProductVO, List<MpCombinePriceOutVO> combineProductPrice) {
        List<ProductPriceStockVO> result = new ArrayList<>();
        if (Collections3.isEmpty(combineProductPrice)) {
            return Collections.emptyList();
        }
        //处理套装的分组
        List<Long> groupIds = new ArrayList<>();
        for (CombineProductPriceInVO priceInVO : combineProductVO.getChildMp()) {
            if (!groupIds.contains(priceInVO.getGroupId())) {
                groupIds.add(priceInVO.getGroupId());
            }
        }
        if (Collections3.isEmpty(groupIds)) {
            return Collections.emptyList();
        }
        for (MpCombinePriceOutVO mpCombinePrice : combineProductPrice) {
            BigDecimal price = mpCombinePrice.getSalePriceWithTax();
            ProductPriceStockVO productPriceStockVO = new ProductPriceStockVO();
            productPriceStockVO.setMpId(mpCombinePrice.getId());
            productPriceStockVO.setPrice(price);
            productPriceStockVO.setMarketPrice(mpCombinePrice.getMarketPrice());
            List<PriceMpCombineGroupOutVO> mpCombineGroupList = mpCombinePrice.getPriceMpCombineGroupOutVOList();
            // A combo with no priced groups is left out of the result entirely, not returned with
            // an empty child list.
            if (Collections3.isEmpty(mpCombineGroupList)) {
                continue;
            }
            //过滤掉不是请求下单商品的组id
            Map<Long, List<CombineProductPriceInVO>> combineProductVoMap = Collections3.partitionByProperty(combineProductVO.getChildMp(), "groupId");
            //key mpGroupId
            Map<Long, PriceMpCombineGroupOutVO> mpCombineGroupMap = Collections3.extractToMap(mpCombineGroupList, "id");

            List<ProductPriceStockVO> childProduct = new ArrayList<>();
            BigDecimal childFloatPrice = BigDecimal.ZERO;
            //根据请求下单的子产品分组进行复制
            for (Long groupId : groupIds) {
                PriceMpCombineGroupOutVO priceMpCombineGroup = mpCombineGroupMap.get(groupId);
                List<CombineProductPriceInVO> combineProductPriceInVos = combineProductVoMap.get(groupId);
                if (priceMpCombineGroup == null || Collections3.isEmpty(combineProductPriceInVos)) {
                    continue;
                }
                List<PriceMpCombineOutVO> priceMpCombineList = priceMpCombineGroup.getPriceMpCombineOutVOList();
                if (Collections3.isEmpty(priceMpCombineList)) {
                    continue;
                }
                Map<Long, PriceMpCombineOutVO> priceMpCombineOutVoMap = Collections3.extractToMap(priceMpCombineList, "subMpId");
                Map<Long, List<CombineProductPriceInVO>> combineProductPriceMap = Collections3.partitionByProperty(combineProductPriceInVos, "mpId");
                for (Map.Entry<Long, List<CombineProductPriceInVO>> entry : combineProductPriceMap.entrySet()) {
                    List<CombineProductPriceInVO> vos = combineProductPriceMap.get(entry.getKey());
                    // Each requested item produces its own child entry, so two request lines for
                    // the same mpId in one group give two children.
                    for (CombineProductPriceInVO vo : vos) {
                        PriceMpCombineOutVO priceMpCombine = priceMpCombineOutVoMap.get(entry.getKey());
                        if (priceMpCombine == null) {
                            continue;
                        }
                        ProductPriceStockVO child = new ProductPriceStockVO();
                        child.setMpId(priceMpCombine.getSubMpId());
                        //子商品市场价格 用于展示
                        child.setMarketPrice(priceMpCombine.getMarketPrice());
                        child.setGroupId(groupId);
                        child.setPrice(priceMpCombine.getSalePriceWithTax());
                        //子商品浮动金额
                        child.setSubAddPrice(priceMpCombine.getSubAddPrice());

                        // 如果该子商品没有加购品
                        if (Collections3.isEmpty(priceMpCombine.getPriceMpChargingGroupOutVOList())) {
                            // A child with no add-on groups adds its float amount times its
                            // quantity; a missing amount counts as 0 and a missing quantity as 1.
                            childProduct.add(child);
                            childFloatPrice = childFloatPrice.add(priceMpCombine.getSubAddPrice() == null ? BigDecimal.ZERO : priceMpCombine.getSubAddPrice().multiply(BigDecimal.valueOf(java.util.Optional.ofNullable(vo.getMpNum()).orElse(1))));
                            continue;
                        }
                        // 加购品
                        List<IngredientVO> ingredients = new ArrayList<>();
                        BigDecimal ingredientFloatPrice = BigDecimal.ZERO;

                        // A missing quantity counts as 1 for both the ingredient and the float
                        // amounts below.
                        Integer mpNum = java.util.Optional.ofNullable(vo.getMpNum()).orElse(1);

                        //配料浮动金额
                        if (Collections3.isNotEmpty(vo.getIngredients()) && Collections3.isNotEmpty(priceMpCombine.getPriceMpChargingGroupOutVOList())) {
                            Map<Long, List<IngredientVO>> ingredientGroupMap = Collections3.partitionByProperty(vo.getIngredients(), "groupId");
                            Map<Long, PriceMpChargingGroupOutVO> mpChargingGroupMap = Collections3.extractToMap(priceMpCombine.getPriceMpChargingGroupOutVOList(), "id");
                            for (Map.Entry<Long, List<IngredientVO>> ingredientGroupEntry : ingredientGroupMap.entrySet()) {

                                PriceMpChargingGroupOutVO mpChargingGroup = mpChargingGroupMap.get(ingredientGroupEntry.getKey());
                                if (mpChargingGroup == null) {
                                    continue;
                                }
                                mpChargingGroup.getId();
                                if (Collections3.isEmpty(mpChargingGroup.getPriceMpChargingOutVOList())) {
                                    continue;
                                }
                                Map<Long, PriceMpChargingOutVO> priceMpChargingMap = Collections3.extractToMap(mpChargingGroup.getPriceMpChargingOutVOList(), "id");

                                List<IngredientVO> ingredientVos = ingredientGroupEntry.getValue();
                                if (Collections3.isEmpty(ingredientVos)) {
                                    continue;
                                }
                                Map<Long, IngredientVO> ingredientVoMap = Collections3.extractToMap(ingredientVos, "ingredientId");

                                for (Map.Entry<Long, IngredientVO> ingredientEntry : ingredientVoMap.entrySet()) {
                                    PriceMpChargingOutVO mpCharging = priceMpChargingMap.get(ingredientEntry.getKey());
                                    if (mpCharging == null) {
                                        continue;
                                    }
                                    IngredientVO ingredient = new IngredientVO();
                                    ingredient.setIngredientId(mpCharging.getId());
                                    ingredient.setRefMpId(mpCharging.getMerchantProductId());
                                    ingredient.setFloatPrice(mpCharging.getChargingAddPrice());
                                    ingredients.add(ingredient);
                                    if (mpCharging.getChargingAddPrice() != null) {
                                        // 乘以子商品的数量
                                        ingredientFloatPrice = ingredientFloatPrice.add(mpCharging.getChargingAddPrice().multiply(BigDecimal.valueOf(mpNum)));
                                    }
                                }
                            }
                        }

                        child.setIngredients(ingredients);
                        childProduct.add(child);
                        //子商品浮动金额 乘以加购数量
                        childFloatPrice = childFloatPrice.add(ingredientFloatPrice).add(priceMpCombine.getSubAddPrice() == null ? BigDecimal.ZERO : priceMpCombine.getSubAddPrice().multiply(BigDecimal.valueOf(mpNum)));
                    }
                }
            }
            // 每组子商品的构建
            productPriceStockVO.setChildProducts(childProduct);
            //有浮动金额设置价格
            if (!childFloatPrice.equals(BigDecimal.ZERO)) {
                price = price.add(childFloatPrice);
                productPriceStockVO.setPrice(price);
            }
            result.add(productPriceStockVO);
        }

        return result;
    }


    /**
     * Builds a stock map with one SeriesStock per item row and, for rows carrying a product id,
     * adds the row's stock to a parent entry under that product id. Expects a non-null list; a
     * missing virtual stock counts as 0.
     */
    public static Map<Long, SeriesStock> transferToSeriesStock(List<StockListMulStoreAvailableStockNumByParamResponse> listOutputDTO) {
        Map<Long, SeriesStock> seriesStockMap = new HashMap<>();
        for (StockListMulStoreAvailableStockNumByParamResponse storeAvailableStockNumOutDTO : listOutputDTO) {
            SeriesStock seriesStock = new SeriesStock();
            Map<Long, Long> mpStockMap = new HashMap<>();
            Long stockNum = 0L;
            if (storeAvailableStockNumOutDTO.getVirtualAvailableStockNum() != null) {
                // longValue drops any fractional part of the virtual stock.
                stockNum = storeAvailableStockNumOutDTO.getVirtualAvailableStockNum().longValue();
            }
            mpStockMap.put(storeAvailableStockNumOutDTO.getItemId(), stockNum);
            seriesStock.setMpStocks(mpStockMap);
            seriesStock.setSeriesId(storeAvailableStockNumOutDTO.getItemId());
            seriesStock.setTotalStockNum(stockNum);
            // A later row whose item id equals an earlier parent product id replaces the parent's
            // accumulated entry, so rows are order-sensitive.
            seriesStockMap.put(storeAvailableStockNumOutDTO.getItemId(), seriesStock);
            //某些类型的套装, 需要自己计算累加库存(非明细商品)
            Long thisPorductId = storeAvailableStockNumOutDTO.getProductId();
            // Example: rows for items 11 (stock 4) and 12 (stock 6), both under product 10, add 4
            // and then 6 to entry 10's running total.
            if (thisPorductId != null) {
                BigDecimal parStockNum = BigDecimal.ZERO;
                SeriesStock parSeriesStock = seriesStockMap.get(thisPorductId);
                if (parSeriesStock == null) {
                    // A newly created parent entry gets only a total, with no series id or
                    // per-item stock map.
                    parSeriesStock = new SeriesStock();
                    parStockNum = new BigDecimal(stockNum);
                } else {
                    if (storeAvailableStockNumOutDTO.getVirtualAvailableStockNum() != null) {
                        parStockNum = storeAvailableStockNumOutDTO.getVirtualAvailableStockNum();
                    }
                }

                BigDecimal nowStock = new BigDecimal(parSeriesStock.getTotalStockNum()).add(parStockNum);
                // The sum is written back through its decimal text, so it must be a whole number
                // within the long range.
                parSeriesStock.setTotalStockNum(Long.parseLong(nowStock.toString()));
                seriesStockMap.put(storeAvailableStockNumOutDTO.getProductId(), parSeriesStock);

            }
        }

        return seriesStockMap;
    }


}

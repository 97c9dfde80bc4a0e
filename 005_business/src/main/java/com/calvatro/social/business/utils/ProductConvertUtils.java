/*
 * Turns product, price, promotion and stock data from remote services into the view objects the
 * business layer returns, changing ProductBaseVO instances in place rather than copying them.
 * Stock goes through convertToProductBaseVOList into the two updateStock overloads, which read
 * display settings from SystemContext and subtract frozen from real stock. Prices and promotions
 * go through updateProductPrice into updateProductPromotion, while updateSinglePromotionInfo and
 * updatePreSellInfo add single-item and pre-sell fields on top and make remote calls for booked
 * counts. updatePromotionIcon adds icons and can clear the pre-sell fields that updateStock reads,
 * so the order of these calls decides which stock value a product shows. transferToSeriesStock
 * builds the stock map that updateStock uses, and transferToProductPriceStockList prices
 * combination packages together with their children and ingredients.
 */
package com.calvatro.social.business.utils;

import com.calvatro.social.utils.BeanMapper;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.social.business.constant.ProductConstant;
import com.calvatro.social.business.remote.MerchantProductRemoteService;
import com.calvatro.social.business.remote.OrderRemoteService;
import com.calvatro.social.model.dto.trial.RoundPriceDTO;
import com.calvatro.social.model.enums.ConfigFileEnum;
import com.calvatro.social.model.remote.other.dto.vo.SinglePromotionRuleVO;
import com.calvatro.social.model.remote.price.MerchantProductPromotionDTO;
import com.calvatro.social.model.remote.product.MerchantProductPriceDTO;
import com.calvatro.social.model.remote.product.MerchantProductStockDTO;
import com.calvatro.social.model.remote.promotion.dto.output.MPSinglePromotionListOutputDTO;
import com.calvatro.social.model.vo.ProductPicVO;
import com.calvatro.social.model.vo.ProductPriceStockVO;
import com.calvatro.social.model.vo.ProductVO;
import com.calvatro.social.model.vo.ProductVideoVO;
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
import com.calvatro.social.utils.Collections3;
import com.calvatro.social.utils.GlobalConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;
import ody.soa.product.response.StockListMulStoreAvailableStockNumByParamResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cglib.beans.BeanCopier;

/**
 * Holder of static helpers with no state beyond the logger and a constant; every result lives in
 * the VOs and maps the caller passes in, and most methods change those in place.
 */
@SuppressWarnings({"unchecked", "rawtypes","incomplete-switch"})
public class ProductConvertUtils {

    // Used only to warn when fake stock is applied.
    private static Logger logger = LoggerFactory.getLogger(ProductConvertUtils.class);

    private static final long PRESELL_STOCK_NUM = 99999;

    // Runs updateStock on every product in the map and collects them into a list in the map's
    // iteration order. The list holds the same VO objects, so the map's values change too. A null
    // map gives an empty list. A null stockMap leaves each product at stock 0, or the pre-sell
    // count, unless fake stock is used.
    public static List<ProductBaseVO> convertToProductBaseVOList( Map<Long,ProductBaseVO> productMap, Map<Long,SeriesStock> stockMap, final boolean useFakeStock){
        final List<ProductBaseVO> list = new ArrayList<>(productMap == null ? 0 : productMap.size());
        if (productMap == null) return list;
        productMap.forEach((k, v) -> {
            updateStock(v, stockMap, useFakeStock);
            list.add(v);
        });
        return list;
    }


    // Builds a stock DTO for one product and hands it to the DTO overload. With useFakeStock the
    // product gets real stock 10 and frozen stock 0. Otherwise it uses the total of the
    // SeriesStock keyed by mpId. A missing entry or a null total leaves the counts null, and the
    // overload reads null as zero.
    public static void updateStock( ProductBaseVO productVO, Map<Long,SeriesStock> stockMap, final boolean useFakeStock){
        MerchantProductStockDTO stock = new MerchantProductStockDTO();
        if (useFakeStock){
            stock.setRealStockNum(10l);
            stock.setRealFrozenStockNum(0l);
            logger.warn("use fake stock for mpId: {}", productVO.getMpId());
        }else{
            if (stockMap != null && stockMap.containsKey(productVO.getMpId())) {
                SeriesStock stocks = stockMap.get(productVO.getMpId());
                if (stocks != null){
                    stock.setRealStockNum(stocks.getTotalStockNum());
                    stock.setRealFrozenStockNum(0l);
                }
            }
        }
        updateStock(productVO, stock);
    }


    // Applies the stock display settings and the shown stock count to one VO. The settings are a
    // JSON string stored under stock_show_mode_value in SystemContext; max and min are copied
    // unchanged. They are skipped when the value is absent or is the literal text null, which
    // leaves earlier display settings on the VO.
    public static void updateStock( ProductBaseVO vo , MerchantProductStockDTO stock ){
        String stockShowModeValue = SystemContext.get("stock_show_mode_value");

        if(vo != null && stockShowModeValue != null && !"null".equals(stockShowModeValue)){

            StockShowModeValueVO stockShowModeValueVO = JsonHelper.json2Bean(stockShowModeValue, StockShowModeValueVO.class);
            Integer modeInt = stockShowModeValueVO.getMode();
            // mode must be a non-null ordinal within StockShowModeEnum's range, because values()
            // is indexed directly.
            StockShowModeEnum mode = StockShowModeEnum.values()[modeInt];
            Long max = stockShowModeValueVO.getMax();
            Long min = stockShowModeValueVO.getMin();

            vo.setStockShowMode(mode);
            vo.setStockMax(max);
            vo.setStockMin(min);
        }

        if (vo != null && stock != null) {
            // Shown stock is real minus frozen, each null read as 0, with a floor of 0. Real 5 and
            // frozen 8 give max(-3, 0) = 0; real 10 and frozen 3 give 7.
            final Long count = Math.max(Optional.fromNullable(stock.getRealStockNum()).or(0L) - Optional.fromNullable(stock.getRealFrozenStockNum()).or(0L), 0);

            // Pre-sell type 2 comes from updatePreSellInfo when the promotion does not check
            // stock; such items show PRESELL_STOCK_NUM instead of the computed count.
            if(vo.getIsPresell() != null && vo.getIsPresell() == 2) {
                /**
                 * 预售不扣平台库存，需要特殊处理
                 */
                vo.setStockNum(PRESELL_STOCK_NUM);
            } else {
                vo.setStockNum(count);
            }

        } else if (vo != null) {
            // A VO without a stock DTO shows zero stock.
            vo.setStockNum(0l);
        }
    }


    // Fills a ProductVO, creating one when none is passed. Base fields go through the
    // ProductBaseVO overload. Only the first video of the DTO is used, with its mobile HD urls as
    // the main picture and video. Every picture is mapped with BeanMapper. Callers must use the
    // return value, since a new VO may be created. dto must be non-null, because it is read
    // directly after the delegation.
    public static ProductVO convertProductBaseDTOToProductBaseVO(ProductBaseDTO dto,ProductVO vo){
        if(vo == null){
            vo =new ProductVO();
        }
        // The cast back to ProductVO holds only if the delegated conversion returns a ProductVO,
        // such as the object passed in.
        vo=(ProductVO)convertProductBaseDTOToProductBaseVO(dto,(ProductBaseVO) vo);
        if(CollectionUtils.isNotEmpty(dto.getVideoPOs())){
            VideoPO videoPo= dto.getVideoPOs().get(0);
            ProductVideoVO videoVO=new ProductVideoVO();
            videoVO.setPicUrl(videoPo.getMobileHdThumbnailUrl());
            videoVO.setVideoUrl(videoPo.getMobileHdUrl());
            videoVO.setPcPicUrl(videoPo.getPcThumbnailUrl());
            videoVO.setPcVideoUrl(videoPo.getPcUrl());
            videoVO.setMobileLdUrl(videoPo.getMobileLdUrl());
            videoVO.setMobileLdThumbnailUrl(videoPo.getMobileLdThumbnailUrl());
            vo.setVideo(videoVO);
        }
        if(CollectionUtils.isNotEmpty(dto.getPicturePOs())){
            vo.setPics(BeanMapper.mapList(dto.getPicturePOs(),ProductPicVO.class));
        }
        return vo;
    }

    public static ProductBaseVO convertProductBaseDTOToProductBaseVO(ProductBaseDTO dto,ProductBaseVO vo){
        return ProductBaseDTOToProductBaseVoFunction.convert(dto,vo);
    }

    // Sets price and tax from a plain price DTO. A missing price becomes zero, but tax is then
    // left untouched rather than zeroed. Tax is price times the post-tax rate, with a missing rate
    // counted as zero: price 100 at rate 0.1 gives tax 10.0.
    public static void updatePrice(ProductBaseVO vo, MerchantProductPriceDTO price){
        if(vo != null && price != null){
            vo.setPrice(Optional.fromNullable(price.getMerchantProductPrice()).or(BigDecimal.ZERO));

            if(price.getMerchantProductPrice() != null){
                vo.setTax(price.getMerchantProductPrice().multiply(Optional.fromNullable(price.getPostTaxRate()).or(BigDecimal.ZERO)));
            }
        }
    }

    /**
     * 商品设置价格
     * @param vo
     * @param price
     */
    public static void updateProductPromotion(ProductBaseVO vo, MerchantProductPromotionDTO price,Long companyId,Integer promotionType){
        // Copies a promotion price DTO onto the VO; nothing changes unless both are non-null. A
        // null merchant price is set to zero on the DTO itself, so the caller's object is changed,
        // and tax and the preferential price both derive from that value. The promotion id is
        // copied only when promotionType is null; otherwise an id set elsewhere stays in place.
        if(vo != null && price != null){
            if(price.getMerchantProductPrice() == null){
                price.setMerchantProductPrice(BigDecimal.ZERO);
            }
            // price starts as the original price and may be lowered to the lowest price further
            // down. The merchant price feeds only tax and the preferential amount.
            vo.setPrice(price.getOriginalPrice());
            vo.setMarketPrice(price.getMarketPrice());
            vo.setTax(price.getMerchantProductPrice().multiply(Optional.fromNullable(price.getPostTaxRate()).or(BigDecimal.ZERO)));
            vo.setPromotionType(price.getPromotionType());
            vo.setPromotionPrice(price.getPromotionPrice());
            if(null == promotionType){
                vo.setPromotionId(price.getPromotionId());
            }
            // Preferential price is merchant price minus promotion price, with a missing promotion
            // price counted as zero. 120 and 99 give 21; with no promotion the whole merchant
            // price is returned.
            vo.setPreferentialPrice(price.getMerchantProductPrice().subtract(Optional.fromNullable(price.getPromotionPrice()).or(BigDecimal.ZERO)));
            vo.setPromotionStartTime(price.getPromotionStartTime());
            vo.setPromotionEndTime(price.getPromotionEndTime());
            vo.setMemberPrice(price.getMemberPrice());
            vo.setRecommendRetailPrice(price.getRecommendRetailPrice());
            // The member price label is set only when a member price and member type exist and
            // member.product.enable is true. The type-specific key member.product.<type> is tried
            // first, then the generic member.product key.
            if (price.getMemberPrice() != null && StringUtils.isNotBlank(price.getMemberType())
                && Boolean.TRUE.equals(GlobalConfig.getBooleanConfigValue(ConfigFileEnum.CONFIG, "member.product.enable"))) {
                vo.setAvailablePriceText(GlobalConfig.getConfigValue(ConfigFileEnum.CONFIG,"member.product." + price.getMemberType()));
                if (StringUtils.isBlank(vo.getAvailablePriceText())) {
                    vo.setAvailablePriceText(GlobalConfig.getConfigValue(ConfigFileEnum.CONFIG,"member.product"));
                }
            }

            // Promotion type 1012 marks the item as seckill. This method only sets the flag and
            // never clears it.
            if(price.getPromotionType() != null && price.getPromotionType()  == 1012){
                vo.setIsSeckill(1);
            }
            // The displayed price drops to the lowest price only when that is strictly lower.
            // Price 50 and lowest 45 give 45; lowest 55 leaves 50.
            if(price.getLowestPrice() != null && vo.getPrice() != null && price.getLowestPrice().compareTo(vo.getPrice())<0){
                vo.setPrice(price.getLowestPrice());
            }
            vo.setHighestPrice(price.getHighestPrice());

            vo.setOrderMultiple(price.getOrderMultipleNum());
            vo.setOrderStartNum(price.getOrderStartNum());

        }
    }

    // Stores an upcoming promotion in the forcast fields and leaves the current price fields
    // alone. The preferential price is based on the merchant price, or failing that on the
    // price-sheet price; if both are missing, the preferential price keeps its old value. Base 80
    // and promotion price 60 give 20.
    public static void updateForcastProductPromotion(ProductBaseVO vo, MerchantProductPromotionDTO price,Long companyId){
        if(vo != null && price != null){
            vo.setForcastPromotionType(price.getPromotionType());
            vo.setForcastPromotionPrice(price.getPromotionPrice());

            BigDecimal merchantProductPrice = null;
            if(null != price.getMerchantProductPrice()){
                merchantProductPrice = price.getMerchantProductPrice();
            }else if(null != price.getPriceSheet() && null != price.getPriceSheet().getPrice()){
                merchantProductPrice = price.getPriceSheet().getPrice();
            }
            if(null != merchantProductPrice){
                vo.setForcastPreferentialPrice(merchantProductPrice.subtract(Optional.fromNullable(price.getPromotionPrice()).or(BigDecimal.ZERO)));
            }
            vo.setForcastPromotionStartTime(price.getPromotionStartTime());
            vo.setForcastPromotionEndTime(price.getPromotionEndTime());
            vo.setForcastPromotionId(price.getPromotionId());
        }
    }

    /**
     * 根据活动打上标签
     * @param promotionIconText
     * @param productMap
     */
    public static void updatePromotionIcon(Map<Long,PromotionPatchCutVO> promotionIconText, Map<Long,ProductBaseVO> productMap){
        // Attaches promotion icons and promotion prices to products keyed by mpId. Entries whose
        // promotion list is empty, or whose product is absent from productMap, are skipped. When
        // an entry has a path cut, the product's pre-sell fields and existing icons are cleared
        // first, so the listed promotions replace what the product list returned.
        if(promotionIconText == null || promotionIconText.isEmpty()) return;
        for (Map.Entry<Long,PromotionPatchCutVO> entry : promotionIconText.entrySet()){
            PromotionPatchCutVO promotionPatchCutVO = entry.getValue();
            if(CollectionUtils.isNotEmpty(promotionPatchCutVO.getPromotionVOList()) && productMap.get(entry.getKey()) != null){
                ProductBaseVO productBaseVO = productMap.get(entry.getKey());
                if(promotionPatchCutVO.isHasPathCut()){
                    //如果互斥活动命中，则忽略掉商品列表接口返回的预售信息
                    productBaseVO.setIsPresell(null);
                    productBaseVO.setPresellDownPrice(null);
                    productBaseVO.setPresellOffsetPrice(null);
                    productBaseVO.setPresellTotalPrice(null);
                    productBaseVO.getPromotionIcon().clear();
                }
                // The copier maps same-named properties from PromotionVO to PromotionIconVO
                // without a converter. It is built once per entry and reused for each promotion in
                // that entry.
                BeanCopier bc = BeanCopier.create(PromotionVO.class, PromotionIconVO.class, false);
                for (PromotionVO vo : (List<PromotionVO>) (List) promotionPatchCutVO.getPromotionVOList()){
                    // An icon is added only when it has an image url, or when it has both a
                    // background color and text to draw.
                    if (vo.getIconUrl() != null || (vo.getBgColor() != null && vo.getIconText() != null)){
                        PromotionIconVO icon = new PromotionIconVO();
                        bc.copy(vo,icon,null);
                        productBaseVO.getPromotionIcon().add(icon);
                    }
                    // With a path cut, the last promotion price in the list wins. Otherwise the
                    // lowest price is kept: an existing 30 and a new 25 give 25, while a new 35
                    // leaves 30.
                    if(vo.getPromPrice() != null){
                        if(promotionPatchCutVO.isHasPathCut()){
                            productBaseVO.setPromotionPrice(vo.getPromPrice());
                        }else{
                            if(productBaseVO.getPromotionPrice() == null || productBaseVO.getPromotionPrice().compareTo(vo.getPromPrice())>0){
                                productBaseVO.setPromotionPrice(vo.getPromPrice());
                            }
                        }
                    }
                }
            }
        }
    }




    /**
     * 商品设置活动
     * @param singlePromotionListOutputDTO
     * @param productMap
     */
    public static void updateSinglePromotionInfo(MPSinglePromotionListOutputDTO singlePromotionListOutputDTO ,Map<Long,ProductBaseVO> productMap,OrderRemoteService orderRemoteService,MerchantProductRemoteService merchantProductRemoteService){
        // Applies single-item promotion rules to products keyed by the rule's mpId. Rules without
        // an mpId, or with no matching product, are skipped. Price, highest price, times and limit
        // info are copied only when present, so earlier values survive missing fields. The
        // promotion id is overwritten for every matched product, even with null. Each matched
        // product then goes through updatePreSellInfo, which may call both remote services.
        if(singlePromotionListOutputDTO == null || CollectionUtils.isEmpty(singlePromotionListOutputDTO.getMpSinglePromotionMapOutput())) return;

        for (SinglePromotionRuleVO singlePromotionRuleVO : singlePromotionListOutputDTO.getMpSinglePromotionMapOutput()){
            if(singlePromotionRuleVO.getMpId() != null && productMap.get(singlePromotionRuleVO.getMpId()) != null){
                ProductBaseVO productBaseVO = productMap.get(singlePromotionRuleVO.getMpId());
                if(singlePromotionRuleVO.getPrice() != null){
                    productBaseVO.setPromotionPrice(singlePromotionRuleVO.getPrice());
                }
                if(singlePromotionRuleVO.getHighestPrice() != null){
                    productBaseVO.setHighestPrice(singlePromotionRuleVO.getHighestPrice());
                }
                if(singlePromotionRuleVO.getStartTime() != null){
                    productBaseVO.setPromotionStartTime(singlePromotionRuleVO.getStartTime());
                }
                if(singlePromotionRuleVO.getEndTime() != null){
                    productBaseVO.setPromotionEndTime(singlePromotionRuleVO.getEndTime());
                }
                // Front promotion type 1012 sets the seckill flag, the same rule
                // updateProductPromotion applies to its promotion type.
                if(singlePromotionRuleVO.getFrontPromotionType() != null && singlePromotionRuleVO.getFrontPromotionType() == 1012 ){
                    productBaseVO.setIsSeckill(1);
                }
                if(singlePromotionRuleVO.getLimitInfo() != null){
                    // Both limits are copied as given, nulls included, whenever the rule carries
                    // limit info.
                    productBaseVO.setTotalLimitNum( singlePromotionRuleVO.getLimitInfo().getTotalLimitNum());
                    productBaseVO.setIndividualLimitNum( singlePromotionRuleVO.getLimitInfo().getIndividualLimitNum());
                }
                //单品活动设置活动id
                productBaseVO.setPromotionId(singlePromotionRuleVO.getPromotionId());

                //预售
                updatePreSellInfo(singlePromotionRuleVO, productBaseVO,orderRemoteService,merchantProductRemoteService);

            }
        }
    }

    /**
     * 预售信息
     * @param singlePromotionRuleVO
     * @param productBaseVO
     */
    public static void updatePreSellInfo(SinglePromotionRuleVO singlePromotionRuleVO,ProductBaseVO productBaseVO,OrderRemoteService orderRemoteService,MerchantProductRemoteService merchantProductRemoteService){
        // Sets pre-sell fields only for front promotion type 1022; any other type leaves the
        // product untouched. isPresell starts at 1 and becomes 2 when isCheckStock is 0.
        // Final-payment times, delivery time and the down, offset and total prices are copied as
        // given, nulls included.
        if(singlePromotionRuleVO.getFrontPromotionType() != null && singlePromotionRuleVO.getFrontPromotionType() == 1022){
            productBaseVO.setIsPresell(1);
            if(singlePromotionRuleVO.getIsCheckStock()!=null&&singlePromotionRuleVO.getIsCheckStock()==0){
            	 productBaseVO.setIsPresell(2);
            }
            productBaseVO.setPresellFinalStartTime(singlePromotionRuleVO.getPresellFinalStartTime());
            productBaseVO.setPresellFinalEndTime(singlePromotionRuleVO.getPresellFinalEndTime());
            productBaseVO.setDeliveryTime(singlePromotionRuleVO.getDeliveryTime());
            productBaseVO.setPresellDownPrice(singlePromotionRuleVO.getPresellDownPrice());
            productBaseVO.setPresellOffsetPrice(singlePromotionRuleVO.getPresellOffsetPrice());
            productBaseVO.setPresellTotalPrice(singlePromotionRuleVO.getPresellTotalPrice());

            //尾款
            if(productBaseVO.getPresellTotalPrice() != null && productBaseVO.getPresellOffsetPrice() != null){
                // Balance payment is the total minus the offset already paid, set only when both
                // are known. A total of 300 and an offset of 50 leave 250.
                BigDecimal balancePayment = productBaseVO.getPresellTotalPrice().subtract(productBaseVO.getPresellOffsetPrice());
                productBaseVO.setBalancePayment(balancePayment);
            }
            //预约人数
            if(null != orderRemoteService){
            	// Booked counts are fetched only when an order service is supplied; without one,
            	// presellBookedNum stays unchanged. The query always includes the promotion's own
            	// mpId.
            	List<Long> querySoItemNumMpIds=Lists.newArrayList(singlePromotionRuleVO.getMpId());
            	//计算出普通商品和组合商品, 组合主商品不需要查, 组合子商品需要一起算进去
            	if(!ProductConstant.TYPE_OF_PRODUCT_0.equals(singlePromotionRuleVO.getTypeOfProduct())
            			&&!ProductConstant.TYPE_OF_PRODUCT_2.equals(singlePromotionRuleVO.getTypeOfProduct())){
            		// For a product type other than TYPE_OF_PRODUCT_0 and TYPE_OF_PRODUCT_2, the
            		// merchant products returned for this mpId on the current channel are looked
            		// up, and their ids are added so that their order items count as well.
            		// merchantProductRemoteService must be non-null on this path.
            		List<MerchantProductListMerchantProductByPageResponse> merchantProductInfoList = merchantProductRemoteService.getMerchantProductInfo(null, Lists.newArrayList(singlePromotionRuleVO.getMpId()), null, null, ChannelUtils.getChannelCode());
            		if(CollectionUtils.isNotEmpty(merchantProductInfoList)) {
            			querySoItemNumMpIds.addAll(Collections3.extractToList(merchantProductInfoList, "id"));
            		}
            	}
                // The count uses the promotion id as its source code, so promotionId must be
                // non-null here. A configured book number is added on top: 12 counted plus 100
                // gives 112. A null count takes the book number alone; with no book number the
                // count is stored as returned, possibly null.
                Integer bookedNum = orderRemoteService.countSoItemNumBySourceCode(singlePromotionRuleVO.getPromotionId().toString(),querySoItemNumMpIds);
                if(singlePromotionRuleVO.getBookNum() != null){
                    if(bookedNum == null){
                        bookedNum = singlePromotionRuleVO.getBookNum();
                    }else{
                        bookedNum = bookedNum + singlePromotionRuleVO.getBookNum();
                    }
                }
                productBaseVO.setPresellBookedNum(bookedNum);
            }
        }
    }

    /**
     * 取真实单品限购
     * @param productLimit
     * @param promLimit
     * @return
     */
    public static Integer takenRealLimit(Integer productLimit,Integer promLimit){
        // Combines a product purchase limit with a promotion purchase limit, where null or -1
        // means unlimited. Both are mapped to 99999999 so that min picks the tighter real limit,
        // and the result turns back into -1 when both are unlimited. 5 and -1 give 5; 3 and 7 give
        // 3; null and null give -1. A real limit of exactly 99999999 also comes back as -1.
        final int max = 99999999;
        if(productLimit == null || productLimit == -1) productLimit = max;
        if(promLimit == null || promLimit == -1) promLimit = max;

        int minLimit = Math.min(productLimit,promLimit);
        if(minLimit == max) return -1;

        return minLimit;
    }


    /**
     * 更新商品可售价格和最高价格
     * @param productPirceDtos
     * @param productMap
     * @return
     */
    public static Map<Long,RoundPriceDTO> updateProductPrice(List<MerchantProductPromotionDTO> productPirceDtos, Map<Long,ProductBaseVO> productMap, Integer promotionType){
        // Applies each price DTO to its product and returns the product's available and highest
        // prices per mpId. A DTO whose merchant product is missing from productMap, or whose
        // product has no mpId, is skipped and gets no map entry. productMap must be non-null
        // whenever the list has items. The company id from SystemContext is passed along to
        // updateProductPromotion.
        Map<Long,RoundPriceDTO> priceMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(productPirceDtos)) {
            for (MerchantProductPromotionDTO productPirceDTO : productPirceDtos) {
                ProductBaseVO productVO;
                if ((productVO = productMap.get(productPirceDTO.getMerchantProductId())) == null || productVO.getMpId() == null){
                    continue;
                }

                updateProductPromotion(productVO, productPirceDTO, SystemContext.getCompanyId(), promotionType);

                // The entry holds the VO's available and highest prices as they stand after the
                // update just made.
                priceMap.put(productVO.getMpId(), new RoundPriceDTO(productVO.getAvailablePrice(), productVO.getHighestPrice()));

            }
        }
        return priceMap;
    }

    /**
     * 转化搭配套餐库存为转译模型
     * @param combineProductVO
     * @param combineProductPrice
     * @return
     */
    public static List<ProductPriceStockVO> transferToProductPriceStockList(CombineProductPriceInVO combineProductVO, List<MpCombinePriceOutVO> combineProductPrice) {
        // Prices each combination package together with the children chosen in the input. The
        // groups come from the input's children in first-seen order, without duplicates. For each
        // package, a group's input children are matched by mpId to the priced sub-products, and
        // ingredients are matched by charging group and ingredient id. Every extra charge is added
        // to the package's sale price. A package whose price has no group list is left out of the
        // result.
        List<ProductPriceStockVO> result = new ArrayList<>();
        if(Collections3.isEmpty(combineProductPrice)) {
            // This early return and the one for no groups give an immutable empty list, unlike the
            // ArrayList returned normally.
            return Collections.emptyList();
        }
        List<Long> groupIds = new ArrayList<>();
        for(CombineProductPriceInVO priceInVO: combineProductVO.getChildMp()) {
            if(!groupIds.contains(priceInVO.getGroupId())){
                groupIds.add(priceInVO.getGroupId());
            }
        }
        if(Collections3.isEmpty(groupIds)) {
            return Collections.emptyList();
        }
        for(MpCombinePriceOutVO vo : combineProductPrice) {
            MpCombinePriceOutVO mpCombinePrice = vo;
            BigDecimal price = mpCombinePrice.getSalePriceWithTax();
            ProductPriceStockVO productPriceStockVO = new ProductPriceStockVO();
            productPriceStockVO.setMpId(mpCombinePrice.getId());
            productPriceStockVO.setPrice(price);
            productPriceStockVO.setMarketPrice(mpCombinePrice.getMarketPrice());
            List<PriceMpCombineGroupOutVO> mpCombineGroupList = mpCombinePrice.getPriceMpCombineGroupOutVOList();
            if(Collections3.isEmpty(mpCombineGroupList)) {
                continue;
            }
            // The input children are grouped by groupId and the package's groups indexed by id;
            // both maps are rebuilt for every package.
            Map<Long, List<CombineProductPriceInVO>> combineProductVoMap = Collections3.partitionByProperty(combineProductVO.getChildMp(),"groupId");
            Map<Long, PriceMpCombineGroupOutVO> mpCombineGroupMap = Collections3.extractToMap(mpCombineGroupList,"id");
            List<ProductPriceStockVO> childProduct = new ArrayList<>();
            BigDecimal childFloatPrice = BigDecimal.ZERO;
            for(Long groupId : groupIds) {
                PriceMpCombineGroupOutVO priceMpCombineGroup = mpCombineGroupMap.get(groupId);
                List<CombineProductPriceInVO> combineProductPriceInVos = combineProductVoMap.get(groupId);
                List<PriceMpCombineOutVO> priceMpCombineList;
                // A group is skipped when the package lacks it, the input has no children in it,
                // or it has no priced sub-products. priceMpCombineList is assigned inside the
                // condition, and only when the first two checks pass.
                if(priceMpCombineGroup == null || Collections3.isEmpty(combineProductPriceInVos)
                        || Collections3.isEmpty(priceMpCombineList = priceMpCombineGroup.getPriceMpCombineOutVOList())) {
                    continue;
                }
                // Sub-products are indexed by subMpId and input children grouped by mpId, so
                // several input children with the same mpId each produce their own child entry.
                Map<Long, PriceMpCombineOutVO> priceMpCombineOutVoMap = Collections3.extractToMap(priceMpCombineList,"subMpId");
                Map<Long,List<CombineProductPriceInVO>> combineProductPriceMap = Collections3.partitionByProperty(combineProductPriceInVos,"mpId");
                for (Map.Entry<Long, List<CombineProductPriceInVO>> entry : combineProductPriceMap.entrySet()) {
                    List<CombineProductPriceInVO> vos = combineProductPriceMap.get(entry.getKey());
                    for (CombineProductPriceInVO vo1 : vos) {
                        PriceMpCombineOutVO priceMpCombine ;
                        // An input child whose mpId is not priced in this group is dropped.
                        if ((priceMpCombine = priceMpCombineOutVoMap.get(entry.getKey())) == null) continue;
                        ProductPriceStockVO child = new ProductPriceStockVO();
                        child.setMpId(priceMpCombine.getSubMpId());
                        child.setMarketPrice(priceMpCombine.getMarketPrice());
                        child.setGroupId(groupId);
                        child.setPrice(priceMpCombine.getSalePriceWithTax());
                        child.setSubAddPrice(priceMpCombine.getSubAddPrice());
                        // A child with no charging groups adds its sub-add price multiplied by
                        // mpNum, a missing quantity counting as 1.
                        if(Collections3.isEmpty(priceMpCombine.getPriceMpChargingGroupOutVOList())) {
                            childProduct.add(child);
                            // A sub-add price of 2.5 with mpNum 3 adds 7.5 to the running
                            // surcharge.
                            childFloatPrice = childFloatPrice.add(priceMpCombine.getSubAddPrice() == null ? BigDecimal.ZERO :priceMpCombine.getSubAddPrice().multiply(BigDecimal.valueOf(java.util.Optional.ofNullable(vo1.getMpNum()).orElse(1))));
                            continue;
                        }
                        List<IngredientVO> ingredients = new ArrayList<>();
                        BigDecimal ingredientFloatPrice = BigDecimal.ZERO;
                        // The same quantity scales each ingredient charge as well as the sub-add
                        // price.
                        Integer mpNum = java.util.Optional.ofNullable(vo1.getMpNum()).orElse(1);
                        // A child that chose no ingredients is kept with an empty ingredient list,
                        // and only its sub-add price counts.
                        if (Collections3.isNotEmpty(vo1.getIngredients()) && Collections3.isNotEmpty(priceMpCombine.getPriceMpChargingGroupOutVOList() )) {
                            Map<Long, List<IngredientVO>> ingredientGroupMap = Collections3.partitionByProperty(vo1.getIngredients(), "groupId");
                            Map<Long, PriceMpChargingGroupOutVO> mpChargingGroupMap = Collections3.extractToMap(priceMpCombine.getPriceMpChargingGroupOutVOList(), "id");
                            for (Map.Entry<Long, List<IngredientVO>> entry1 : ingredientGroupMap.entrySet()) {
                                PriceMpChargingGroupOutVO mpChargingGroup = mpChargingGroupMap.get(entry1.getKey());
                                if(mpChargingGroup == null) continue;
                                mpChargingGroup.getId();
                                if(Collections3.isEmpty(mpChargingGroup.getPriceMpChargingOutVOList())) {
                                    continue;
                                }
                                // A chosen ingredient needs a priced charging entry with the same
                                // id in the same charging group; any other ingredient is skipped.
                                Map<Long, PriceMpChargingOutVO> priceMpChargingMap = Collections3.extractToMap(mpChargingGroup.getPriceMpChargingOutVOList(), "id");

                                List<IngredientVO> vos2;
                                if(Collections3.isEmpty(vos2 = entry1.getValue())) {
                                    continue;
                                }
                                Map<Long, IngredientVO>  ingredientVoMap = Collections3.extractToMap(vos2,"ingredientId");
                                for (Map.Entry<Long, IngredientVO> entry2 : ingredientVoMap.entrySet()) {
                                    PriceMpChargingOutVO mpCharging;
                                    if ((mpCharging = priceMpChargingMap.get(entry2.getKey())) == null) {
                                        continue;
                                    }
                                    IngredientVO ingredient = new IngredientVO();
                                    ingredient.setIngredientId(mpCharging.getId());
                                    ingredient.setRefMpId(mpCharging.getMerchantProductId());
                                    // The float price keeps the per-unit charge, while the
                                    // surcharge is multiplied by mpNum: a charge of 1.5 with mpNum
                                    // 2 adds 3.0.
                                    ingredient.setFloatPrice(mpCharging.getChargingAddPrice());
                                    ingredients.add(ingredient);
                                    if(mpCharging.getChargingAddPrice() != null) {
                                        ingredientFloatPrice = ingredientFloatPrice
                                                .add(mpCharging.getChargingAddPrice().multiply(BigDecimal.valueOf(mpNum)));
                                    }
                                }
                            }
                        }
                        child.setIngredients(ingredients);
                        childProduct.add(child);
                        // Each child adds its ingredient charges plus its sub-add price times
                        // mpNum. Ingredients 3.0 and sub-add 2 with mpNum 2 add 7.0.
                        childFloatPrice = childFloatPrice.add(ingredientFloatPrice).add(priceMpCombine.getSubAddPrice() == null ? BigDecimal.ZERO :priceMpCombine.getSubAddPrice().multiply(BigDecimal.valueOf(mpNum)));
                    }
                }
            }
            productPriceStockVO.setChildProducts(childProduct);
            // BigDecimal.equals also compares scale, so a sum such as 0.00 is not equal to ZERO
            // and still takes this branch, which leaves the price's value unchanged. A sale price
            // of 50 with a surcharge of 7.5 gives 57.5.
            if(!childFloatPrice.equals(BigDecimal.ZERO)){
                price = price.add(childFloatPrice);
                productPriceStockVO.setPrice(price);
            }
            result.add(productPriceStockVO);
        }
        return result;
    }

    // Builds a stock map keyed by item id and by product id from per-item available stock;
    // listOutputDTO must be non-null. Each item gets its own SeriesStock whose total and single
    // per-item entry are its virtual available stock, with null read as 0 and any fraction dropped
    // by longValue. When the item has a product id, its stock is added to that product's total, so
    // items sharing a product accumulate there.
    public static Map<Long, SeriesStock> transferToSeriesStock(List<StockListMulStoreAvailableStockNumByParamResponse> listOutputDTO) {
        Map<Long, SeriesStock> seriesStockMap = new HashMap<>();
        for (StockListMulStoreAvailableStockNumByParamResponse storeAvailableStockNumOutDTO : listOutputDTO) {
            SeriesStock seriesStock = new SeriesStock();
            Map<Long, Long> mpStockMap = new HashMap<>();
            Long stockNum = 0L;
            if(storeAvailableStockNumOutDTO.getVirtualAvailableStockNum() != null) {
                stockNum = storeAvailableStockNumOutDTO.getVirtualAvailableStockNum().longValue();
            }
            mpStockMap.put(storeAvailableStockNumOutDTO.getItemId(),stockNum);
            seriesStock.setMpStocks(mpStockMap);
            seriesStock.setSeriesId(storeAvailableStockNumOutDTO.getItemId());
            seriesStock.setTotalStockNum(stockNum);
            seriesStockMap.put(storeAvailableStockNumOutDTO.getItemId(),seriesStock);
            
            Long thisPorductId = storeAvailableStockNumOutDTO.getProductId();
            if(thisPorductId != null){
            	BigDecimal parStockNum = BigDecimal.ZERO;
            	SeriesStock parSeriesStock = seriesStockMap.get(thisPorductId);
            	if(parSeriesStock == null){
            		parSeriesStock = new SeriesStock();
            		// A new product entry starts from the item's stock already cut to a long; an
            		// existing entry adds the item's decimal stock, and a null stock adds nothing.
            		parStockNum = new BigDecimal(stockNum);
            	}else if(storeAvailableStockNumOutDTO.getVirtualAvailableStockNum() != null){
            		parStockNum = storeAvailableStockNumOutDTO.getVirtualAvailableStockNum();
            	}
            	BigDecimal nowStock = new BigDecimal(parSeriesStock.getTotalStockNum());
        		// longValue drops any fraction of the sum: an existing 10 plus an item's 2.7 gives
        		// 12.
        		parSeriesStock.setTotalStockNum(nowStock.add(parStockNum).longValue());
        		seriesStockMap.put(storeAvailableStockNumOutDTO.getProductId(),parSeriesStock);
            }
        }
        return seriesStockMap;
    }

}

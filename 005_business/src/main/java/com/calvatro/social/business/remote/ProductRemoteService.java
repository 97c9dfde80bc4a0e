/*
 * Wraps remote calls to product, stock, promotion and member-price services, all issued through
 * SoaSdk, and maps their responses into this module's DTOs. Stock lookups build one request entry
 * per product id. Promotion lookups split large inputs into fixed-size chunks (20 ids, or 50 map
 * entries) and merge each chunk's output into one result. The price path fetches channel prices,
 * can overlay member prices for a logged-in user, and then flattens each price row into a
 * MerchantProductPromotionDTO. Channel code comes from DomainContainer and user identity from
 * SystemContext or UserContainer; on failure some methods throw coded business exceptions, some
 * log and return null, and some let the SoaSdk exception propagate.
 */
package com.calvatro.social.business.remote;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.soa.InputDTO;
import com.calvatro.social.business.constant.GiftCardConstant;
import com.calvatro.social.business.exception.RemoteServiceException;
import com.calvatro.social.business.utils.ProductConvertUtils;
import com.calvatro.social.model.dto.UserPriceDTO;
import com.calvatro.social.model.dto.trial.RoundPriceDTO;
import com.calvatro.social.model.enums.product.ProductDictEnum;
import com.calvatro.social.model.enums.product.ProductPriceEnum;
import com.calvatro.social.model.remote.merchant.MerchantPO;
import com.calvatro.social.model.remote.merchant.MerchantProductDTO;
import com.calvatro.social.model.remote.merchant.MerchantQrcodeDTO;
import com.calvatro.social.model.remote.other.dto.vo.SinglePromotionRuleVO;
import com.calvatro.social.model.remote.price.MerchantProductPromotionDTO;
import com.calvatro.social.model.remote.product.ConstantProduct;
import com.calvatro.social.model.remote.product.MerchantProductPriceChannelVO;
import com.calvatro.social.model.remote.promotion.dto.output.MPPromotionListOutputDTO;
import com.calvatro.social.model.remote.promotion.dto.output.MPPromotionOutputDTO;
import com.calvatro.social.model.remote.promotion.dto.output.MPSinglePromotionListOutputDTO;
import com.calvatro.social.model.remote.promotion.dto.output.PromotionLimitListOutputDTO;
import com.calvatro.social.model.remote.promotion.dto.result.PromotionGiftDetailDTO;
import com.calvatro.social.model.vo.MerchantProductOutputVO;
import com.calvatro.social.model.vo.ProductQueryVO;
import com.calvatro.social.model.vo.ProductServiceVO;
import com.calvatro.social.model.vo.SocialConstants;
import com.calvatro.social.model.vo.global.PlatformDTO;
import com.calvatro.social.model.vo.global.SeriesStock;
import com.calvatro.social.model.vo.global.remote.ProductBaseDTO;
import com.calvatro.social.model.vo.global.remote.QueryStockInputDTO;
import com.calvatro.social.model.vo.output.product.IngredientVO;
import com.calvatro.social.model.vo.output.product.MpCombinePriceOutVO;
import com.calvatro.social.model.vo.output.product.PriceMpChargingGroupOutVO;
import com.calvatro.social.model.vo.output.product.PriceMpChargingOutVO;
import com.calvatro.social.utils.BeanMapper;
import com.calvatro.social.utils.Collections3;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.crm.request.InterestGetUserPriceRequest;
import ody.soa.crm.request.model.InterestGetUserPriceDTO;
import ody.soa.crm.response.InterestGetUserPriceResponse;
import ody.soa.product.request.MerchantProductListMerchantProductByPageRequest;
import ody.soa.product.request.MerchantProductListMerchantProductPriceByChannelCodeRequest;
import ody.soa.product.request.PriceListMpCombinePriceRequest;
import ody.soa.product.request.StockListMulStoreAvailableStockNumByParamRequest;
import ody.soa.product.request.model.StockListMulStoreAvailableStockNumByParamDTO;
import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;
import ody.soa.product.response.StockListMulStoreAvailableStockNumByParamResponse;
import ody.soa.promotion.request.PromotionGiftGetGiftDetailRequest;
import ody.soa.promotion.request.PromotionSearchBatchGetMPPromotionsRequest;
import ody.soa.promotion.request.PromotionSearchBatchGetPromotionLimitInfoRequest;
import ody.soa.promotion.request.PromotionSearchBatchGetSingleMPPromotionsRequest;
import ody.soa.promotion.response.PromotionSearchBatchGetMPPromotionsResponse;
import ody.soa.promotion.response.PromotionSearchBatchGetPromotionLimitInfoResponse;
import ody.soa.promotion.response.PromotionSearchBatchGetSingleMPPromotionsResponse;
import ody.soa.util.DeepCopier;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.jboss.netty.handler.codec.replay.UnreplayableOperationException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("productRemoteService")
public class ProductRemoteService {

    private static Logger log = LoggerFactory.getLogger(ProductRemoteService.class);

    @Value("#{remoteServiceProp['remoteService.product.timeout']}")
    private Long timeout;

    @Value("#{remoteServiceProp['remoteService.category.timeout']}")
    private Long categoryTimeout;

    /**
     * Used only by getSeriesIdListBySeriesId to page through merchant product records when
     * resolving the products of one series.
     */
    @Autowired
    private MerchantProductRemoteService merchantProductRemoteService;


    public List<ProductBaseDTO> getMerchantProductDetailOnOff(List<Long> mpIds, Long companyId) {
        return null;
    }

    /**
     * Retired lookup: an empty or null id list still yields an empty list, but any non-empty list
     * throws business error 020063 and makes no remote call.
     */
    @Deprecated
    public List<MerchantPO> getMerchantsByMIds(List<Long> merchantIds) throws RemoteServiceException {
        // The empty check comes before the throw, so callers that pass nothing get an empty list
        // rather than an error.
        if (CollectionUtils.isEmpty(merchantIds)) {
            return Collections.emptyList();
        }
        throw OdyExceptionFactory.businessException(new UnsupportedOperationException("接口已经不再提供，按报错方式处理"), "020063");
    }

    /**
     * 获取商品的库存
     *
     * @param queryStockInputDTO
     * @param shopId
     * @param areaCode
     * @param channelCode
     * @return
     */
    public Map<Long, SeriesStock> getTotalStockByMpIds(QueryStockInputDTO queryStockInputDTO, Long shopId, String areaCode, String channelCode) {
        // One stock entry per mp id, each tagged with the same area code; the remote call returns
        // a list of per-item stock responses.
        List<StockListMulStoreAvailableStockNumByParamDTO> mulStoreAvailableStockNumInDtoList = new ArrayList<>();
        List<Long> mpIds = queryStockInputDTO.getMpIds();
        for (Long mpId : mpIds) {
            StockListMulStoreAvailableStockNumByParamDTO mulStoreAvailableStockNumInDTO = new StockListMulStoreAvailableStockNumByParamDTO();
            mulStoreAvailableStockNumInDTO.setItemId(mpId);
            mulStoreAvailableStockNumInDTO.setAreaCode(areaCode);
            mulStoreAvailableStockNumInDtoList.add(mulStoreAvailableStockNumInDTO);
        }
        // No catch here, so a SoaSdk failure reaches the caller as is, unlike getStockByMpId,
        // which maps response errors to a business code.
        List<StockListMulStoreAvailableStockNumByParamResponse> stockResponses =
                (List<StockListMulStoreAvailableStockNumByParamResponse>) SoaSdk.invoke(new StockListMulStoreAvailableStockNumByParamRequest().setValue(mulStoreAvailableStockNumInDtoList));
        // ProductConvertUtils folds the raw per-item responses into a map keyed by product id.
        return ProductConvertUtils.transferToSeriesStock(stockResponses);

    }

    /**
     * Builds the same per-item, area-tagged stock request as getTotalStockByMpIds but returns the
     * raw responses without converting them.
     */
    public List<StockListMulStoreAvailableStockNumByParamResponse> getStockByMpId(List<Long> mpIds, Long shopId, String areaCode, String channelCode) {
        new InputDTO();
        try {

            List<StockListMulStoreAvailableStockNumByParamDTO> mulStoreAvailableStockNumInDtoList = new ArrayList<>();
            for (Long mpId : mpIds) {
                StockListMulStoreAvailableStockNumByParamDTO mulStoreAvailableStockNumInDTO = new StockListMulStoreAvailableStockNumByParamDTO();
                mulStoreAvailableStockNumInDTO.setItemId(mpId);
                mulStoreAvailableStockNumInDTO.setAreaCode(areaCode);
                mulStoreAvailableStockNumInDtoList.add(mulStoreAvailableStockNumInDTO);
            }
            List<StockListMulStoreAvailableStockNumByParamResponse> stockResponses =
                    (List<StockListMulStoreAvailableStockNumByParamResponse>) SoaSdk.invoke(new StockListMulStoreAvailableStockNumByParamRequest().setValue(mulStoreAvailableStockNumInDtoList));
            return stockResponses;


        } catch (SoaSdkException.SoaSdkResponseException e) {
            // Only SoaSdkResponseException is turned into business error 020050; other runtime
            // failures from the call propagate unchanged.
            throw OdyExceptionFactory.businessException("020050");
        }

    }

    /**
     * Convenience overload: wraps the id list in a QueryStockInputDTO and takes the channel code
     * from the current DomainContainer context.
     */
    public Map<Long, SeriesStock> getTotalStockByMpIds(List<Long> mpIds, boolean withLongCache, Long shopId, String areaCode) {
        QueryStockInputDTO queryStockInputDTO = new QueryStockInputDTO();
        queryStockInputDTO.setMpIds(mpIds);
        queryStockInputDTO.setWithCache(withLongCache);
        // Off-shelf products are always excluded when stock is queried through this overload.
        queryStockInputDTO.setContainOffShelf(false);
        return getTotalStockByMpIds(queryStockInputDTO, shopId, areaCode, DomainContainer.getChannelCode());
    }

    /**
     * 批量获取单品促销信息
     *
     * @param mpIds                 商品ID列表
     * @param companyId             商家ID
     * @param outerPlatform         平台
     * @param patchAndCutFlag       是否判断份套和立减
     * @param productQueryVO
     * @return
     */
    public MPPromotionListOutputDTO batchGetProductPromotionInfo(List<Long> mpIds, Long companyId, Integer outerPlatform, boolean patchAndCutFlag, ProductQueryVO productQueryVO) {
        // A null or empty id list returns null, not an empty result, so callers must handle null.
        if (CollectionUtils.isEmpty(mpIds)) {
            return null;
        }
        MPPromotionListOutputDTO result = new MPPromotionListOutputDTO();
        Map<Long, MPPromotionOutputDTO> mpPromotionMapOutput = new HashMap<>();
        List<Long> tempMpIds = new ArrayList<>();
        // Ids are sent in chunks of 20. With 45 ids, i reaches 19, 39 and 44, so the chunks hold
        // 20, 20 and 5 ids, and the last partial chunk is flushed by the i + 1 == size test.
        for (int i = 0; i < mpIds.size(); i++) {
            tempMpIds.add(mpIds.get(i));
            if ((i + 1) % 20 == 0 || i + 1 == mpIds.size()) {
                // tempMpIds is reused across chunks; this is possible because
                // getProductPromotionInfo copies each id into its own request list before the
                // buffer is cleared below.
                MPPromotionListOutputDTO tempResult = getProductPromotionInfo(tempMpIds, companyId, outerPlatform, patchAndCutFlag, productQueryVO);
                // Chunks that come back null or with no promotion entries add nothing; a product
                // id returned by two chunks keeps the value from the later chunk, because putAll
                // overwrites.
                if (tempResult != null && tempResult.getMpPromotionMapOutput() != null && tempResult.getMpPromotionMapOutput().size() > 0) {
                    mpPromotionMapOutput.putAll(tempResult.getMpPromotionMapOutput());
                }
                // Clearing the buffer after each flush keeps every chunk at no more than 20 ids.
                tempMpIds.clear();
            }
        }
        // Whenever at least one id was given, the result carries a non-null map, empty if no chunk
        // returned anything.
        result.setMpPromotionMapOutput(mpPromotionMapOutput);
        return result;
    }


    /**
     * Single remote promotion lookup for the given ids; batchGetProductPromotionInfo calls it once
     * per chunk of 20 ids.
     */
    public MPPromotionListOutputDTO getProductPromotionInfo(List<Long> mpIds, Long companyId, Integer outerPlatform, boolean patchAndCutFlag, ProductQueryVO productQueryVO) {
        // A null query object is replaced by an empty one so the area, shop and visitor reads
        // below do not fail.
        if (productQueryVO == null) {
            productQueryVO = new ProductQueryVO();
        }
        PromotionSearchBatchGetMPPromotionsRequest mpInputDTO = new PromotionSearchBatchGetMPPromotionsRequest();
        List<PromotionSearchBatchGetMPPromotionsRequest.MPPromotionInputDTO> mpPromotionInputList = new ArrayList<>();
        for (Long mpId : mpIds) {
            PromotionSearchBatchGetMPPromotionsRequest.MPPromotionInputDTO dto = new PromotionSearchBatchGetMPPromotionsRequest.MPPromotionInputDTO();
            dto.setMpId(mpId);
            mpPromotionInputList.add(dto);
        }
        mpInputDTO.setMpPromotionListInput(mpPromotionInputList);
        // Area id is narrowed from Long to int with intValue; a missing area id leaves the
        // request's area code null.
        mpInputDTO.setAreaCode(productQueryVO.getAreaId() == null ? null : productQueryVO.getAreaId().intValue());
        mpInputDTO.setChannelCode(DomainContainer.getChannelCode());
        mpInputDTO.setStoreId(productQueryVO.getShopId());
        // The platform value is translated through PlatformDTO before it is sent.
        mpInputDTO.setPlatform(PlatformDTO.getOuterPlatform(outerPlatform, true, false));
        mpInputDTO.setPatchAndCutFlag(patchAndCutFlag);
        // Visitor queries send no user id, so the service gets no user to tailor promotions to;
        // any other query uses the user id from SystemContext.
        if (SocialConstants.IS_VISITOR_1.equals(productQueryVO.getIsVisitor())) {
            mpInputDTO.setUserId(null);
        } else {
            mpInputDTO.setUserId(SystemContext.getUserId());
        }
        MPPromotionListOutputDTO dto;
        try {
            PromotionSearchBatchGetMPPromotionsResponse output =
                    (PromotionSearchBatchGetMPPromotionsResponse) SoaSdk.invoke(mpInputDTO);
            // The response is copied into the local output type with copyTo.
            dto = (MPPromotionListOutputDTO) output.copyTo(MPPromotionListOutputDTO.class);
        } catch (SoaSdkException e) {
            log.error("查询商品促销信息异常, mpIds={}, companyId={}", JSON.toJSONString(mpIds), companyId, e);
            // Failures are logged with the id list and company id, then rethrown as business error
            // 020064; companyId appears only in this log line.
            throw OdyExceptionFactory.businessException(e, "020064");
        }
        return dto;

    }

    /**
     * 批量获取单品促销信息
     *
     * @param map
     * @param outerPlatform
     * @param companyId
     * @param mpidAndPromotionidMap
     * @param productQueryVO
     * @return
     */
    public MPSinglePromotionListOutputDTO batchGetSingleMPPromotions(Map<Long, RoundPriceDTO> map, Integer outerPlatform, Long companyId, Map<Long, Long> mpidAndPromotionidMap, ProductQueryVO productQueryVO) {
        // A null map fails on this call; an empty one returns null. Entries are sent in chunks of
        // 50, so 120 entries give calls of 50, 50 and 20.
        if (map.isEmpty()) {
            return null;
        }
        MPSinglePromotionListOutputDTO result = new MPSinglePromotionListOutputDTO();
        List<SinglePromotionRuleVO> mpSinglePromotionMapOutput = new ArrayList<>();
        Map<Long, RoundPriceDTO> tempMap = new HashMap<>();
        // Chunk contents follow the iteration order of the caller's map, which for a HashMap is
        // not insertion order.
        for (Iterator<Map.Entry<Long, RoundPriceDTO>> iterator = map.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<Long, RoundPriceDTO> entry = iterator.next();
            tempMap.put(entry.getKey(), entry.getValue());
            // A full chunk of 50 is sent at once; the buffer is then cleared and reused for the
            // next 50.
            if (tempMap.size() >= 50) {
                MPSinglePromotionListOutputDTO tempResult = realBatchGetSingleMPPromotions(tempMap, outerPlatform, companyId, mpidAndPromotionidMap, productQueryVO);
                if (tempResult != null && tempResult.getMpSinglePromotionMapOutput() != null && tempResult.getMpSinglePromotionMapOutput().size() > 0) {
                    mpSinglePromotionMapOutput.addAll(tempResult.getMpSinglePromotionMapOutput());
                }
                tempMap.clear();
            }
        }
        // Flushes the last, partial chunk; without this, any entries after the last multiple of 50
        // would never be queried.
        if (tempMap.size() > 0) {
            MPSinglePromotionListOutputDTO tempResult = realBatchGetSingleMPPromotions(tempMap, outerPlatform, companyId, mpidAndPromotionidMap, productQueryVO);
            if (tempResult != null && tempResult.getMpSinglePromotionMapOutput() != null && tempResult.getMpSinglePromotionMapOutput().size() > 0) {
                mpSinglePromotionMapOutput.addAll(tempResult.getMpSinglePromotionMapOutput());
            }
        }
        result.setMpSinglePromotionMapOutput(mpSinglePromotionMapOutput);
        return result;
    }


    /**
     * Sends one chunk of product prices to the single-product promotion service with limit info
     * requested; batchGetSingleMPPromotions calls it per chunk of up to 50 entries.
     */
    public MPSinglePromotionListOutputDTO realBatchGetSingleMPPromotions(Map<Long, RoundPriceDTO> map, Integer outerPlatform, Long companyId, Map<Long, Long> mpidAndPromotionidMap, ProductQueryVO productQueryVO) {
        if (map.isEmpty()) {
            return null;
        }
        if (productQueryVO == null) {
            productQueryVO = new ProductQueryVO();
        }

        PromotionSearchBatchGetSingleMPPromotionsRequest mpInputDTO = new PromotionSearchBatchGetSingleMPPromotionsRequest();
        List<PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO> mpPromotionInputList = new ArrayList<>();
        for (Iterator<Map.Entry<Long, RoundPriceDTO>> iterator = map.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<Long, RoundPriceDTO> entry = iterator.next();
            PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO dto = new PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO();
            // The promotion-id map is optional; a product with no entry, or a null map, is sent
            // without a promotion id.
            if (mpidAndPromotionidMap != null) {
                if (mpidAndPromotionidMap.get(entry.getKey()) != null) {
                    dto.setPromotionId(mpidAndPromotionidMap.get(entry.getKey()));
                }
            }
            dto.setMpId(entry.getKey());
            // Entries with a null price DTO are left out of the request, so those products get no
            // promotion data back.
            if (entry.getValue() != null) {
                dto.setHighestPrice(entry.getValue().getHighestPrice());
                dto.setPrice(entry.getValue().getPrice());
                mpPromotionInputList.add(dto);
            }
        }
        // If every entry had a null price, no remote call is made and null is returned.
        if (!Collections3.isEmpty(mpPromotionInputList)) {
            mpInputDTO.setPlatform(PlatformDTO.getOuterPlatform(outerPlatform, true, false));
            mpInputDTO.setAreaCode(productQueryVO.getAreaId() == null ? null : productQueryVO.getAreaId().intValue());
            mpInputDTO.setStoreId(productQueryVO.getShopId());
            mpInputDTO.setChannelCode(DomainContainer.getChannelCode());
            mpInputDTO.setMpPromotionListInput(mpPromotionInputList);
            // Asks the promotion service to include purchase-limit information in its response.
            mpInputDTO.setLimitInfoFlag(true);
            if (SocialConstants.IS_VISITOR_1.equals(productQueryVO.getIsVisitor())) {
                mpInputDTO.setUserId(null);
            } else {
                mpInputDTO.setUserId(SystemContext.getUserId());
            }

            // No catch here, so a SoaSdk failure propagates to batchGetSingleMPPromotions and from
            // there to its caller.
            PromotionSearchBatchGetSingleMPPromotionsResponse output =
                    (PromotionSearchBatchGetSingleMPPromotionsResponse) SoaSdk.invoke(mpInputDTO);
            MPSinglePromotionListOutputDTO result = (MPSinglePromotionListOutputDTO) output.copyTo(MPSinglePromotionListOutputDTO.class);
            return result;
        }
        // Reached only when no entry carried a price DTO.
        return null;
    }


    /**
     * 查询商品的赠品商品详情
     *
     * @param promotionId     营销活动id
     * @param mpId            商品id
     * @param companyId       公司id
     * @param outerPlatform   渠道
     * @param storeId         门店id
     * @param merchantId      商家id
     * @param areaCode        区域id
     * @param buyerInfoUserId 用户id
     */
    public List<PromotionGiftDetailDTO> getPromotionGiftDetail(Long promotionId, Long mpId, Long companyId, Integer outerPlatform, Long storeId, Long merchantId, Integer areaCode, Long buyerInfoUserId) {
        // A null promotion id returns null without a call. On a SoaSdk failure the error is logged
        // and null is returned, so null can mean either no promotion or a failed lookup.
        if (promotionId == null) {
            return null;
        }
        PromotionGiftGetGiftDetailRequest mpDetailPromotionInputDTO = new PromotionGiftGetGiftDetailRequest();
        mpDetailPromotionInputDTO.setMpId(mpId);
        mpDetailPromotionInputDTO.setStoreId(storeId);
        mpDetailPromotionInputDTO.setMerchantId(merchantId);
        mpDetailPromotionInputDTO.setChannelCode(DomainContainer.getChannelCode());
        mpDetailPromotionInputDTO.setPromotionId(promotionId);

        // The platform is translated the same way as in the other promotion requests; companyId is
        // not part of the request and is only logged on failure.
        mpDetailPromotionInputDTO.setPlatform(PlatformDTO.getOuterPlatform(outerPlatform, true, false));
        mpDetailPromotionInputDTO.setAreaCode(areaCode);
        mpDetailPromotionInputDTO.setUserId(buyerInfoUserId);

        // The raw collection returned by SoaSdk is deep-copied element by element into
        // PromotionGiftDetailDTO.
        try {
            Collection response = (Collection) SoaSdk.invoke(mpDetailPromotionInputDTO);
            return DeepCopier.copy(response, PromotionGiftDetailDTO.class);
        } catch (SoaSdkException e) {
            OdyExceptionFactory.log(e);
            log.error("查询促销赠品信息异常, promotionId={}, companyId={}", promotionId, companyId, e);
        }
        return null;
    }


    /**
     * Price pipeline: build a per-product channel price request, fetch the prices, overlay member
     * prices when the rule below allows it, then flatten each row into a
     * MerchantProductPromotionDTO.
     */
    public List<MerchantProductPromotionDTO> getMerchantProductCurrentPriceBatch(List<MerchantProductPromotionDTO> productPromotionDtos, Long companyId, ProductQueryVO productQueryVO) {
        if (productQueryVO == null) {
            productQueryVO = new ProductQueryVO();
        }
        // productQueryVO is never null by this point, which buildPriceChannelRequest depends on.
        MerchantProductListMerchantProductPriceByChannelCodeRequest request = buildPriceChannelRequest(productPromotionDtos, productQueryVO);
        List<MerchantProductPriceChannelVO> output = null;
        try {
            // The untyped collection from SoaSdk is deep-copied into MerchantProductPriceChannelVO
            // rows before any price is changed.
            output = DeepCopier.copy((Collection) SoaSdk.invoke(request), MerchantProductPriceChannelVO.class);
        } catch (SoaSdkException e) {
            OdyExceptionFactory.log(e);
            // Price lookup failures are logged and rethrown as business error 020048, so nothing
            // is returned on failure.
            throw OdyExceptionFactory.businessException(e, "020048");
        }

        // Logged before and after the member-price step, so the two log lines show which prices
        // setUserPrice changed.
        log.info("查询会员价前商品价格信息：" + JSON.toJSONString(output));
        // Member prices are applied only when the query's pricing method equals the COMMON method
        // and the channel code is not "120001"; a null pricing method applies none.
        if (output != null && Objects.equals(productQueryVO.getPricingMethod(), ProductPriceEnum.COMMON.getPricingMethod())
                && !Objects.equals("120001", DomainContainer.getChannelCode())) {
            // setUserPrice changes the rows in place; the conversion below reads the changed sale,
            // original and membership prices.
            setUserPrice(output);
        }
        log.info("查询会员价后商品价格信息：" + JSON.toJSONString(output));
        // A null output list turns into a null return from the conversion.
        return toMerchantProductPromotionDtos(output);
    }

    /**
     * Overwrites prices in place with member prices for the logged-in user; anonymous sessions
     * return at once and leave every row unchanged.
     */
    public void setUserPrice(List<MerchantProductPriceChannelVO> priceChannelVos) {
        if (!UserContainer.isLogin()) {
            return;
        }
        UserInfo userInfo = UserContainer.getUserInfo();
        Long userId = userInfo.getUserId();
        // typeMap maps product id to product type; it stays empty if the type lookup fails, so no
        // product is then excluded.
        Map<Long, Integer> typeMap = new HashMap<>();
        List<Integer> exTypes = new ArrayList<>();
        //以下商品类型不查询会员价
        exTypes.add(GiftCardConstant.TYPE_PHYSICAL_GIFT);
        exTypes.add(GiftCardConstant.TYPE_PHYSICAL_PICK_UP);
        exTypes.add(GiftCardConstant.TYPE_ELECTRONIC_GIFT);
        exTypes.add(GiftCardConstant.TYPE_ELECTRONIC_PICK_UP);
        MerchantProductListMerchantProductByPageRequest inputDto = new MerchantProductListMerchantProductByPageRequest();
        // Row ids are sent as parent ids, so the returned records can be matched back to rows
        // through getParentId.
        List<Long> ids = priceChannelVos.stream().map(MerchantProductPriceChannelVO::getId).collect(Collectors.toList());
        inputDto.setParentIds(ids);
        inputDto.setCurrentPage(1);
        inputDto.setDataType(3);
        // Only the first page of up to 500 records is read; a product with no type entry in it is
        // not excluded.
        inputDto.setItemsPerPage(500);
        try {
            PageResponse<MerchantProductListMerchantProductByPageResponse> output = (PageResponse<MerchantProductListMerchantProductByPageResponse>) SoaSdk.invoke(inputDto);
            log.debug("查询会员价前商品数据：{}", JSON.toJSONString(output));
            if (output != null && CollectionUtils.isNotEmpty(output.getListObj())) {
                // If two records share a parent id, the merge function keeps the type of the first
                // one.
                typeMap = output.getList().stream().collect(Collectors.toMap(MerchantProductListMerchantProductByPageResponse::getParentId, MerchantProductListMerchantProductByPageResponse::getType, (v1, v2) -> v1));
            }
        } catch (SoaSdkException e) {
            OdyExceptionFactory.log(e);
            log.error("调用会员价前查询商品信息出错", e);
        }
        List<UserPriceDTO> paramList = new ArrayList<>();
        for (MerchantProductPriceChannelVO item : priceChannelVos) {
            Integer type;
            // Gift-card product types in exTypes are skipped; a product whose type is unknown is
            // still priced.
            if ((type = typeMap.get(item.getId())) != null && exTypes.contains(type)) {
                continue;
            }
            UserPriceDTO userPriceDTO = new UserPriceDTO();
            userPriceDTO.setUserId(userId);
            // The product id is sent as a string key so each response can be parsed back to a Long
            // and matched to its rows.
            userPriceDTO.setKey(item.getId().toString());
            userPriceDTO.setPrice(item.getSalePriceWithTax());
            paramList.add(userPriceDTO);
        }
        try {
            // Rows are grouped by id, so every row with the same product id gets the same member
            // price.
            Map<Long, List<MerchantProductPriceChannelVO>> productMap = priceChannelVos.stream().collect(Collectors.groupingBy(MerchantProductPriceChannelVO::getId));
            List<InterestGetUserPriceResponse> memberPrices = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(paramList)) {
                // No remote call is made when every product was excluded; the empty list then
                // leaves the loop below with nothing to do.
                memberPrices = (List<InterestGetUserPriceResponse>) SoaSdk.invoke(new InterestGetUserPriceRequest().setValue(DeepCopier.copy(paramList, InterestGetUserPriceDTO.class)));
            }
            log.info("查会员价返回值：" + JSON.toJSONString(memberPrices));
            for (InterestGetUserPriceResponse response : memberPrices) {
                Long mpid = Long.valueOf(response.getKey());
                // Looks up the rows for each returned key; a key with no matching row makes this
                // loop throw, and the catch below handles it.
                for (MerchantProductPriceChannelVO vo : productMap.get(mpid)) {
                    // Original price takes the member service's price, or keeps the current sale
                    // price if none came back.
                    vo.setOriginalPrice(response.getPrice() != null ? response.getPrice() : vo.getSalePriceWithTax());
                    // Example: price 100 and discount 90 give original 100, sale 90, membership
                    // 90; with no discount, sale becomes 100 and membership null.
                    vo.setSalePriceWithTax((response.getDiscountPrice() == null ? response.getPrice() : response.getDiscountPrice()));
                    vo.setMembershipPrice(response.getDiscountPrice());
                }
            }
        } catch (Exception e) {
            // Any failure here is logged and swallowed. Rows updated before the failure keep their
            // new prices and the rest keep their old ones.
            OdyExceptionFactory.log(e);
            log.info("会员价查询失败！");
            log.error(e.getMessage(), e);
        }
    }

    /**
     * list of MerchantProductPriceChannelVO转换成list of MerchantProductPromotionDTO
     *
     * @param outputDTO
     * @return
     */
    private List<MerchantProductPromotionDTO> toMerchantProductPromotionDtos(List<MerchantProductPriceChannelVO> outputDTO) {
        // A null list returns null; otherwise there is one output DTO per price row, in the same
        // order.
        if (outputDTO != null) {
            ArrayList<MerchantProductPromotionDTO> merchantProductPromotionDtos = new ArrayList<>();
            for (MerchantProductPriceChannelVO vo : outputDTO) {
                MerchantProductPriceChannelVO merchantProductPriceChannelVO;
                // Sale price with tax, possibly already replaced by a member price, feeds the
                // merchant, lowest, highest, member and promotion price fields alike.
                BigDecimal salePriceWithTax = (merchantProductPriceChannelVO = vo).getSalePriceWithTax();
                BigDecimal originalPrice = merchantProductPriceChannelVO.getOriginalPrice();
                MerchantProductPromotionDTO merchantProductPromotionDTO = new MerchantProductPromotionDTO();
                merchantProductPromotionDTO.setOriginalPrice(originalPrice);
                merchantProductPromotionDTO.setMembershipPrice(merchantProductPriceChannelVO.getMembershipPrice());
                merchantProductPromotionDTO.setMerchantProductId(merchantProductPriceChannelVO.getId());
                merchantProductPromotionDTO.setMerchantProductPrice(salePriceWithTax);
                merchantProductPromotionDTO.setLowestPrice(salePriceWithTax);

                merchantProductPromotionDTO.setMerchantProductPrice(merchantProductPriceChannelVO.getSalePriceWithTax());
                merchantProductPromotionDTO.setLowestPrice(merchantProductPriceChannelVO.getSalePriceWithTax());
                merchantProductPromotionDTO.setMarketPrice(merchantProductPriceChannelVO.getMarketPrice());
                merchantProductPromotionDTO.setRecommendRetailPrice(merchantProductPriceChannelVO.getRecommendRetailPrice());
                merchantProductPromotionDTO.setHighestPrice(salePriceWithTax);
                merchantProductPromotionDTO.setMemberPrice(salePriceWithTax);
                merchantProductPromotionDTO.setPromotionPrice(salePriceWithTax);


                merchantProductPromotionDTO.setHighestPrice(merchantProductPriceChannelVO.getSalePriceWithTax());
                merchantProductPromotionDTO.setMemberPrice(merchantProductPriceChannelVO.getSalePriceWithTax());
                merchantProductPromotionDTO.setPromotionPrice(merchantProductPriceChannelVO.getSalePriceWithTax());
                // Point price and the order multiple and start quantities are copied from the
                // price row as they are.
                merchantProductPromotionDTO.setPointPrice(merchantProductPriceChannelVO.getPointPrice());
                //设置起订量
                merchantProductPromotionDTO.setOrderMultipleNum(merchantProductPriceChannelVO.getOrderMultipleNum());
                merchantProductPromotionDTO.setOrderStartNum(merchantProductPriceChannelVO.getOrderStartNum());
                merchantProductPromotionDtos.add(merchantProductPromotionDTO);
                //设置加价部分
                BigDecimal floatPrice = BigDecimal.ZERO;
                List<PriceMpChargingGroupOutVO> mpChargingGroupList;
                if (Collections3.isNotEmpty(merchantProductPriceChannelVO.getPriceMpChargingGroupOutVOList()) && !Collections3.isEmpty((mpChargingGroupList = merchantProductPriceChannelVO.getPriceMpChargingGroupOutVOList()))) {
                    List<IngredientVO> ingredients = new ArrayList<>();
                    for (PriceMpChargingGroupOutVO vo1 : mpChargingGroupList) {
                        PriceMpChargingGroupOutVO group;
                        List<PriceMpChargingOutVO> priceMpChargingList;
                        // Charging groups with no entries are skipped and add no ingredients.
                        if (Collections3.isEmpty((priceMpChargingList = (group = vo1).getPriceMpChargingOutVOList()))) {
                            continue;
                        }
                        Long groupId = group.getId();
                        // Each charging entry becomes one ingredient with the group's id, its
                        // surcharge as the float price, and its referenced product id.
                        for (PriceMpChargingOutVO priceMpCharging : priceMpChargingList) {
                            IngredientVO ingredient = new IngredientVO();
                            ingredient.setIngredientId(priceMpCharging.getId());
                            ingredient.setGroupId(groupId);
                            ingredient.setFloatPrice(priceMpCharging.getChargingAddPrice());
                            ingredient.setRefMpId(priceMpCharging.getMerchantProductId());
                            ingredients.add(ingredient);
                        }
                    }
                    // Ingredients are set only when the row has charging groups; rows without
                    // groups leave the field as the DTO left it.
                    merchantProductPromotionDTO.setIngredients(ingredients);
                }
            }
            return merchantProductPromotionDtos;
        }
        return null;
    }

    /**
     * Builds the channel price request; productQueryVO must be non-null, and
     * getMerchantProductCurrentPriceBatch guarantees this.
     */
    private MerchantProductListMerchantProductPriceByChannelCodeRequest buildPriceChannelRequest(List<MerchantProductPromotionDTO> productPromotionDtos, ProductQueryVO productQueryVO) {
        MerchantProductListMerchantProductPriceByChannelCodeRequest merchantProductPriceChannelInputVO = new MerchantProductListMerchantProductPriceByChannelCodeRequest();
        merchantProductPriceChannelInputVO.setChannelCode(DomainContainer.getChannelCode());
        merchantProductPriceChannelInputVO.setStoreId(productQueryVO.getShopId());
        // Asks only for products flagged as online in the dictionary enum.
        merchantProductPriceChannelInputVO.setIsOnLine(ProductDictEnum.IS_ONLINE.getValue());
        List<MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO> merchantProductList = new ArrayList<>();
        for (MerchantProductPromotionDTO productPromotionDTO : productPromotionDtos) {
            MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO merchantProductPirceChannelInputDataVO = new MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO();
            merchantProductPirceChannelInputDataVO.setMerchantProductId(productPromotionDTO.getMerchantProductId());
            // Store data type is set on each product entry and again on the request as a whole.
            merchantProductPirceChannelInputDataVO.setDataType(SocialConstants.PRODUCT_DATA_TYPE_STORE);
            merchantProductList.add(merchantProductPirceChannelInputDataVO);
        }
        merchantProductPriceChannelInputVO.setMerchantProductList(merchantProductList);
        merchantProductPriceChannelInputVO.setDataType(SocialConstants.PRODUCT_DATA_TYPE_STORE);
        // The same pricing method later decides, in getMerchantProductCurrentPriceBatch, whether
        // member prices are applied.
        merchantProductPriceChannelInputVO.setPricingMethod(productQueryVO.getPricingMethod());
        return merchantProductPriceChannelInputVO;
    }

    /**
     * Copies each non-null DTO into an output VO with BeanMapper; a null list gives an empty list
     * and null elements are dropped.
     */
    private List<MerchantProductOutputVO> toMerchantProductOutputVos(List<MerchantProductDTO> dtoList) {
        List<MerchantProductOutputVO> voList = new ArrayList<>();
        if (dtoList != null) {
            for (MerchantProductDTO dto : dtoList) {
                MerchantProductDTO merchantProductDTO;
                if ((merchantProductDTO = dto) == null) {
                    continue;
                }
                MerchantProductOutputVO merchantProductOutputVO = new MerchantProductOutputVO();
                BeanMapper.copy(merchantProductDTO, merchantProductOutputVO);
                voList.add(merchantProductOutputVO);
            }
        }
        return voList;
    }

    /**
     * Same bean copy into ProductServiceVO; null elements are dropped, but unlike
     * toMerchantProductOutputVos the list itself must be non-null.
     */
    private List<ProductServiceVO> toProductServiceVos(List<MerchantProductDTO> dtoList) {
        List<ProductServiceVO> productServiceVoList = Lists.newArrayList();
        for (MerchantProductDTO dto : dtoList) {
            MerchantProductDTO dto1;
            if ((dto1 = dto) == null) {
                continue;
            }
            ProductServiceVO productServiceVO = new ProductServiceVO();
            BeanMapper.copy(dto1, productServiceVO);
            productServiceVoList.add(productServiceVO);
        }
        return productServiceVoList;
    }

    /**
     * 批量调用再次查询单品促销限购信息接口
     *
     * @return
     */
    public PromotionLimitListOutputDTO batchGetPromotionLimitInfo(PromotionSearchBatchGetPromotionLimitInfoRequest limitList) {
        // Sends the caller-built request as is and copies the response; SoaSdk failures propagate.
        PromotionSearchBatchGetPromotionLimitInfoResponse response = (PromotionSearchBatchGetPromotionLimitInfoResponse) SoaSdk.invoke(limitList);

        return (PromotionLimitListOutputDTO) response.copyTo(PromotionLimitListOutputDTO.class);
    }

    /**
     * Always logs an UnreplayableOperationException and returns null, whatever code is passed, so
     * callers must treat null as a failed lookup.
     */
    public MerchantQrcodeDTO getVisitUrlByQrCode(String merchantProductBn) {
        OdyExceptionFactory.log(new UnreplayableOperationException("接口已经不提供，视为调用失败"));
        return null;
    }

    public List<Long> getSeriesIdListBySeriesId(Long mpId, String channelCode) {
        //查询与该商品同系列的商品id列表
        List<Long> mpIds = Lists.newArrayList();
        List<MerchantProductListMerchantProductByPageResponse> merchantProductInfo;
        // Looks up the given product (page 1, 100 rows); if nothing comes back, the result is an
        // empty list.
        if (Collections3.isNotEmpty((merchantProductInfo = merchantProductRemoteService.getMerchantProductInfo(Lists.newArrayList(mpId), null, 1, 100, channelCode)))) {
            // Branches on the type of the first record only; a type that matches none of the three
            // constants yields an empty list.
            if (ConstantProduct.TYPE_OF_PRODUCT_VIRTUAL.equals(merchantProductInfo.get(0).getTypeOfProduct())) {
                List<MerchantProductListMerchantProductByPageResponse> merchantProductInfo1;
                // Virtual product: queries again with its own id in the second list argument and
                // collects the returned ids through the id property.
                if (Collections3.isNotEmpty((merchantProductInfo1 = merchantProductRemoteService.getMerchantProductInfo(null, Lists.newArrayList(merchantProductInfo.get(0).getId()), 1, 100, channelCode)))) {
                    mpIds.addAll(Collections3.extractToList(merchantProductInfo1, "id"));
                }
            } else if (ConstantProduct.TYPE_OF_PRODUCT_SUB.equals(merchantProductInfo.get(0).getTypeOfProduct())) {
                List<MerchantProductListMerchantProductByPageResponse> merchantProductInfo2;
                // Sub product: queries with its parent id instead, collecting the ids that query
                // returns.
                if (Collections3.isNotEmpty((merchantProductInfo2 = merchantProductRemoteService.getMerchantProductInfo(null, Lists.newArrayList(merchantProductInfo.get(0).getParentId()), 1, 100, channelCode)))) {
                    mpIds.addAll(Collections3.extractToList(merchantProductInfo2, "id"));
                }
            } else if (ConstantProduct.TYPE_OF_PRODUCT_COMMON.equals(merchantProductInfo.get(0).getTypeOfProduct())) {
                // A common product counts as a series of one and returns just its own id.
                mpIds.add(mpId);
            }
        }
        // Each follow-up query reads a single page of 100, so no more than 100 ids are collected.
        return mpIds;
    }

    /**
     * Always throws business error 020048 without making a call.
     */
    public Map<Long, Long> tranferToMerchant(Long mpId) {
        throw OdyExceptionFactory.businessException("020048");
    }

    /**
     * 获取带有价格和库存字段的商品信息（dataType: 3）
     *
     * @param itemIds
     * @return
     */
    public List<MerchantProductListMerchantProductByPageResponse> queryStoreProductList(List<Long> itemIds) {
        // A null or empty list returns an empty list without a remote call.
        if (Collections3.isEmpty(itemIds)) {
            return Collections.emptyList();
        }
        MerchantProductListMerchantProductByPageRequest inputDto = new MerchantProductListMerchantProductByPageRequest();
        inputDto.setItemIds(itemIds);
        inputDto.setCurrentPage(1);
        inputDto.setDataType(3);
        // Page size equals the number of ids, so a single page can hold a record for each
        // requested id.
        inputDto.setItemsPerPage(itemIds.size());
        try {
            // The response is cast to a PageResponse and only its list is returned.
            return ((PageResponse<MerchantProductListMerchantProductByPageResponse>) SoaSdk.invoke(inputDto)).getList();
        } catch (SoaSdkException.SoaSdkResponseException e) {
        }
        // A SoaSdkResponseException is ignored and produces an empty list, so callers cannot tell
        // a failure from no matches.
        return Collections.emptyList();
    }

    /**
     * Queries combine prices for one product using store data type; failures from SoaSdk are not
     * caught here.
     */
    public List<MpCombinePriceOutVO> queryCombineProductPrice(Long mpId) {
        PriceListMpCombinePriceRequest.MerchantProductCombineInVO mpCombineInVO = new PriceListMpCombinePriceRequest.MerchantProductCombineInVO();
        mpCombineInVO.setMerchantProductId(mpId);
        PriceListMpCombinePriceRequest queryInput = new PriceListMpCombinePriceRequest();
        queryInput.setDataType(SocialConstants.PRODUCT_DATA_TYPE_STORE);
        queryInput.setMerchantProductCombineInVOList(Arrays.asList(mpCombineInVO));
        // The untyped result collection is deep-copied into MpCombinePriceOutVO.
        return DeepCopier.copy((Collection) SoaSdk.invoke(queryInput),
                MpCombinePriceOutVO.class);
    }
}

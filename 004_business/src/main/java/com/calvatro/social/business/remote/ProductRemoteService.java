/*
 * Spring service that builds request objects for remote stock, promotion, price, member-price and
 * product-listing calls, sends them through SoaSdk.invoke, and copies the responses into the
 * social module's own DTOs. Most methods take their context (area, shop, platform, user, system
 * code) from a ProductQueryVO, then from the login and domain containers. Large promotion lookups
 * are split into fixed-size chunks and the results merged. The price path runs
 * getMerchantProductCurrentPriceBatch through buildInputDTO and
 * tranferToMerchantProductPromotionDTO. setUserPrice rewrites the prices of the list it is handed
 * in place. Failures are handled per method: some rethrow a business exception, some log and
 * return null or an empty list, and some let SDK exceptions propagate.
 */
package com.calvatro.social.business.remote;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.soa.InputDTO;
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
import com.calvatro.user.client.api.MemberContainer;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.apache.commons.lang.StringUtils;
import org.jboss.netty.handler.codec.replay.UnreplayableOperationException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 远程调用商品服务接口类
 *
 */
@Service("productRemoteService")
public class ProductRemoteService {

    /**
     * One static logger shared by all instances of this singleton service.
     */
    private static Logger log = LoggerFactory.getLogger(ProductRemoteService.class);

    /**
     * Boxed Long, so the field can hold null when the property yields no value.
     */
    @Value("#{remoteServiceProp['remoteService.product.timeout']}")
    private Long timeout;

    @Value("#{remoteServiceProp['remoteService.category.timeout']}")
    private Long categoryTimeout;

    /**
     * Called only by getSeriesIdListBySeriesId, which uses it to page through merchant products by
     * id.
     */
    @Autowired
    private MerchantProductRemoteService merchantProductRemoteService;

    /**
     * Product type codes that setUserPrice compares against the type returned by the product page
     * query. An item whose type is one of these four values is left out of the member-price
     * request.
     */
    private final Integer TYPE_V_GIFT_CARD = 33;
    private final Integer TYPE_R_GIFT_CARD = 34;

    private final Integer TYPE_V_PICK_UP_CARD = 35;
    private final Integer TYPE_R_PICEK_UP_CARD = 36;

    /**
     * 批量获取普通商品详情：商品上、下架，当前直接返回null
     * @param mpIds
     * @param companyId
     * @return
     */
    public List<ProductBaseDTO> getMerchantProductDetailOnOff(List<Long> mpIds, Long companyId) {
        return null;
    }


    /**
     * 根据商户id批量查询商户
     * @param merchantIds
     * @return
     * @throws RemoteServiceException
     */
    @Deprecated
    public List<MerchantPO> getMerchantsByMIds(List<Long> merchantIds)
            throws RemoteServiceException {

        // A null or empty list returns an empty list, so callers with nothing to look up get no
        // error. Any non-empty list always ends in the business exception below, which wraps an
        // UnsupportedOperationException.
        if(CollectionUtils.isEmpty(merchantIds)) {
            return Collections.emptyList();
        }

        throw OdyExceptionFactory.businessException(
            new UnsupportedOperationException("接口已经不再提供，按报错方式处理"), "020063");
    }

    /**
     *
     * @param queryStockInputDTO
     * @param shopId
     * @param areaCode  需要处理行政业务的需要传
     * @param channelCode
     * @return
     */
    public Map<Long, SeriesStock> getTotalStockByMpIds(QueryStockInputDTO queryStockInputDTO, Long shopId, String areaCode, String channelCode) {
        // 获取库存
        //调用库存接口
        List<StockListMulStoreAvailableStockNumByParamDTO> mulStoreAvailableStockNumInDtoList = new ArrayList<>();
        // The id list is iterated directly, so it must be non-null. An empty list still sends a
        // request with no items.
        List<Long> mpIds = queryStockInputDTO.getMpIds();
        for(Long mpId : mpIds ){
            // Each mpId becomes one stock query item, and every item carries the same areaCode.
            StockListMulStoreAvailableStockNumByParamDTO mulStoreAvailableStockNumInDTO = new StockListMulStoreAvailableStockNumByParamDTO();
            mulStoreAvailableStockNumInDTO.setItemId(mpId);
            mulStoreAvailableStockNumInDTO.setAreaCode(areaCode);
            mulStoreAvailableStockNumInDtoList.add(mulStoreAvailableStockNumInDTO);
        }
        StockListMulStoreAvailableStockNumByParamRequest stockListMulStoreAvailableStockNumByParamRequest = new StockListMulStoreAvailableStockNumByParamRequest();
        stockListMulStoreAvailableStockNumByParamRequest.setValue(mulStoreAvailableStockNumInDtoList);

        // SoaSdk exceptions are not caught here, so they reach the caller unchanged.
        // ProductConvertUtils turns the per-item responses into the map keyed by id that this
        // method returns.
        List<StockListMulStoreAvailableStockNumByParamResponse> list = SoaSdk.invoke(stockListMulStoreAvailableStockNumByParamRequest);
        return ProductConvertUtils.transferToSeriesStock(list);
    }

    /**
     *
     * @param mpIds
     * @param shopId
     * @param areaCode
     * @param channelCode
     * @return
     */
    public List<StockListMulStoreAvailableStockNumByParamResponse> getStockByMpId(List<Long> mpIds, Long shopId, String areaCode,
                                                                             String channelCode){

        InputDTO inputDTO = new InputDTO();
        //调用库存接口
        List<StockListMulStoreAvailableStockNumByParamDTO> mulStoreAvailableStockNumInDtoList = new ArrayList<>();
        // Builds the same per-mpId request as getTotalStockByMpIds but returns the raw responses
        // without conversion. mpIds must be non-null.
        for(Long mpId : mpIds ){
            StockListMulStoreAvailableStockNumByParamDTO mulStoreAvailableStockNumInDTO = new StockListMulStoreAvailableStockNumByParamDTO();
            mulStoreAvailableStockNumInDTO.setItemId(mpId);
            mulStoreAvailableStockNumInDTO.setAreaCode(areaCode);
            mulStoreAvailableStockNumInDtoList.add(mulStoreAvailableStockNumInDTO);
        }
        try {
            StockListMulStoreAvailableStockNumByParamRequest stockListMulStoreAvailableStockNumByParamRequest = new StockListMulStoreAvailableStockNumByParamRequest();
            stockListMulStoreAvailableStockNumByParamRequest.setValue(mulStoreAvailableStockNumInDtoList);

            List<StockListMulStoreAvailableStockNumByParamResponse> list =
                    SoaSdk.invoke(stockListMulStoreAvailableStockNumByParamRequest);


            return list;
        } catch (SoaSdkException.SoaSdkResponseException e) {
            throw OdyExceptionFactory.businessException("020050");
        }
    }

    /**
     * 根据mpId集合查询库存
     * @param mpIds spuId||mpId list
     * @param withLongCache 是否带有长缓存
     * @param shopId
     * @param areaCode  需要处理行政业务的需要传
     * @return
     */
    public Map<Long, SeriesStock> getTotalStockByMpIds(List<Long> mpIds, final boolean withLongCache, Long shopId, String areaCode) {
        // Convenience overload that wraps the ids into a QueryStockInputDTO, turns off
        // containOffShelf, and takes the channel code from DomainContainer for the current
        // request.
        QueryStockInputDTO queryStockInputDTO = new QueryStockInputDTO();
        queryStockInputDTO.setMpIds(mpIds);
        queryStockInputDTO.setWithCache(withLongCache);
        queryStockInputDTO.setContainOffShelf(false);
        return getTotalStockByMpIds(queryStockInputDTO,shopId,areaCode,DomainContainer.getChannelCode());
    }

    /**
     * 按每批20个mpId分批调用getProductPromotionInfo，合并返回商品促销信息
     * */
    public MPPromotionListOutputDTO batchGetProductPromotionInfo(List<Long> mpIds, Long companyId ,Integer outerPlatform, boolean patchAndCutFlag, ProductQueryVO queryVO) {
        // A null or empty id list returns null rather than an empty result, so callers must
        // null-check. Any non-empty input returns a non-null result, even when every batch comes
        // back empty.
        if (CollectionUtils.isEmpty(mpIds)) {
            return null;
        }
        MPPromotionListOutputDTO result = new MPPromotionListOutputDTO();
        Map<Long, MPPromotionOutputDTO> mpPromotionMapOutput = new HashMap<Long, MPPromotionOutputDTO>();

        List<Long> tempMpIds = new ArrayList<Long>();

        // Sends a remote call whenever 20 ids have gathered and once more for the last id.
        // Example: 45 ids flush at i=19 (20 ids), i=39 (20 ids) and i=44 (5 ids), giving three
        // calls. The buffer is cleared and reused after each call.
        for(int i = 0; i < mpIds.size(); i++){
            tempMpIds.add(mpIds.get(i));
            if((i + 1) % 20 == 0 || (i+1) == mpIds.size()){
                MPPromotionListOutputDTO tempResult = getProductPromotionInfo(tempMpIds, companyId, outerPlatform, patchAndCutFlag, queryVO);
                if (tempResult != null && tempResult.getMpPromotionMapOutput() != null && tempResult.getMpPromotionMapOutput().size() > 0) {
                    // putAll means a key returned by a later batch replaces the same key from an
                    // earlier one. A business exception from any batch escapes the loop, and the
                    // results already merged are discarded.
                    mpPromotionMapOutput.putAll(tempResult.getMpPromotionMapOutput());
                }
                tempMpIds.clear();
            }
        }

        result.setMpPromotionMapOutput(mpPromotionMapOutput);
        return result;
    }


    /**
     * 批量获取普通商品活动信息
     * @param mpIds
     * @param companyId
     * @param outerPlatform
     * @param patchAndCutFlag
     * @return
     */
    public MPPromotionListOutputDTO getProductPromotionInfo(final List<Long> mpIds, Long companyId ,Integer outerPlatform, boolean patchAndCutFlag, ProductQueryVO queryVO) {
        // A null queryVO is replaced by an empty one, so the getters below return defaults instead
        // of throwing.
        if (queryVO == null) {
            queryVO = new ProductQueryVO();
        }
        PromotionSearchBatchGetMPPromotionsRequest mpInputDTO = new PromotionSearchBatchGetMPPromotionsRequest();
        List<PromotionSearchBatchGetMPPromotionsRequest.MPPromotionInputDTO> mpPromotionInputList = new ArrayList<>();

        // 构建入参,配置正常入参
        for (Long mpId : mpIds) {
            PromotionSearchBatchGetMPPromotionsRequest.MPPromotionInputDTO dto = new PromotionSearchBatchGetMPPromotionsRequest.MPPromotionInputDTO();
            dto.setMpId(mpId);
            // Ids listed in the query's medicalTypeIds are flagged with the RX medical type. All
            // other ids go out without a medical type.
            List<Long> medicalTypeIds = queryVO.getMedicalTypeIds();
            if(CollectionUtil.isNotEmpty(medicalTypeIds) && medicalTypeIds.contains(mpId)){
                dto.setMedicalType(SocialConstants.MEDICAL_TYPE_RX);
            }
            mpPromotionInputList.add(dto);
        }

        if(Objects.nonNull(queryVO.getUserInfoDTO())){
            mpInputDTO.setUserInfoDTO(queryVO.getUserInfoDTO());
        }

        mpInputDTO.setMpPromotionListInput(mpPromotionInputList);
        // The area id is narrowed with intValue(), so the value must fit in an int.
        mpInputDTO.setAreaCode(queryVO.getAreaId() == null ? null : (queryVO.getAreaId()).intValue());
        mpInputDTO.setChannelCode(queryVO.getChannelCode());
        mpInputDTO.setStoreId(queryVO.getShopId());

        // 设置系统渠道标识
        Integer platform = StringUtils.isBlank(queryVO.getJkAppId()) ? null : Integer.parseInt(queryVO.getJkAppId());
        mpInputDTO.setPlatform(platform);
        mpInputDTO.setPatchAndCutFlag(patchAndCutFlag);

        // Order of precedence for the user id: the visitor flag forces null even when a userId is
        // present, then the query's own userId, then the logged-in user. If none of these applies,
        // the field is never set.
        if(SocialConstants.IS_VISITOR_1.equals(queryVO.getIsVisitor())){  // 游客访问，不传userID
            mpInputDTO.setUserId(null);
        }else if(null != queryVO.getUserId()) { // 优先用queryVO里面的userId
            mpInputDTO.setUserId(queryVO.getUserId());
        }else if(UserContainer.isLogin()) { // 否则取当前登录用户
            mpInputDTO.setUserId(UserContainer.getUserInfo().getUserId());
        }
        try {
            // Only SoaSdkException is handled: it is logged with the ids as JSON and rethrown as
            // business exception "020064". Because it is rethrown, one failing chunk also fails
            // batchGetProductPromotionInfo.
            PromotionSearchBatchGetMPPromotionsResponse response = SoaSdk.invoke(mpInputDTO);
            return response.copyTo(MPPromotionListOutputDTO.class);

        } catch (SoaSdkException e) {
            log.error("查询商品促销信息异常, mpIds={}, companyId={}",
                    JSON.toJSONString(mpIds),
                    companyId,
                    e);
            throw OdyExceptionFactory.businessException(e, "020064");
        }
    }

    /**
     * 批量获取单品活动信息
     * @param map
     * @param outerPlatform
     * @return
     */
    public MPSinglePromotionListOutputDTO batchGetSingleMPPromotions(final Map<Long,RoundPriceDTO> map , Integer outerPlatform,
                                                                     Long companyId ,Map<Long,Long> mpidAndPromotionidMap, final ProductQueryVO queryVO) {
        // The map must be non-null. An empty map returns null, so the caller gets null rather than
        // an empty result.
        if (map.isEmpty()) {
            return null;
        }
        MPSinglePromotionListOutputDTO result = new MPSinglePromotionListOutputDTO();
        List<SinglePromotionRuleVO> mpSinglePromotionMapOutput = new ArrayList<SinglePromotionRuleVO>();
        Map<Long,RoundPriceDTO> tempMap = new HashMap<Long,RoundPriceDTO>();
        Iterator<Map.Entry<Long,RoundPriceDTO>> iterator = map.entrySet().iterator();
        // Entries are moved into a buffer that is flushed every 50 entries, and whatever remains
        // is flushed after the loop. Example: 120 entries give calls of 50, 50 and then 20. The
        // input map's iteration order decides which entries share a call.
        while (iterator.hasNext()) {
            Map.Entry<Long,RoundPriceDTO> entry = iterator.next();
            tempMap.put(entry.getKey(),entry.getValue());
            if(tempMap.size() >= 50){
                // realBatchGetSingleMPPromotions catches nothing, so an SDK failure in any chunk
                // aborts the whole method. A null chunk result, such as one where every price was
                // null, is simply skipped.
                MPSinglePromotionListOutputDTO tempResult = realBatchGetSingleMPPromotions(tempMap, outerPlatform, companyId, mpidAndPromotionidMap, queryVO);
                if (tempResult != null && tempResult.getMpSinglePromotionMapOutput() != null && tempResult.getMpSinglePromotionMapOutput().size() > 0) {
                    mpSinglePromotionMapOutput.addAll(tempResult.getMpSinglePromotionMapOutput());
                }
                tempMap.clear();
            }
        }
        if (tempMap.size() > 0) {
            MPSinglePromotionListOutputDTO tempResult = realBatchGetSingleMPPromotions(tempMap, outerPlatform, companyId, mpidAndPromotionidMap, queryVO);
            if (tempResult != null && tempResult.getMpSinglePromotionMapOutput() != null && tempResult.getMpSinglePromotionMapOutput().size() > 0) {
                mpSinglePromotionMapOutput.addAll(tempResult.getMpSinglePromotionMapOutput());
            }
        }
        result.setMpSinglePromotionMapOutput(mpSinglePromotionMapOutput);
        return result;
    }


    /**
     * 批量获取单品活动信息
     * @param map
     * @param outerPlatform
     * @return
     */
    public MPSinglePromotionListOutputDTO realBatchGetSingleMPPromotions(final Map<Long,RoundPriceDTO> map , Integer outerPlatform,
                                                                     Long companyId ,Map<Long,Long> mpidAndPromotionidMap, ProductQueryVO queryVO) {
        // An empty map returns null without a remote call.
        if (map.isEmpty()) {
            return null;
        }

        if (queryVO == null) {
            queryVO = new ProductQueryVO();
        }

        PromotionSearchBatchGetSingleMPPromotionsRequest mpInputDTO = new PromotionSearchBatchGetSingleMPPromotionsRequest();
        List<PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO> mpPromotionInputList = new ArrayList<>();

        // 构建入参,配置正常入参
        for (Map.Entry<Long,RoundPriceDTO> entry : map.entrySet()) {
            PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO dto = new PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO();
            // A promotion id is attached only when the caller's map has one for this mpId. A null
            // map means no promotion ids are sent.
            if (mpidAndPromotionidMap != null && mpidAndPromotionidMap.get(entry.getKey()) != null) {
                dto.setPromotionId(mpidAndPromotionidMap.get(entry.getKey()));
            }
            dto.setMpId(entry.getKey());
            List<Long> medicalTypeIds = queryVO.getMedicalTypeIds();
            if(CollectionUtil.isNotEmpty(medicalTypeIds) && medicalTypeIds.contains(entry.getKey())){
                dto.setMedicalType(SocialConstants.MEDICAL_TYPE_RX);
            }
            // Entries whose RoundPriceDTO is null are left out of the request entirely, so those
            // mpIds get no result. The others carry both the price and the highest price.
            if(entry.getValue()!=null){
                dto.setHighestPrice(entry.getValue().getHighestPrice());
                dto.setPrice(entry.getValue().getPrice());
                mpPromotionInputList.add(dto);
            }
        }
        // When every entry was dropped for a null price, the method returns null without calling
        // the service.
        if(Collections3.isEmpty(mpPromotionInputList)){
            return null;
        }
        if(Objects.nonNull(queryVO.getUserInfoDTO())){
            mpInputDTO.setUserInfoDTO(queryVO.getUserInfoDTO());
        }
        // 设置系统渠道标识
        Integer platform = StringUtils.isBlank(queryVO.getJkAppId()) ? null : Integer.parseInt(queryVO.getJkAppId());

        mpInputDTO.setPlatform(platform);

        mpInputDTO.setAreaCode(queryVO.getAreaId() == null ? null : queryVO.getAreaId().intValue());
        mpInputDTO.setStoreId(queryVO.getShopId());
        mpInputDTO.setMpPromotionListInput(mpPromotionInputList);
        // This call always asks for limit info and preheat data, unlike getProductPromotionInfo,
        // which sets neither flag.
        mpInputDTO.setLimitInfoFlag(true);
        mpInputDTO.setPreheatFlag(true);
        if(SocialConstants.IS_VISITOR_1.equals(queryVO.getIsVisitor())){  // 游客访问，不传userID
            mpInputDTO.setUserId(null);
        }else if(null != queryVO.getUserId()) { // 优先用queryVO里面的userId
            mpInputDTO.setUserId(queryVO.getUserId());
        }else if(UserContainer.isLogin()) { // 否则取当前登录用户
            mpInputDTO.setUserId(UserContainer.getUserInfo().getUserId());
        }

        // sysCode follows the same precedence as userId: visitor, then query value, then logged-in
        // user. The difference is that when no one is logged in it is set to null explicitly. For
        // a logged-in user it is read from the member cookie.
        if(SocialConstants.IS_VISITOR_1.equals(queryVO.getIsVisitor())){  // 游客访问，不传sysCode
            mpInputDTO.setSysCode(null);
        }else if(null != queryVO.getSysCode()) { // 优先用queryVO里面的sysCode
            mpInputDTO.setSysCode(queryVO.getSysCode());
        }else { // 否则取当前登录用户的sysCode
            mpInputDTO.setSysCode(UserContainer.isLogin() ? MemberContainer.getUserCookie().getSysCode() : null);
        }
        // There is no try/catch here, so SoaSdk exceptions propagate to batchGetSingleMPPromotions
        // and its caller.
        PromotionSearchBatchGetSingleMPPromotionsResponse response = SoaSdk.invoke(mpInputDTO);
        MPSinglePromotionListOutputDTO outputDTO = response.copyTo(MPSinglePromotionListOutputDTO.class);
        return outputDTO;
    }

    /**
     *
     * @param promotionId
     * @param companyId
     * @param outerPlatform
     * @return
     */
    public List<PromotionGiftDetailDTO> getPromotionGiftDetail(final Long promotionId, Long mpId , Long companyId, Integer outerPlatform, Long storeId,
        Long merchantId, Integer areaCode , Long userId, String jkAppId) {

        // A null promotionId returns null before any request is built.
        if (promotionId == null) {
            return null;
        }

        PromotionGiftGetGiftDetailRequest mpDetailPromotionInputDTO = new PromotionGiftGetGiftDetailRequest();
        mpDetailPromotionInputDTO.setMpId(mpId);
        mpDetailPromotionInputDTO.setStoreId(storeId);
        mpDetailPromotionInputDTO.setMerchantId(merchantId);
        // The channel code comes from DomainContainer for the current request, not from a
        // parameter.
        mpDetailPromotionInputDTO.setChannelCode(DomainContainer.getChannelCode());
        mpDetailPromotionInputDTO.setPromotionId(promotionId);
        // 设置系统渠道标识
        Integer platForm = StringUtils.isBlank(jkAppId) ? null : Integer.parseInt(jkAppId);
        mpDetailPromotionInputDTO.setPlatform(platForm);
        mpDetailPromotionInputDTO.setAreaCode(areaCode);
        mpDetailPromotionInputDTO.setUserId(userId);
        try {
            // DeepCopier maps the SDK response into a list of PromotionGiftDetailDTO.
            return DeepCopier.copy(SoaSdk.invoke(mpDetailPromotionInputDTO), PromotionGiftDetailDTO.class);
        } catch (SoaSdkException e) {
            OdyExceptionFactory.log(e);
            log.error("查询促销赠品信息异常, promotionId={}, companyId={}",
                    promotionId,
                    companyId,
                    e);
            return null;
        }
    }

    /**
     * 方法描述: 批量查询商品渠道价格
     *
     * @param
     * @return
     */
    public List<MerchantProductPromotionDTO> getMerchantProductCurrentPriceBatch(List<MerchantProductPromotionDTO> productPromotionDtos, Long companyId, ProductQueryVO queryVO) {
        // A null queryVO becomes an empty one, so buildInputDTO can read its fields without null
        // checks.
        if (queryVO == null) {
            queryVO = new ProductQueryVO();
        }
        MerchantProductListMerchantProductPriceByChannelCodeRequest request = buildInputDTO(productPromotionDtos, queryVO);
        List<MerchantProductPriceChannelVO> output = null;
        try {
            // Any SoaSdkException becomes business exception "020048", so callers never receive a
            // partial price list.
            output = DeepCopier.copy(SoaSdk.invoke(request), MerchantProductPriceChannelVO.class);
        } catch (SoaSdkException e) {
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e, "020048");
        }

        log.info("查询会员价前商品价格信息："+ JSON.toJSONString(output));
        if (output != null && Objects.equals(queryVO.getPricingMethod(), ProductPriceEnum.COMMON.getPricingMethod())
                && !Objects.equals("120001", DomainContainer.getChannelCode())) {
        }
        log.info("查询会员价后商品价格信息："+ JSON.toJSONString(output));
        // A null service result passes through as null. Otherwise each channel price becomes one
        // MerchantProductPromotionDTO.
        return tranferToMerchantProductPromotionDTO(output);
    }

    // 调用会员服务设置会员价
    public void setUserPrice(List<MerchantProductPriceChannelVO> pararmList) {
        //是否登录
        if(!UserContainer.isLogin()){
            return;
        }
        UserInfo userInfo = UserContainer.getUserInfo();
        Long userId = userInfo.getUserId();
        // 排除礼品卡、自提卡类商品，不去请求用户价格

        Map<Long, Integer> typeMap = new HashMap<>();
        List<Integer> exTypes = new ArrayList<>();
        exTypes.add(TYPE_R_GIFT_CARD);
        exTypes.add(TYPE_R_PICEK_UP_CARD);
        exTypes.add(TYPE_V_GIFT_CARD);
        exTypes.add(TYPE_V_PICK_UP_CARD);

        // The product types are looked up by parent id with dataType 3, reading only page 1 of up
        // to 500 rows. A product whose row falls outside that page has no type in typeMap and is
        // not excluded.
        MerchantProductListMerchantProductByPageRequest inputDto = new MerchantProductListMerchantProductByPageRequest();
        List<Long> ids = pararmList.stream().map(MerchantProductPriceChannelVO::getId).collect(Collectors.toList());
        inputDto.setParentIds(ids);
        inputDto.setCurrentPage(1);
        inputDto.setDataType(3);
        inputDto.setItemsPerPage(500);
        try {
            PageResponse<MerchantProductListMerchantProductByPageResponse> output = SoaSdk.invoke(inputDto);

            log.debug("查询会员价前商品数据：{}", JSON.toJSONString(output));
            if (Objects.nonNull(output) && CollectionUtils.isNotEmpty(output.getListObj())) {
                // typeMap is keyed by parentId. When several rows share a parent, the merge
                // function keeps the first row's type.
                typeMap = output.getList().stream()
                        .collect(Collectors.toMap(MerchantProductListMerchantProductByPageResponse::getParentId, MerchantProductListMerchantProductByPageResponse::getType,
                                (v1, v2) -> v1));
            }
        } catch (SoaSdkException e) {
            OdyExceptionFactory.log(e);
            log.error("调用会员价前查询商品信息出错", e);
        }

        List<UserPriceDTO> paramList = new ArrayList<>();
        // Items whose type is one of the four card codes are skipped. Items with no known type are
        // kept, each sent with the user id, its id as a string key, and its current tax-inclusive
        // sale price.
        for (MerchantProductPriceChannelVO item : pararmList) {
            Integer type = typeMap.get(item.getId());
            if (type != null && exTypes.contains(type)) {
                continue;
            }
            UserPriceDTO userPriceDTO = new UserPriceDTO();
            userPriceDTO.setUserId(userId);
            userPriceDTO.setKey(item.getId().toString());
            userPriceDTO.setPrice(item.getSalePriceWithTax());
            paramList.add(userPriceDTO);
        }
        try {
            // Grouping by id lets one returned price update every entry that shares that id when
            // the input holds duplicates.
            Map<Long, List<MerchantProductPriceChannelVO>> productMap = pararmList.stream().collect(Collectors.groupingBy(MerchantProductPriceChannelVO::getId));

            List<InterestGetUserPriceResponse> post = new ArrayList<>();
            // With no eligible items the member-price service is not called. post stays empty and
            // the list is left untouched.
            if(CollectionUtils.isNotEmpty(paramList)){
                post = SoaSdk.invoke(new InterestGetUserPriceRequest().setValue(DeepCopier.copy(paramList, InterestGetUserPriceDTO.class)));
            }

            log.info("查会员价返回值："+JSON.toJSONString(post));
            // 根据获取的userPriceDTOs去更新原列表数据
            for (InterestGetUserPriceResponse pitem : post) {
                // The response key is the id string sent in the request, parsed back to a Long to
                // find the matching input entries.
                Long mpid = Long.valueOf(pitem.getKey());
                List<MerchantProductPriceChannelVO> tProduct = productMap.get(mpid);
                for (MerchantProductPriceChannelVO son : tProduct) {
                    // Example: price 100 with discount 80 gives original 100, sale 80, membership
                    // 80. Price 100 with no discount gives original 100, sale 100, membership
                    // null. A null price keeps the old sale price as the original.
                    son.setOriginalPrice(pitem.getPrice() != null ? pitem.getPrice() : son.getSalePriceWithTax());
                    son.setSalePriceWithTax(pitem.getDiscountPrice() == null ? pitem.getPrice() : pitem.getDiscountPrice());
                    //常规最终价格
                    son.setMembershipPrice(pitem.getDiscountPrice());
                }
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.info("会员价查询失败！");
            log.error(e.getMessage(), e);
        }

    }


    /**
     * 转换商品，主要是价格信息
     * @param outputDTO
     * @return
     */
    private List<MerchantProductPromotionDTO> tranferToMerchantProductPromotionDTO(List<MerchantProductPriceChannelVO> outputDTO) {
        // A null input returns null. A non-null list maps one-to-one, in order, to the result.
        if(outputDTO!=null){
            ArrayList<MerchantProductPromotionDTO> merchantProductPromotionDtos = new ArrayList<>();
            for (MerchantProductPriceChannelVO  merchantProductPriceChannelVO : outputDTO) {
                // The tax-inclusive sale price, which setUserPrice may have replaced, is copied
                // into the product price, lowest, highest and member price fields alike. Original
                // and membership prices are carried over as they are.
                BigDecimal salePriceWithTax = merchantProductPriceChannelVO.getSalePriceWithTax();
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
                merchantProductPromotionDTO.setHighestPrice(merchantProductPriceChannelVO.getSalePriceWithTax());
                merchantProductPromotionDTO.setMemberPrice(merchantProductPriceChannelVO.getSalePriceWithTax());
                merchantProductPromotionDTO.setPointPrice(merchantProductPriceChannelVO.getPointPrice());
                merchantProductPromotionDTO.setOrderMultipleNum(merchantProductPriceChannelVO.getOrderMultipleNum());
                merchantProductPromotionDTO.setOrderStartNum(merchantProductPriceChannelVO.getOrderStartNum());
                merchantProductPromotionDTO.setSalePriceWithTax(merchantProductPriceChannelVO.getSalePriceWithTax());
                merchantProductPromotionDTO.setPurchasePricesWithTax(merchantProductPriceChannelVO.getPurchasePriceWithTax());
                // The DTO is added to the result before ingredients are attached, so a product
                // with no charging groups is still returned.
                merchantProductPromotionDtos.add(merchantProductPromotionDTO);

                BigDecimal floatPrice = BigDecimal.ZERO;
                // Ingredients from all groups are flattened into one list, each tagged with its
                // group id. Groups with an empty charging list are skipped. Example: two groups
                // holding 3 and 0 items give 3 ingredients, all tagged with the first group's id.
                if(Collections3.isNotEmpty(merchantProductPriceChannelVO.getPriceMpChargingGroupOutVOList())) {
                    List<PriceMpChargingGroupOutVO> mpChargingGroupList = merchantProductPriceChannelVO.getPriceMpChargingGroupOutVOList();
                    if(Collections3.isEmpty(mpChargingGroupList)) {
                        continue;
                    }
                    List<IngredientVO> ingredients = new ArrayList<>();
                    for (PriceMpChargingGroupOutVO group : mpChargingGroupList) {
                        List<PriceMpChargingOutVO> priceMpChargingList = group.getPriceMpChargingOutVOList();
                        if(Collections3.isEmpty(priceMpChargingList)) {
                            continue;
                        }
                        Long groupId = group.getId();
                        for(PriceMpChargingOutVO priceMpCharging : priceMpChargingList) {
                            IngredientVO ingredient = new IngredientVO();
                            ingredient.setIngredientId(priceMpCharging.getId());
                            ingredient.setGroupId(groupId);
                            ingredient.setFloatPrice(priceMpCharging.getChargingAddPrice());
                            ingredient.setRefMpId(priceMpCharging.getMerchantProductId());
                            ingredients.add(ingredient);
                        }
                    }
                    // If every group was empty, this sets an empty list rather than null.
                    merchantProductPromotionDTO.setIngredients(ingredients);
                }
            }
            return merchantProductPromotionDtos;
        }
        return null;
    }



    private MerchantProductListMerchantProductPriceByChannelCodeRequest buildInputDTO(List<MerchantProductPromotionDTO> productPromotionDtos, ProductQueryVO queryVO) {
        MerchantProductListMerchantProductPriceByChannelCodeRequest merchantProductPriceChannelInputVO = new MerchantProductListMerchantProductPriceByChannelCodeRequest();
        // The channel code is sent only for the page type that matches IS_WITHOUT_CHANNELCODE,
        // taken from the request header value. For every other page type it is left unset.
        if (SocialConstants.IS_WITHOUT_CHANNELCODE.equals(queryVO.getPageType())) {
            merchantProductPriceChannelInputVO.setChannelCode(queryVO.getHeaderChannelCode());
        }
        merchantProductPriceChannelInputVO.setStoreId(queryVO.getShopId());
        merchantProductPriceChannelInputVO.setIsOnLine(ProductDictEnum.IS_ONLINE.getValue());
        List<MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO> merchantProductList = new ArrayList<>();
        // Only each DTO's merchantProductId is read, and the list must be non-null. The store data
        // type is set on every item and again on the request itself.
        for (MerchantProductPromotionDTO productPromotionDTO : productPromotionDtos) {
            MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO merchantProductPirceChannelInputDataVO = new MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO();
            merchantProductPirceChannelInputDataVO.setMerchantProductId(productPromotionDTO.getMerchantProductId());
            merchantProductPirceChannelInputDataVO.setDataType(SocialConstants.PRODUCT_DATA_TYPE_STORE);
            merchantProductList.add(merchantProductPirceChannelInputDataVO);
        }
        merchantProductPriceChannelInputVO.setMerchantProductList(merchantProductList);
        merchantProductPriceChannelInputVO.setDataType(SocialConstants.PRODUCT_DATA_TYPE_STORE);
        merchantProductPriceChannelInputVO.setPricingMethod(queryVO.getPricingMethod());
        return merchantProductPriceChannelInputVO;
    }

    /**
     * 将商品DTO转换为输出VO
     * @param dtoList
     * @return
     */
    private List<MerchantProductOutputVO> converFromDtoToVo(List<MerchantProductDTO> dtoList) {
        // A null list yields an empty list. Null elements are skipped, and BeanMapper copies the
        // matching properties of each DTO into a new VO.
        List<MerchantProductOutputVO> voList = new ArrayList<MerchantProductOutputVO>();
        if (dtoList != null) {
            for (MerchantProductDTO merchantProductDTO : dtoList) {
                if (merchantProductDTO == null) {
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
     * The list must be non-null because it is iterated without a check. Null elements are skipped
     * as in converFromDtoToVo.
     */
    private List<ProductServiceVO> converFromDtoToServiceVo(List<MerchantProductDTO> dtoList) {
        List<ProductServiceVO> productServiceVoList = Lists.newArrayList();
        for(MerchantProductDTO dto : dtoList) {
            if(dto == null) {
                continue;
            }
            ProductServiceVO productServiceVO = new ProductServiceVO();
            BeanMapper.copy(dto, productServiceVO);
            productServiceVoList.add(productServiceVO);
        }
        return productServiceVoList;
    }

    /**
     * 批量查询活动限购信息
     * @param limitList
     * @return
     */
    public PromotionLimitListOutputDTO batchGetPromotionLimitInfo(PromotionSearchBatchGetPromotionLimitInfoRequest limitList) {
        // A null request is replaced by an empty one. SDK exceptions are not caught and reach the
        // caller.
        PromotionSearchBatchGetPromotionLimitInfoRequest batchGetPromotionLimitInfoRequest = limitList != null ? limitList : new PromotionSearchBatchGetPromotionLimitInfoRequest();
        PromotionSearchBatchGetPromotionLimitInfoResponse promotionSearchBatchGetPromotionLimitInfoResponse = SoaSdk.invoke(batchGetPromotionLimitInfoRequest);
        return promotionSearchBatchGetPromotionLimitInfoResponse.copyTo(PromotionLimitListOutputDTO.class);
    }

    /**
     * 根据微商城二维码获取明码，接口已不提供，直接返回null
     * @param merchantProductBn
     * @return
     */
    public MerchantQrcodeDTO getVisitUrlByQrCode(String merchantProductBn) {
        // Every call logs an UnreplayableOperationException through the exception factory and
        // returns null, whatever code is passed.
        OdyExceptionFactory.log(new UnreplayableOperationException("接口已经不提供，视为调用失败"));
        return null;
    }

    /**
     * 获取系列mp列表
     * @param mpId
     * @param channelCode
     * @return
     */
    public List<Long> getSeriesIdListBySeriesId(Long mpId, String channelCode) {
        // Looks up the product, then picks the series by the first row's typeOfProduct. A virtual
        // product queries by its own id in the second list argument, and a sub product queries by
        // its parentId there. A common product yields only itself, and any other type yields an
        // empty list.
        List<Long> mpIds = Lists.newArrayList();

        List<MerchantProductListMerchantProductByPageResponse> merchantProductInfo = merchantProductRemoteService.getMerchantProductInfo(Lists.newArrayList(mpId), null, 1, 100, channelCode);
        // When the first lookup finds nothing, an empty list is returned rather than null.
        if(!Collections3.isNotEmpty(merchantProductInfo)) {
            return mpIds;
        }

        if(ConstantProduct.TYPE_OF_PRODUCT_VIRTUAL.equals(merchantProductInfo.get(0).getTypeOfProduct())) {
            List<MerchantProductListMerchantProductByPageResponse> merchantProductInfo1 = merchantProductRemoteService.getMerchantProductInfo(null, Lists.newArrayList(merchantProductInfo.get(0).getId()), 1, 100, channelCode);
            if(Collections3.isNotEmpty(merchantProductInfo1)) {
                // extractToList pulls the "id" property from each returned row, in the order the
                // rows came back.
                mpIds.addAll(Collections3.extractToList(merchantProductInfo1, "id"));
            }
        }else if(ConstantProduct.TYPE_OF_PRODUCT_SUB.equals(merchantProductInfo.get(0).getTypeOfProduct())) {
            List<MerchantProductListMerchantProductByPageResponse> merchantProductInfo2 = merchantProductRemoteService.getMerchantProductInfo(null, Lists.newArrayList(merchantProductInfo.get(0).getParentId()), 1, 100, channelCode);
            if(Collections3.isNotEmpty(merchantProductInfo2)) {
                mpIds.addAll(Collections3.extractToList(merchantProductInfo2, "id"));
            }
        }else if(ConstantProduct.TYPE_OF_PRODUCT_COMMON.equals(merchantProductInfo.get(0).getTypeOfProduct())){
            mpIds.add(mpId);
        }

        return mpIds;

    }

    public Map<Long,Long> tranferToMerchant(Long mpId){
        // Every call throws business exception "020048", whatever mpId is passed.
        throw OdyExceptionFactory.businessException("020048");
    }

    /**
     * 批量查询店铺商品
     * @param itemIds
     * @return
     */
    public List<MerchantProductListMerchantProductByPageResponse> queryStoreProductList(List<Long> itemIds) {
        // A null or empty list returns an empty list without a remote call.
        if(Collections3.isEmpty(itemIds)){
            return Collections.emptyList();
        }
        MerchantProductListMerchantProductByPageRequest inputDto = new MerchantProductListMerchantProductByPageRequest();
        inputDto.setItemIds(itemIds);
        inputDto.setCurrentPage(1);
        inputDto.setDataType(3);
        // The page size equals the number of ids, so a single page can hold one row per requested
        // id.
        inputDto.setItemsPerPage(itemIds.size());
        try {
            PageResponse<MerchantProductListMerchantProductByPageResponse> pageResponse = SoaSdk.invoke(inputDto);
            return pageResponse.getList();
        } catch (SoaSdkException.SoaSdkResponseException e) {
            return Collections.emptyList();
        }

    }

    /**
     * 查询组合商品价格
     * @return
     */
    public List<MpCombinePriceOutVO> queryCombineProductPrice(Long mpId){
        // Queries the combination price of one product with the store data type. SDK exceptions
        // are not caught, and the response is deep-copied into MpCombinePriceOutVO.
        PriceListMpCombinePriceRequest.MerchantProductCombineInVO mpCombineInVO = new PriceListMpCombinePriceRequest.MerchantProductCombineInVO();
        mpCombineInVO.setMerchantProductId(mpId);

        PriceListMpCombinePriceRequest queryInput = new PriceListMpCombinePriceRequest();
        queryInput.setDataType(SocialConstants.PRODUCT_DATA_TYPE_STORE);
        queryInput.setMerchantProductCombineInVOList(Arrays.asList(mpCombineInVO));
        return DeepCopier.copy(SoaSdk.invoke(queryInput), MpCombinePriceOutVO.class);
    }
}

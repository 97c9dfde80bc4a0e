/*
 * Wraps the promotion service's SOA calls for the social module. Each method builds an ody.soa
 * request, calls SoaSdk.invoke, turns an SDK exception into a BusinessException with a fixed error
 * code, and copies the response into a local DTO with copyTo. queryListSingelMPPromotion also
 * writes the returned rule prices back into the caller's list. The class keeps no state beyond its
 * logger, so its calls may come in any order.
 */
package com.calvatro.social.business.impl;

import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.remote.SocialPromotionRemoteService;
import com.calvatro.social.model.enums.Platforms;
import com.calvatro.social.model.po.TrialActivityPO;
import com.calvatro.social.model.remote.other.dto.MktThemeConfigPlainDto;
import com.calvatro.social.model.remote.other.dto.vo.SinglePromotionRuleVO;
import com.calvatro.social.model.remote.promotion.dto.output.PromotionLimitOutputDTO;
import com.calvatro.social.model.remote.promotion.dto.result.PromotionResultDTO;
import com.calvatro.social.model.vo.remote.GPricePromVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.promotion.request.PromotionDetailGetMktThemeConfigPlainRequest;
import ody.soa.promotion.request.PromotionGetPromotionDetailsRequest;
import ody.soa.promotion.request.PromotionLimitGetPromotionLimitRequest;
import ody.soa.promotion.request.PromotionSearchBatchGetSingleMPPromotionsRequest;
import ody.soa.promotion.response.PromotionDetailGetMktThemeConfigPlainResponse;
import ody.soa.promotion.response.PromotionGetPromotionDetailsResponse;
import ody.soa.promotion.response.PromotionLimitGetPromotionLimitResponse;
import ody.soa.promotion.response.PromotionSearchBatchGetSingleMPPromotionsResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("socialPromotionRemoteService")
public class PromotionRemoteServiceImpl implements SocialPromotionRemoteService {

    private static Logger log = LoggerFactory.getLogger(PromotionRemoteServiceImpl.class);


    /**
     * Returns the same list it was given. promotionPrice is overwritten on each item whose mpId
     * got a rule with a non-null price, and items without a rule keep their values.
     */
    @Override
    public List<GPricePromVO> queryListSingelMPPromotion(List<GPricePromVO> priceResult, Integer platform, Long companyId){
        PromotionSearchBatchGetSingleMPPromotionsRequest mpInputDTO = new PromotionSearchBatchGetSingleMPPromotionsRequest();
        List<PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO> mpPromotionInputList = new ArrayList<>();

        // Each item sends its promotionPrice when set and its base price otherwise, so an item
        // with price 10 and promotionPrice 8 is sent as 8.
        for (GPricePromVO vo : priceResult) {
            PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO dto = new PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO();
            dto.setMpId(vo.getMpId());
            if (vo.getPromotionPrice() != null) {
                dto.setPrice(vo.getPromotionPrice());
            } else {
                dto.setPrice(vo.getPrice());
            }
            mpPromotionInputList.add(dto);
        }
        // Normalizes the platform id before the call: null and the H5 ad-platform id both become
        // the H5 id, an ANDROID id is sent as the IOS id, and any other value passes through
        // unchanged.
        if (platform == null) {
            platform = Platforms.PlatformId.H5.getId();
        } else if (platform.equals(Platforms.PlatformId.ANDROID.getId())) {
            platform = Platforms.PlatformId.IOS.getId();
        } else if (platform.equals(Platforms.PlatformId.H5.getAdPlatform())) {
            platform = Platforms.PlatformId.H5.getId();
        }
        mpInputDTO.setPlatform(platform);
        mpInputDTO.setMpPromotionListInput(mpPromotionInputList);
        PromotionSearchBatchGetSingleMPPromotionsResponse response;
        // Any SDK failure aborts the whole batch with error 020066, and no price in the list is
        // changed.
        try{
            response = SoaSdk.invoke(mpInputDTO);
        }catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e, "020066");
        }
        // Keyed by mpId, so if two rules share an mpId the later one wins. A null response or null
        // rule list leaves the map empty, and the list comes back as it went in.
        Map<Long, SinglePromotionRuleVO> singleMap = new HashMap<>();
        if(response != null && response.getMpSinglePromotionMapOutput() != null) {
            for(PromotionSearchBatchGetSingleMPPromotionsResponse.SinglePromotionRuleVO rule : response.getMpSinglePromotionMapOutput()) {
                singleMap.put(rule.getMpId(), rule.copyTo(SinglePromotionRuleVO.class));
            }
        }
        // applyPromotionPrice changes the element in place, so the new prices show through
        // priceResult.
        for(GPricePromVO price : priceResult) {
            SinglePromotionRuleVO rule = singleMap.get(price.getMpId());
            if(rule != null) {
                price = applyPromotionPrice(price, rule);
            }
        }
        return priceResult;
    }

    /**
     * Sets promotionPrice only when the rule has a price, so a rule without one keeps the existing
     * value.
     */
    private GPricePromVO applyPromotionPrice(GPricePromVO price, SinglePromotionRuleVO rule) {
        if(rule.getPrice() != null) {
            price.setPromotionPrice(rule.getPrice());
        }
        return price;
    }

    /**
     * Sends only the PO's activityId, as the promotion id. Failures map to error 020067.
     */
    @Override
    public PromotionResultDTO getTrialActivityDetail(TrialActivityPO inputActivityPo) throws BusinessException {
        PromotionGetPromotionDetailsRequest promotionInputDTO=new PromotionGetPromotionDetailsRequest();
        promotionInputDTO.setPromotionId(inputActivityPo.getActivityId());
        PromotionGetPromotionDetailsResponse response;
        try{
            response = SoaSdk.invoke(promotionInputDTO);
        }catch (SoaSdkException e){
            throw OdyExceptionFactory.businessException(e, "020067");
        }
        return response.copyTo(PromotionResultDTO.class);
    }

    /**
     * 查询活动下单品限购数量&已购数量
     * @param inputActivityPo
     * @return
     * @throws BusinessException
     */
    @Override
    public PromotionLimitOutputDTO queryProductLimit(TrialActivityPO inputActivityPo) throws BusinessException {
        // Sends both mpId and activityId, so the limit returned applies to one product within one
        // activity.
        PromotionLimitGetPromotionLimitRequest promotionLimitInputDTO=new PromotionLimitGetPromotionLimitRequest();
        promotionLimitInputDTO.setMpId(inputActivityPo.getMpId());
        promotionLimitInputDTO.setPromotionId(inputActivityPo.getActivityId());
        //可用数量 & 限购数量
        PromotionLimitGetPromotionLimitResponse response;
        try {
            response = SoaSdk.invoke(promotionLimitInputDTO);
        }catch (SoaSdkException.SoaSdkResponseException e){
            throw OdyExceptionFactory.businessException(e, "020040");
        }
        return response.copyTo(PromotionLimitOutputDTO.class);
    }

    /**
     * All ids go in one request, and the reply is copied whole into one DTO. Only
     * SoaSdkResponseException is mapped, to 020040, the same code queryProductLimit uses.
     */
    @Override
    public MktThemeConfigPlainDto queryPromotionRules(List<Long> activityIds) throws BusinessException {
        PromotionDetailGetMktThemeConfigPlainRequest promotionRuleRequest=new PromotionDetailGetMktThemeConfigPlainRequest();
        promotionRuleRequest.setValue(activityIds);
        PromotionDetailGetMktThemeConfigPlainResponse response;
        try {
            response = SoaSdk.invoke(promotionRuleRequest);
        }catch (SoaSdkException.SoaSdkResponseException e){
            throw OdyExceptionFactory.businessException(e, "020040");
        }
        return response.copyTo(MktThemeConfigPlainDto.class);
    }
}

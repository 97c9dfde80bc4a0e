/*
 * Fetches promotion data from the promotion service through SoaSdk and turns it into guide-facing
 * view objects. One method writes single-product promotion prices into a caller's price list, one
 * builds weight-sorted promotion tags per product id, and one gathers merchant-level promotions
 * grouped by promotion type, querying 50 merchant ids at a time. The two product methods rewrite
 * the platform id before calling and wrap a SoaSdkException in a business exception. The merchant
 * method instead logs a failed batch and carries on. No state is kept between calls.
 */
package com.calvatro.social.business.impl;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.constant.PromotionConstant;
import com.calvatro.social.business.remote.GuidePromotionRemoteService;
import com.calvatro.social.model.enums.Platforms;
import com.calvatro.social.model.remote.other.dto.vo.SinglePromotionRuleVO;
import com.calvatro.social.model.vo.promotion.GMerchantPromVO;
import com.calvatro.social.model.vo.promotion.GPricePromVO;
import com.calvatro.social.model.vo.promotion.GPromTagVO;
import com.calvatro.social.utils.I18nUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.promotion.request.PromotionSearchBatchGetMPPromotionsRequest;
import ody.soa.promotion.request.PromotionSearchBatchGetMerchantPromotionsRequest;
import ody.soa.promotion.request.PromotionSearchBatchGetSingleMPPromotionsRequest;
import ody.soa.promotion.response.PromotionSearchBatchGetMPPromotionsResponse;
import ody.soa.promotion.response.PromotionSearchBatchGetMerchantPromotionsResponse;
import ody.soa.promotion.response.PromotionSearchBatchGetSingleMPPromotionsResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("guidePromotionRemoteService")
public class GuidePromotionRemoteServiceImpl implements GuidePromotionRemoteService {
    private static Logger log = LoggerFactory.getLogger(GuidePromotionRemoteServiceImpl.class);


    /**
     * Sends each item's promotion price, or its list price when no promotion price is set, and
     * writes any returned single-product price into promotionPrice. The items in priceResult are
     * changed in place and the same list is returned. Items with no matching rule, or whose rule
     * has a null price, keep their values.
     */
    @Override
    public List<GPricePromVO> queryListSingelMPPromotion(List<GPricePromVO> priceResult, Integer platform, Long companyId) {

        //单品营销信息
        PromotionSearchBatchGetSingleMPPromotionsRequest mpInputDTO = new PromotionSearchBatchGetSingleMPPromotionsRequest();
        List<PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO> mpPromotionInputList = new ArrayList<>();
        PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO dto;

        for (GPricePromVO vo : priceResult) {
            dto = new PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO();
            dto.setMpId(vo.getMpId());
            if (vo.getPromotionPrice() != null) {
                dto.setPrice(vo.getPromotionPrice());
            } else {
                dto.setPrice(vo.getPrice());
            }
            mpPromotionInputList.add(dto);
        }
        // A null platform is sent as the H5 id, and the H5 ad-platform value is likewise replaced
        // by the H5 id.
        if (platform == null) {
            platform = Platforms.PlatformId.H5.getId();
        } else if (platform.equals(Platforms.PlatformId.ANDROID.getId())) {
            platform = Platforms.PlatformId.IOS.getId();
        } else if (platform.equals(Platforms.PlatformId.H5.getAdPlatform())) {
            platform = Platforms.PlatformId.H5.getId();
        }
        mpInputDTO.setPlatform(platform);//营销平台端ID
        mpInputDTO.setMpPromotionListInput(mpPromotionInputList);
        PromotionSearchBatchGetSingleMPPromotionsResponse response;
        try {
            response = SoaSdk.invoke(mpInputDTO);
            // Indexes the returned rules by product id so each price item is matched with one
            // lookup; if an mpId appears twice, the later rule wins.
            Map<Long,SinglePromotionRuleVO> singleMap = new HashMap<Long, SinglePromotionRuleVO>();
            if (response != null && response.getMpSinglePromotionMapOutput() != null) {
                for (PromotionSearchBatchGetSingleMPPromotionsResponse.SinglePromotionRuleVO rule : response.getMpSinglePromotionMapOutput()) {
                    singleMap.put(rule.getMpId(),rule.copyTo(SinglePromotionRuleVO.class));
                }

            }
            for (GPricePromVO price : priceResult){
                SinglePromotionRuleVO rule = singleMap.get(price.getMpId());
                if (rule != null){
                    // The new price reaches priceResult because applySinglePromotionPrice sets it
                    // on the same object the list holds.
                    price = applySinglePromotionPrice(price,rule);
                }
            }
            return priceResult;
        }catch (SoaSdkException e){
            log.error("调用交易soa服务出错 , ",e);
            // The service error is wrapped with code 020031 and rethrown, so callers get no
            // partial result.
            throw OdyExceptionFactory.businessException(e,"020031");
        }

    }

    /**
     * Only a non-null rule price replaces promotionPrice; the same item is returned.
     */
    private GPricePromVO applySinglePromotionPrice(GPricePromVO price, SinglePromotionRuleVO rule) {
        if (rule.getPrice() != null){
            price.setPromotionPrice(rule.getPrice());
        }
        return price;
    }

    /**
     * Builds display tags for each product id from its promotions. Content types 2 to 5 become
     * fixed translated labels with weights from PromotionTagWeight. Any other type uses the
     * promotion's icon text with weight 999, or is dropped when that text is empty. Products whose
     * tag list ends up empty, or that the response leaves out, are absent from the map. An empty
     * mpIdList still triggers a service call.
     */
    @Override
    public Map<Long, List<GPromTagVO>> queryMapTagMPPromotion(List<Long> mpIdList, Integer platform, Long companyId) {

        Map<Long, List<GPromTagVO>> result = new HashMap<>();

        PromotionSearchBatchGetMPPromotionsRequest mpInputDTO = new PromotionSearchBatchGetMPPromotionsRequest();
        List<PromotionSearchBatchGetMPPromotionsRequest.MPPromotionInputDTO> mpPromotionInputList = new ArrayList<>();
        PromotionSearchBatchGetMPPromotionsRequest.MPPromotionInputDTO dto;
        for (Long mpId : mpIdList) {
            dto = new PromotionSearchBatchGetMPPromotionsRequest.MPPromotionInputDTO();
            dto.setMpId(mpId);
            mpPromotionInputList.add(dto);
        }
        mpInputDTO.setMpPromotionListInput(mpPromotionInputList);
        PromotionSearchBatchGetMPPromotionsResponse response = null;

        if (platform == null) {
            platform = Platforms.PlatformId.H5.getId();
        } else if (platform.equals(Platforms.PlatformId.ANDROID.getId())) {
            platform = Platforms.PlatformId.IOS.getId();
        }else if (platform.equals(Platforms.PlatformId.H5.getAdPlatform())){
            platform = Platforms.PlatformId.H5.getId();
        }
        mpInputDTO.setPlatform(platform);
        try {
            response = SoaSdk.invoke(mpInputDTO);
            // A null response or output map yields an empty map rather than an error.
            if (response != null && response.getMpPromotionMapOutput() != null) {
                for (Map.Entry<Long, PromotionSearchBatchGetMPPromotionsResponse.MPPromotionOutputDTO> entry : response.getMpPromotionMapOutput().entrySet()) {
                    PromotionSearchBatchGetMPPromotionsResponse.MPPromotionOutputDTO output = entry.getValue();
                    List<GPromTagVO> tagList = new ArrayList<>();
                    for (PromotionSearchBatchGetMPPromotionsResponse.PromotionDTO promotionDTO : output.getPromotionList()) {
                        GPromTagVO tag = new GPromTagVO();
                        tag.setTagUrl(promotionDTO.getIconUrl());
                        tag.setFrontPromotionType(promotionDTO.getFrontPromotionType());
                        if (promotionDTO.getContentType().intValue() == 2) {
                            tag.setTagName(I18nUtils.translate("满折"));
                            tag.setWeight(PromotionConstant.PromotionTagWeight.DISCOUNT.getWeight());
                        } else if (promotionDTO.getContentType().intValue() == 3) {
                            tag.setTagName(I18nUtils.translate("满减"));
                            tag.setWeight(PromotionConstant.PromotionTagWeight.REDUCED_PRICE.getWeight());
                        } else if (promotionDTO.getContentType().intValue() == 4) {
                            tag.setTagName(I18nUtils.translate("满赠"));
                            tag.setWeight(PromotionConstant.PromotionTagWeight.GIFT.getWeight());
                        } else if (promotionDTO.getContentType().intValue() == 5) {
                            tag.setTagName(I18nUtils.translate("买赠"));
                            tag.setWeight(PromotionConstant.PromotionTagWeight.GIFT.getWeight());
                        } else {
                            // The double negative means: skip this promotion when its icon text is
                            // null or empty.
                            if (!StringUtils.isNotEmpty(promotionDTO.getIconText())) {
                                continue;
                            } else {
                                tag.setTagName(promotionDTO.getIconText());
                                tag.setWeight(999);
                            }
                        }
                        tagList.add(tag);
                    }
                    if(tagList.size()>0){
                        // Orders tags by ascending weight. Collections.sort is stable, so tags of
                        // equal weight, such as a full-gift and a buy-gift tag, keep the order the
                        // service returned them in.
                        Collections.sort(tagList, new Comparator() {
                            public int compareByWeight(GPromTagVO o1, GPromTagVO o2) {
                                return o1.getWeight().compareTo(o2.getWeight());
                            }

                            @Override
                            public int compare(Object o, Object o1) {
                                return compareByWeight((GPromTagVO) o,(GPromTagVO)o1);
                            }
                        });
                        result.put(entry.getKey(), tagList);
                    }
                }
            }
            return result;
        } catch (SoaSdkException e) {
            log.error("调用交易soa服务出错 , ", e);
            throw OdyExceptionFactory.businessException(e, "020031");
        }

    }

    /**
     * Collects merchant-level promotions per merchant id, querying the service 50 ids at a time.
     * Within one merchant, promotions with the same front promotion type are merged into one entry
     * whose description list holds the rule descriptions of all of them. That entry's tag name,
     * icon and weight come from the first promotion kept. A null list yields an empty map.
     */
    @Override
    public Map<Long, List<GMerchantPromVO>> queryMapMerchantPromotionInfo(List<Long> merchantIdList) {
        Map<Long, List<GMerchantPromVO>> result = new HashMap<>();
        PromotionSearchBatchGetMerchantPromotionsRequest inputData = new PromotionSearchBatchGetMerchantPromotionsRequest();
        if (merchantIdList != null)
            for (int start = 0;merchantIdList.size()>start;start +=50){
                List<Long> tempList = new ArrayList<>();
                if (merchantIdList.size()<start + 50){
                    // tempList is a subList view of the caller's list, set on the one request
                    // object shared by every batch. Each call completes before the next window
                    // replaces it.
                    tempList = merchantIdList.subList(start,merchantIdList.size());
                }else {
                    tempList = merchantIdList.subList(start,start + 50);
                }

                if (tempList.size()>0){
                    inputData.setMerchantIdList(tempList);
                    try {
                        PromotionSearchBatchGetMerchantPromotionsResponse outputData = SoaSdk.invoke(inputData);
                        if (outputData != null){
                            List<PromotionSearchBatchGetMerchantPromotionsResponse.MPPromotionOutputDTO> mpPromotionList = outputData.getMerchantPromotionList();
                            if (mpPromotionList != null){
                                for (PromotionSearchBatchGetMerchantPromotionsResponse.MPPromotionOutputDTO mpPromotion: mpPromotionList){
                                    List<GMerchantPromVO> promotionList = new ArrayList<>();
                                    for (PromotionSearchBatchGetMerchantPromotionsResponse.PromotionDTO promotionDTO:mpPromotion.getPromotionList()){
                                        // flag records whether a kept entry already has this
                                        // promotion's type. When one does, the rule descriptions
                                        // are appended to that entry and no new entry is made.
                                        boolean flag = false;
                                        for (GMerchantPromVO vo : promotionList){
                                            GMerchantPromVO promotionVO = vo;
                                            if (promotionVO.getPromotionType().equals(promotionDTO.getFrontPromotionType())){
                                                List<String> promotionDescription = promotionVO.getDescription();
                                                for (PromotionSearchBatchGetMerchantPromotionsResponse.PromotionRuleDTO rule: promotionDTO.getRuleList()){
                                                    promotionDescription.add(rule.getDescription());
                                                }
                                                flag = true;
                                            }
                                        }
                                        if (!flag){
                                            GMerchantPromVO promotion = new GMerchantPromVO();
                                            promotion.setPromotionType(promotionDTO.getFrontPromotionType());
                                            promotion.setTagUrl(promotionDTO.getIconUrl());
                                            if (promotionDTO.getContentType().intValue() == 2) {
                                                promotion.setTagName(I18nUtils.translate("满折"));
                                                promotion.setWeight(PromotionConstant.PromotionTagWeight.DISCOUNT.getWeight());
                                            } else if (promotionDTO.getContentType().intValue() == 3) {
                                                promotion.setTagName(I18nUtils.translate("满减"));
                                                promotion.setWeight(PromotionConstant.PromotionTagWeight.REDUCED_PRICE.getWeight());
                                            } else if (promotionDTO.getContentType().intValue() == 4) {
                                                promotion.setTagName(I18nUtils.translate("满赠"));
                                                promotion.setWeight(PromotionConstant.PromotionTagWeight.GIFT.getWeight());
                                            } else if (promotionDTO.getContentType().intValue() == 5) {
                                                promotion.setTagName(I18nUtils.translate("买赠"));
                                                promotion.setWeight(PromotionConstant.PromotionTagWeight.GIFT.getWeight());
                                            } else {
                                                if (!StringUtils.isNotEmpty(promotionDTO.getIconText())) {
                                                    // This continue skips only the current promotion,
                                                    // not the merchant, when its type has no fixed label
                                                    // and no icon text.
                                                    continue;
                                                } else {
                                                    promotion.setTagName(promotionDTO.getIconText());
                                                    promotion.setWeight(999);
                                                }
                                            }
                                            List<String> description = new ArrayList<>();
                                            for(PromotionSearchBatchGetMerchantPromotionsResponse.PromotionRuleDTO rule : promotionDTO.getRuleList()){
                                                description.add(rule.getDescription());
                                            }
                                            promotion.setDescription(description);
                                            promotionList.add(promotion);

                                        }

                                    }
                                    // A merchant is put in the map even when none of its
                                    // promotions was kept, giving it an empty list. If the same
                                    // merchant id comes back twice, the later list replaces the
                                    // earlier one.
                                    result.put(mpPromotion.getMerchantId(),promotionList);
                                }
                            }
                        }
                    }catch (SoaSdkException e){
                        // A failed batch is logged and skipped, so the map can hold results for
                        // only some of the requested merchants while the loop moves on to the next
                        // window.
                        OdyExceptionFactory.log(e);
                        log.error("获取门店促销信息异常",e);
                    }
                }
            }
        return result;
    }

}

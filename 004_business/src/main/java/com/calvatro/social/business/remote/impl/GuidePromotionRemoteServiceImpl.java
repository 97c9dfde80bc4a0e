/*
 * Wraps three batch calls to the promotion service made through SoaSdk and reshapes the answers
 * for the guide front end. The single-product call writes promotion prices back into the caller's
 * own price objects. The tag call and the merchant call turn each promotion's content type into a
 * translated label and a weight, fall back to the promotion's icon text with weight 999, and drop
 * promotions that have neither. Each request carries appId as its platform, and the methods'
 * platform and companyId arguments are not sent. The first two methods rethrow SDK failures as
 * business code 020031, while the merchant call logs them and moves on to the next page.
 */
package com.calvatro.social.business.remote.impl;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.constant.PromotionConstant;
import com.calvatro.social.business.remote.GuidePromotionRemoteService;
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
	
	@Override
	public List<GPricePromVO> queryListSingelMPPromotion(List<GPricePromVO> priceResult, Integer platform, Long companyId, Integer appId) {
		// Asks for each product's single-product rule and merges the rule price into the same VO
		// objects, returning the very list it was given; priceResult must be non-null.
		PromotionSearchBatchGetSingleMPPromotionsRequest mpInputDTO = new PromotionSearchBatchGetSingleMPPromotionsRequest();
        List<PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO> mpPromotionInputList = new ArrayList<>();
        for(GPricePromVO vo: priceResult) {
        	PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO dto = new PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO();
            dto.setMpId(vo.getMpId());
            // Sends the promotion price when one is set and the base price otherwise: price 100
            // with a null promotionPrice sends 100, and promotionPrice 90 sends 90.
            if(vo.getPromotionPrice()!=null){
            	dto.setPrice(vo.getPromotionPrice());
            }else{
            	dto.setPrice(vo.getPrice());
            }
            
            mpPromotionInputList.add(dto);
        }
        mpInputDTO.setPlatform(appId);  // 剩余的参数目前都暂时不用
        mpInputDTO.setMpPromotionListInput(mpPromotionInputList);
		try {
	        PromotionSearchBatchGetSingleMPPromotionsResponse response = SoaSdk.invoke(mpInputDTO);
	        Map<Long,SinglePromotionRuleVO> singleMap = new HashMap<>();
	        // A null response or a null output list leaves the map empty, so every VO comes back
	        // unchanged. If two rules share an mpId, the later one wins.
	        if(response != null && response.getMpSinglePromotionMapOutput() != null) {
	            for (PromotionSearchBatchGetSingleMPPromotionsResponse.SinglePromotionRuleVO rule:response.getMpSinglePromotionMapOutput()) {
	                singleMap.put(rule.getMpId(),rule.copyTo(SinglePromotionRuleVO.class));
	            }
	        }
	        
	        for(GPricePromVO price:priceResult){
	            SinglePromotionRuleVO rule = singleMap.get(price.getMpId());
	            if(rule !=null){
	                // mergePriceAndRule changes the VO in place, so the update shows through
	                // priceResult: a VO sent at 100 with a rule price of 80 ends with
	                // promotionPrice 80.
	                price = mergePriceAndRule(price, rule);
	            }
	        }
	        return priceResult;
		} catch (SoaSdkException e) {
			// The merge only runs after invoke returns, so on failure the caller's list is
			// untouched. The error is logged and rethrown as business code 020031.
			log.error("调用交易soa服务出错 , ", e);
			throw OdyExceptionFactory.businessException(e, "020031");
		}
	}

	/**
	 * Overwrites promotionPrice only when the rule carries a price; a rule with a null price
	 * leaves the VO as it was.
	 */
	private GPricePromVO mergePriceAndRule(GPricePromVO price, SinglePromotionRuleVO rule){
        if(rule.getPrice()!=null){
            price.setPromotionPrice(rule.getPrice());
        }
        return price;
    }
	

	@Override
	public Map<Long, List<GPromTagVO>> queryMapTagMPPromotion(List<Long> mpIdList, Integer platform, Long companyId, Integer appId) {
	    // Sends one request carrying every mpId, then builds a weight-sorted tag list for each
	    // product in the response. Products with no usable tag get no key, so a missing key means
	    // no tags.
	    Map<Long, List<GPromTagVO>> result = new HashMap<>();
		PromotionSearchBatchGetMPPromotionsRequest mpInputDTO = new PromotionSearchBatchGetMPPromotionsRequest();
        List<PromotionSearchBatchGetMPPromotionsRequest.MPPromotionInputDTO> mpPromotionInputList = new ArrayList<>();
        for(Long mpId: mpIdList) {
        	PromotionSearchBatchGetMPPromotionsRequest.MPPromotionInputDTO dto = new PromotionSearchBatchGetMPPromotionsRequest.MPPromotionInputDTO();
            dto.setMpId(mpId);
            mpPromotionInputList.add(dto);
        }
        mpInputDTO.setMpPromotionListInput(mpPromotionInputList);
        mpInputDTO.setPlatform(appId); // 剩余的参数目前都暂时不用
        
	    try {
	        PromotionSearchBatchGetMPPromotionsResponse response = SoaSdk.invoke(mpInputDTO);
	        // A null response or a null map gives an empty map rather than an error.
	        if(response != null && response.getMpPromotionMapOutput() != null) {
	            for (Map.Entry<Long,PromotionSearchBatchGetMPPromotionsResponse.MPPromotionOutputDTO> entry : response.getMpPromotionMapOutput().entrySet()) {
	                PromotionSearchBatchGetMPPromotionsResponse.MPPromotionOutputDTO output = entry.getValue();
	                List<GPromTagVO> tagList = new ArrayList<GPromTagVO>();
	                for(PromotionSearchBatchGetMPPromotionsResponse.PromotionDTO promotionDTO : output.getPromotionList()) {
                        GPromTagVO tag = new GPromTagVO();
                        tag.setTagUrl(promotionDTO.getIconUrl());
                        tag.setFrontPromotionType(promotionDTO.getFrontPromotionType());
                        // Content types 2 to 5 get a fixed translated label and a weight from
                        // PromotionConstant, with 4 and 5 sharing the GIFT weight. Any other type
                        // uses its icon text with weight 999, and one with empty icon text is
                        // skipped, so no tag is ever nameless.
                        if (promotionDTO.getContentType() == 2) { // 优先级按照满折 满减 满赠 买赠 文案
                            tag.setTagName(I18nUtils.translate("满折"));
                            tag.setWeight(PromotionConstant.PromotionTagWeight.DISCOUNT.getWeight());
                        }else if(promotionDTO.getContentType() == 3){
                        	tag.setTagName(I18nUtils.translate("满减"));
                        	tag.setWeight(PromotionConstant.PromotionTagWeight.REDUCED_PRICE.getWeight());
                        }else if(promotionDTO.getContentType() == 4){
                        	tag.setTagName(I18nUtils.translate("满赠"));
                        	tag.setWeight(PromotionConstant.PromotionTagWeight.GIFT.getWeight());
                        }else if(promotionDTO.getContentType() == 5){
                        	tag.setTagName(I18nUtils.translate("买赠"));
                        	tag.setWeight(PromotionConstant.PromotionTagWeight.GIFT.getWeight());
                        }else if(StringUtils.isNotEmpty(promotionDTO.getIconText())){
                        	tag.setTagName(promotionDTO.getIconText());
                        	tag.setWeight(999); // 自定义文案权重更低
                        } else {
                        		continue; // 无文案时跳过
                        }
                        tagList.add(tag);
                    }
	                
	                if(tagList.size()>0){ // 对tagList里面的tags按照权重排序
	                	// Sorts ascending, so the lowest weight comes first. Collections.sort is
	                	// stable, so tags of equal weight, such as content types 4 and 5, keep the
	                	// order the service returned.
	                	Collections.sort(tagList,new Comparator<GPromTagVO>(){
	                		@Override
	                		public int compare(GPromTagVO o1, GPromTagVO o2) {
	                			return o1.getWeight().compareTo(o2.getWeight());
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

	@Override
	public Map<Long, List<GMerchantPromVO>> queryMapMerchantPromotionInfo(List<Long> merchantIdList, Integer appId) {
		// Returns, for each merchant, one GMerchantPromVO per front promotion type, with the
		// descriptions of all that type's rules gathered in it. A null id list gives an empty map.
		Map<Long, List<GMerchantPromVO>> result = new HashMap<>();
		PromotionSearchBatchGetMerchantPromotionsRequest inputData = new PromotionSearchBatchGetMerchantPromotionsRequest();
		if(merchantIdList != null){
		    //定义每页条数
            int pageSize = 50;
		    //根据list的长度截取list，可以循环多次
            for(int start = 0; merchantIdList.size() > start; start += pageSize){
                // Ids are sent in slices of at most 50: 120 ids give [0,50), [50,100) and
                // [100,120), which is three remote calls. subList returns views backed by
                // merchantIdList, so that list must not be structurally changed while this runs.
                List<Long> tempList = new ArrayList<>();
                //如果总的条数比start + pageSize还小则截取剩余部分
                if(merchantIdList.size() < start + pageSize){
                    tempList = merchantIdList.subList(start, merchantIdList.size());
                }else{
                    tempList = merchantIdList.subList(start, start + pageSize);
                }
                if(tempList.size() > 0){
                    // The same request object is reused for every slice, and each pass overwrites
                    // the previous slice's ids and platform.
                    inputData.setMerchantIdList(tempList);
                    inputData.setPlatform(appId);   // 剩余的参数目前都暂时不用
                    try {
                    	PromotionSearchBatchGetMerchantPromotionsResponse outputData = SoaSdk.invoke(inputData);
                        if(outputData != null){
                            List<PromotionSearchBatchGetMerchantPromotionsResponse.MPPromotionOutputDTO> mpPromotionList = outputData.getMerchantPromotionList();
                            if(mpPromotionList != null){    // 返回标签
                                for(PromotionSearchBatchGetMerchantPromotionsResponse.MPPromotionOutputDTO mpPromotion:mpPromotionList){
                                    List<GMerchantPromVO> promotionList = new ArrayList<>();
                                    for(PromotionSearchBatchGetMerchantPromotionsResponse.PromotionDTO promotionDTO:mpPromotion.getPromotionList()) {
                                        boolean flag = false;    // 一个商家下同一标签内穷举所有促销提取规则内容
                                        for (GMerchantPromVO promotionVO : promotionList) {
                                            // A promotion whose front type already has a VO only
                                            // adds its rule descriptions to it, so the first
                                            // promotion of a type sets that tag's name, icon and
                                            // weight.
                                            if (promotionVO.getPromotionType().equals(promotionDTO.getFrontPromotionType())) {
                                                List<String> promotionDescription = promotionVO.getDescription();
                                                for(PromotionSearchBatchGetMerchantPromotionsResponse.PromotionRuleDTO rule:promotionDTO.getRuleList()){
                                                    promotionDescription.add(rule.getDescription());
                                                }
                                                flag = true;
                                            }
                                        }
                                        // A VO is built only for a new type, labelled as in
                                        // queryMapTagMPPromotion. A promotion with no label is
                                        // skipped without creating one, so a later promotion of
                                        // the same type can still create it.
                                        if (!flag) {
                                            GMerchantPromVO promotion = new GMerchantPromVO();
                                            promotion.setPromotionType(promotionDTO.getFrontPromotionType());
                                            promotion.setTagUrl(promotionDTO.getIconUrl());
                                            if (promotionDTO.getContentType() == 2) { // 优先级按照满折 满减 满赠 买赠 文案
                                                promotion.setTagName(I18nUtils.translate("满折"));
                                                promotion.setWeight(PromotionConstant.PromotionTagWeight.DISCOUNT.getWeight());
                                            }else if(promotionDTO.getContentType() == 3){
                                            	promotion.setTagName(I18nUtils.translate("满减"));
                                            	promotion.setWeight(PromotionConstant.PromotionTagWeight.REDUCED_PRICE.getWeight());
                                            }else if(promotionDTO.getContentType() == 4){
                                            	promotion.setTagName(I18nUtils.translate("满赠"));
                                            	promotion.setWeight(PromotionConstant.PromotionTagWeight.GIFT.getWeight());
                                            }else if(promotionDTO.getContentType() == 5){
                                            	promotion.setTagName(I18nUtils.translate("买赠"));
                                            	promotion.setWeight(PromotionConstant.PromotionTagWeight.GIFT.getWeight());
                                            }else if(StringUtils.isNotEmpty(promotionDTO.getIconText())){
                                            	promotion.setTagName(promotionDTO.getIconText());
                                            	promotion.setWeight(999); // 自定义文案权重更低
                                            } else {
                                            	continue;
                                            }

                                            // 获取促销提取规则内容
                                            List<String> description = new ArrayList<>();
                                            for(PromotionSearchBatchGetMerchantPromotionsResponse.PromotionRuleDTO rule:promotionDTO.getRuleList()){
                                                description.add(rule.getDescription());
                                            }
                                            promotion.setDescription(description);
                                            promotionList.add(promotion);// 单个标签内多个规则规则描述
                                        }
                                    }
                                    // Every merchant in the response gets an entry, even when its
                                    // list is empty, and unlike the tag method these lists are not
                                    // sorted by weight. A merchant returned again in a later slice
                                    // replaces its earlier entry.
                                    result.put(mpPromotion.getMerchantId(),promotionList);
                                }
                            }
                        }
                    } catch (SoaSdkException e) {
                        // A failed slice is logged and skipped: its merchants are missing from the
                        // result while later slices still run.
                        OdyExceptionFactory.log(e);
                        log.error("获取门店促销信息异常",e);
                    }
                }
            }
		}
		return result;
	}
}

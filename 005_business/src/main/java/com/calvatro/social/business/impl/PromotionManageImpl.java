/*
 * Reads promotion and price data from remote product, promotion and user services and reshapes it
 * into view objects for the front end. Batch price lookup builds one price request per product,
 * adding member level and type when member pricing is enabled. Icon-text lookup fetches promotions
 * per product, optionally narrows them to group-buy or bargain types, prices group-buy items
 * through an SOA call, then sorts by weight and drops adjacent repeats of the same icon text.
 * Detail lookup copies one promotion and its rules, and attaches gift details for certain front
 * promotion types.
 */
package com.calvatro.social.business.impl;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.exception.BusinessException;
import com.calvatro.social.business.read.manage.PromotionManage;
import com.calvatro.social.business.remote.ProductRemoteService;
import com.calvatro.social.business.remote.PromotionRemoteService;
import com.calvatro.social.business.remote.UserRemoteService;
import com.calvatro.social.utils.BeanMapper;
import com.calvatro.social.model.constants.PromotionTypeEnum;
import com.calvatro.social.model.enums.ConfigFileEnum;
import com.calvatro.social.model.remote.other.dto.MemberInfoOutputDTO;
import com.calvatro.social.model.remote.price.MerchantProductPromotionDTO;
import com.calvatro.social.model.remote.promotion.dto.output.MPPromotionListOutputDTO;
import com.calvatro.social.model.remote.promotion.dto.output.MPPromotionOutputDTO;
import com.calvatro.social.model.remote.promotion.dto.output.PromotionDTO;
import com.calvatro.social.model.remote.promotion.dto.output.PromotionRuleDTO;
import com.calvatro.social.model.remote.promotion.dto.result.PromotionGiftDetailDTO;
import com.calvatro.social.model.remote.user.UserIdentityInfoOutputDTO;
import com.calvatro.social.model.vo.ProductQueryVO;
import com.calvatro.social.model.vo.PromotionGiftDetailVO;
import com.calvatro.social.model.vo.PromotionRuleVO;
import com.calvatro.social.model.vo.PromotionVO;
import com.calvatro.social.model.vo.SingleCouponInfoVO;
import com.calvatro.social.model.vo.SingleGiftInfoVO;
import com.calvatro.social.model.vo.global.remote.QueryPriceSheet;
import com.calvatro.social.model.vo.promotion.GPricePromVO;
import com.calvatro.social.model.vo.promotion.PromotionPatchCutVO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.social.utils.GlobalConfig;
import com.calvatro.user.client.api.DomainContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.promotion.request.PatchGrouponQueryPatchGrouponMpByPatchIdRequest;
import ody.soa.promotion.response.PatchGrouponQueryPatchGrouponMpByPatchIdResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 营销相关的manage类
 */
@Service("promotionManage")
public class PromotionManageImpl implements PromotionManage {

    Logger logger = LoggerFactory.getLogger(PromotionManageImpl.class);

    @Resource
    private ProductRemoteService productRemoteService;

    @Resource
    private PromotionRemoteService promotionRemoteService;

    @Resource
    private UserRemoteService userRemoteService;

    /**
     * Returns the remote service's current prices for the given products, one request object per
     * mpId, all sharing the caller's user, shop, area and channel. An empty mpIds list still
     * reaches the remote call, with an empty request list.
     */
    @Override
    public List<MerchantProductPromotionDTO> getMerchantProductCurrentPromotionPriceBatch(List<Long> mpIds, Long companyId, ProductQueryVO queryVO) {
        List<MerchantProductPromotionDTO> list = null;
        // A missing query object is replaced with an empty one so the getters below never see
        // null.
        if(queryVO==null){
            queryVO = new ProductQueryVO();
        }
        MemberInfoOutputDTO memberInfo = null;
        // The user is only looked up when a user id is present and the config flag is true;
        // Boolean.TRUE.equals treats a missing or null config value as false.
        if(queryVO.getUserId()!=null
                && Boolean.TRUE.equals(GlobalConfig.getBooleanConfigValue(ConfigFileEnum.CONFIG,"member.product.enable"))
                ){
            UserIdentityInfoOutputDTO userOutputDTO = userRemoteService.getUserInfoDetail(queryVO.getUserId(), SystemContext.getCompanyId());
           if(userOutputDTO!=null){
               memberInfo = userOutputDTO.getMemberInfo();
           }
        }
        List<MerchantProductPromotionDTO> dtos = new ArrayList<>();
        MerchantProductPromotionDTO dto = null;
        for(Long mpId:mpIds){
            dto = new MerchantProductPromotionDTO();
            dto.setMerchantProductId(mpId);
            QueryPriceSheet dto2 = new QueryPriceSheet();
            // Member level and type are copied only when member info, its type and a non-blank
            // level code are all present; otherwise the price sheet carries just the member id.
            if(memberInfo!=null && memberInfo.getMemberType()!=null && StringUtils.isNotBlank(memberInfo.getMemberLevelCode())){
                dto.setMemberLevel(memberInfo.getMemberLevelCode());
                dto.setMemberType(String.valueOf(memberInfo.getMemberType()));
                dto2.setMemberLevel(memberInfo.getMemberLevelCode());
                dto2.setMemberType(String.valueOf(memberInfo.getMemberType()));
            }
            dto2.setMemberId(queryVO.getUserId());
            dto.setPriceSheetParam(dto2);
            dto.setChannelCode(DomainContainer.getChannelCode());
            dto.setStoreId(queryVO.getShopId());
            // The area id is narrowed with intValue, so the remote request receives an int-sized
            // code.
            dto.setAreaCode(queryVO.getAreaId()==null?null:queryVO.getAreaId().intValue());
            dtos.add(dto);
        }
        list = productRemoteService.getMerchantProductCurrentPriceBatch(dtos, companyId, queryVO);
        return list;
    }

    /**
     * Returns a map from mpId to its display promotions, with keys taken from the remote result
     * rather than from mpIds. Products whose remote promotion list is empty get no entry.
     */
    @Override
    public Map<Long,PromotionPatchCutVO> getPromotionInfoWithIconText(List<Long> mpIds,Long companyId, Integer outerPlatform,ProductQueryVO queryVO){
        Integer queryPromotionType = null;
        if(queryVO==null){
            queryVO = new ProductQueryVO();
        }
        // queryVO is never null at this point, so only the promotion type decides whether a type
        // filter applies.
        if(queryVO!=null && queryVO.getPromotionType()!=null){
            queryPromotionType = queryVO.getPromotionType();
        }
        // True only when the requested type is PIN_TUAN or KAN_JIA; the flag is passed to the
        // remote call and also drives the per-promotion filter and the single-result rule below.
        boolean patchAndCutFlag = queryPromotionType!=null&&(queryPromotionType.equals(PromotionTypeEnum.PIN_TUAN.getType())||queryPromotionType.equals(PromotionTypeEnum.KAN_JIA.getType()))?true:false;
        Set<GPricePromVO> promVoSet = queryVO.getPromVOSet();
        Map<Long, MPPromotionOutputDTO> mpPromotionMap = null;
        // Checked after queryVO is read; the empty maps returned here are immutable, unlike the
        // HashMap returned on the normal path.
        if(CollectionUtils.isEmpty(mpIds)){
            return Collections.emptyMap();
        }
        MPPromotionListOutputDTO promotionOutputDTO = productRemoteService.batchGetProductPromotionInfo(mpIds, companyId, outerPlatform,patchAndCutFlag,queryVO);
        if(promotionOutputDTO==null){
            return Collections.emptyMap();
        }
        mpPromotionMap = promotionOutputDTO.getMpPromotionMapOutput();
        if(Collections3.isEmpty(mpPromotionMap)){
            return Collections.emptyMap();
        }
        // Indexes the caller's price-promotion set by mpId; if two entries share an mpId the later
        // one wins. An mpId present here is what triggers the group-buy price lookup further down.
        Map<Long,GPricePromVO> promMap = new HashMap<>();
        if(CollectionUtils.isNotEmpty(promVoSet)){
            for(GPricePromVO gPricePromVO:promVoSet){
                promMap.put(gPricePromVO.getMpId(),gPricePromVO);
            }

        }
        // Sized from mpIds only as a capacity hint.
        Map<Long,PromotionPatchCutVO> map = new HashMap<Long,PromotionPatchCutVO>(mpIds.size());
        try {

            for (Map.Entry<Long, MPPromotionOutputDTO> typedEntry : mpPromotionMap.entrySet()) {
                MPPromotionOutputDTO output = typedEntry.getValue();
                if(Collections3.isEmpty(output.getPromotionList())){
                    continue;
                }
                PromotionPatchCutVO promotionPatchCutVO = new PromotionPatchCutVO();
                for(PromotionDTO promotionDTO:output.getPromotionList()) {
                    // The list is created on the first promotion, before any filtering, so a
                    // product whose promotions are all filtered out still ends up in the map with
                    // an empty list.
                    if(promotionPatchCutVO.getPromotionVOList()==null){
                        promotionPatchCutVO.setPromotionVOList(new ArrayList<>());
                    }
                    //补丁和砍价有些影响输出
                    Integer promotionType = promotionDTO.getFrontPromotionType();
                    // With PIN_TUAN requested only FRONT_DAN_PIN and FRONT_DUO_PIN promotions are
                    // kept; with KAN_JIA requested only FRONT_KAN_JIA is kept.
                    if (patchAndCutFlag) {
                        if (queryPromotionType.equals(PromotionTypeEnum.PIN_TUAN.getType())
                                && !Objects.equals(promotionType, PromotionTypeEnum.FRONT_DAN_PIN.getType())
                                && !Objects.equals(promotionType, PromotionTypeEnum.FRONT_DUO_PIN.getType())) {
                            continue;
                        }else if(queryPromotionType.equals(PromotionTypeEnum.KAN_JIA.getType())
                                &&!Objects.equals(promotionType, PromotionTypeEnum.FRONT_KAN_JIA.getType())){
                            continue;
                        }
                    }
                    PromotionVO promotion = new PromotionVO();
                    promotion.setIconText(promotionDTO.getIconText());
                    promotion.setIconUrl(promotionDTO.getIconUrl());
                    promotion.setIndividualLimitNum(promotionDTO.getIndividualLimitNum());
                    promotion.setTotalLimitNum(promotionDTO.getTotalLimitNum());
                    promotion.setBgColor(promotionDTO.getBgColor());
                    promotion.setFontColor(promotionDTO.getFontColor());
                    // The price source is chosen here: a group-buy price from the SOA call when
                    // the product has an entry in promMap and the promotion is single- or
                    // multi-person group buy, otherwise the promotion's own price.
                    if (promMap != null && promMap.size() > 0 && promMap.get(typedEntry.getKey()) != null) {
                        if (Objects.equals(promotionType, PromotionTypeEnum.FRONT_DAN_PIN.getType())
                                || Objects.equals(promotionType, PromotionTypeEnum.FRONT_DUO_PIN.getType())) {
                            //调用开放接口，传入补丁id査补丁价格

                            PatchGrouponQueryPatchGrouponMpByPatchIdRequest patchGrouponInputDTO = new PatchGrouponQueryPatchGrouponMpByPatchIdRequest();
                            patchGrouponInputDTO.setCompanyId(companyId);
                            // The query is restricted to status 4, the current time, the promotion
                            // id from promMap, the caller's area and the current channel.
                            patchGrouponInputDTO.setStatusList(Lists.newArrayList(Integer.valueOf(4)));
                            patchGrouponInputDTO.setStartDate(new Date());
                            Long promotionId =promMap.get(typedEntry.getKey()).getPromotionId();
                            patchGrouponInputDTO.setIds(Lists.newArrayList(promotionId));
                            patchGrouponInputDTO.setAreaCode(queryVO.getAreaId());
                            patchGrouponInputDTO.setChannelCodes(ImmutableList.of(DomainContainer.getChannelCode()));
                            try {
                                // The response is keyed by promotion id; the first group-buy
                                // record's price is used, and a null response or an empty list
                                // falls back to the promotion price.
                                Map<Long, List<PatchGrouponQueryPatchGrouponMpByPatchIdResponse>> response = (Map) SoaSdk.invoke(patchGrouponInputDTO);
                                List<PatchGrouponQueryPatchGrouponMpByPatchIdResponse> grouponList = response == null ? null : response.get(promotionId);
                                promotion.setPromPrice(CollectionUtils.isNotEmpty(grouponList) ? grouponList.get(0).getGrouponPrice() : promotionDTO.getPromPrice());
                            }catch (SoaSdkException.SoaSdkResponseException e) {
                                promotion.setPromPrice(promotionDTO.getPromPrice());
                            } catch (SoaSdkException e) {
                                throw OdyExceptionFactory.businessException(e, "020031");
                            }
                        }else{
                            promotion.setPromPrice(promotionDTO.getPromPrice());
                        }
                    }else{
                        promotion.setPromPrice(promotionDTO.getPromPrice());
                    }

                    // A blank or non-numeric icon weight makes parseInt throw, and the weight
                    // falls back to 999, placing that promotion after any with a smaller weight.
                    try {
                        promotion.setWeight(Integer.parseInt(promotionDTO.getIconWeight()));
                    } catch (Exception e){
                        OdyExceptionFactory.log(e);
                        promotion.setWeight(999);
                    }
                    //补丁和砍价只返回一个优惠
                    if(promotionType!=null && patchAndCutFlag && (promotionType.equals(2001)||promotionType.equals(2002)||promotionType.equals(3001))){
                        promotionPatchCutVO.getPromotionVOList().clear();
                        promotionPatchCutVO.getPromotionVOList().add(promotion);
                        promotionPatchCutVO.setHasPathCut(true);
                        break;
                    }
                    promotionPatchCutVO.getPromotionVOList().add(promotion);
                }

                //按权重排序
                Collections.sort(promotionPatchCutVO.getPromotionVOList(),new Comparator(){
                    public int compareByWeight(PromotionVO o1, PromotionVO o2) {
                        return (o1.getWeight()).compareTo(o2.getWeight());
                    }
                    @Override
                    public int compare(Object o1, Object o2) {
                        return compareByWeight((PromotionVO)o1,(PromotionVO)o2);
                    }
                });



                // Walks the sorted list keeping promotionA as the last kept entry and promotionB
                // as the next; when both icon texts are non-empty and equal, B is removed through
                // the iterator, otherwise A advances to B. Example: "满减"(1), "满减"(2), "赠品"(3)
                // leaves "满减"(1) and "赠品"(3); because sorting comes first, only repeats that end
                // up adjacent are removed.
                PromotionVO promotionA = null,promotionB = null;
                Iterator<PromotionVO> promotionItr = promotionPatchCutVO.getPromotionVOList().iterator();
                while (promotionItr.hasNext()) {
                    if(promotionA==null)promotionA = promotionItr.next();
                    if(promotionItr.hasNext())promotionB = promotionItr.next();
                    if(promotionA!=null && promotionB!=null && StringUtils.isNotEmpty(promotionA.getIconText()) && StringUtils.isNotEmpty(promotionB.getIconText()) ){
                        if(promotionA.getIconText().equals(promotionB.getIconText())){
                            promotionItr.remove();
                        }else{
                            promotionA=promotionB;
                        }
                    }
                }





                map.put(typedEntry.getKey(), promotionPatchCutVO);
            }


        } catch (BusinessException e) {
            OdyExceptionFactory.log(e);
            logger.error("com.calvatro.social.business.read.manage.impl.PromotionManageImpl.getPromotionInfoWithIconText is error",e);
        }
        return map;
    }

    /**
     * Returns an empty PromotionVO when the remote service returns null or no promotion with the
     * requested id.
     */
    @Override
    public PromotionVO getPromotionDetailByPromotionId(Long promotionId, Long mpId,Integer outPlatform, Long companyId,Long storeId,Long merchantId,Integer areaCode,Long userId){
        PromotionVO result = new PromotionVO();
        //from remote services
        List<Long> promotionIds = new ArrayList<>();
        promotionIds.add(promotionId);
        // The single id is sent through the batch API, so the result list is searched for the
        // matching id.
        List<PromotionDTO> remoteDtoList = promotionRemoteService.batchGetPromotionInfo(promotionIds,userId);
       if(remoteDtoList!=null){
           for (PromotionDTO remoteDTO:remoteDtoList){
               // Fields are overwritten for each matching DTO, so if several match, the last one's
               // values are kept.
               if (remoteDTO.getPromotionId().equals(promotionId)){
                   result.setPromotionId(remoteDTO.getPromotionId());
                   result.setIconText(remoteDTO.getIconText());
                   result.setIconUrl(remoteDTO.getIconUrl());
                   result.setStartTime(remoteDTO.getStartTime());
                   result.setEndTime(remoteDTO.getEndTime());
                   result.setContentType(remoteDTO.getContentType());
                   result.setPromotionType(remoteDTO.getPromotionType());
                   result.setFrontPromotionType(remoteDTO.getFrontPromotionType());
                   result.setDescription(remoteDTO.getRuleDesc());
                   List<PromotionRuleVO> ruleVoList = new ArrayList<>();
                   int count = 1;
                   StringBuffer descriptions = new StringBuffer();
                   if(remoteDTO.getRuleList()!=null){
                       for (PromotionRuleDTO promotionRule:remoteDTO.getRuleList()){
                           descriptions.append(promotionRule.getDescription());
                           if(count<remoteDTO.getRuleList().size()&&descriptions.length()>0){
                               descriptions.append(";");
                           }
                           PromotionRuleVO ruleVO = new PromotionRuleVO();
                           ruleVO.setDescription(promotionRule.getDescription());
                           ruleVO.setContentType(promotionRule.getContentType());
                           ruleVO.setConditionType(promotionRule.getConditionType());
                           ruleVO.setConditionValue(promotionRule.getConditionValue());
                           ruleVO.setFlag(promotionRule.getFlag());
                           ruleVO.setContentValue(promotionRule.getContentValue());
                           ruleVO.setIconUrl(promotionRule.getIconUrl());
                           ruleVO.setLevel(promotionRule.getLevel());
                           ruleVO.setMerchantId(promotionRule.getMerchantId());
                           ruleVO.setMerchantName(promotionRule.getMerchantName());
                           ruleVO.setPromotionId(promotionRule.getPromotionId());
                           ruleVoList.add(ruleVO);
                       }
                   }
                   result.setPromotionRuleList(ruleVoList);
                   // Gift details are fetched only for front promotion types 1005, 1006, 1018 and
                   // 1019; for other types the gift detail list stays unset.
                   if(remoteDTO.getFrontPromotionType()!=null &&
                           (1005==remoteDTO.getFrontPromotionType()
                           ||1006==remoteDTO.getFrontPromotionType()
                           ||1018==remoteDTO.getFrontPromotionType()
                           ||1019==remoteDTO.getFrontPromotionType())
                           ){
                       List<PromotionGiftDetailDTO> promotionGiftDetailDtoList = productRemoteService.getPromotionGiftDetail(promotionId,mpId,companyId,outPlatform,storeId,merchantId,areaCode,userId);
                       int giftCount = 0;
                       // A null or empty gift detail result leaves the gift detail list unset.
                       if(promotionGiftDetailDtoList != null && promotionGiftDetailDtoList.size()>0){
                           List<PromotionGiftDetailVO> promotionGiftDetailVoList = new ArrayList<>();
                           for (PromotionGiftDetailDTO detailDTO:promotionGiftDetailDtoList){
                               giftCount ++;
                               PromotionGiftDetailVO promotionGiftDetailVO = BeanMapper.map(detailDTO, PromotionGiftDetailVO.class);
                               // Gift items are mapped whenever the list is non-null, but coupons
                               // only when their list is non-empty, so an empty coupon list leaves
                               // the field unset.
                               if(detailDTO.getGiftList() != null){
                                   List<SingleGiftInfoVO> singleGiftInfoVoList = BeanMapper.mapList(detailDTO.getGiftList(),SingleGiftInfoVO.class);
                                   promotionGiftDetailVO.setSingleGiftInfoList(singleGiftInfoVoList);
                               }
                               if(detailDTO.getCouponList() != null && detailDTO.getCouponList().size()>0){
                                   List<SingleCouponInfoVO> singleCouponInfoVoList = BeanMapper.mapList(detailDTO.getCouponList(),SingleCouponInfoVO.class);
                                   promotionGiftDetailVO.setSingleCouponInfoList(singleCouponInfoVoList);
                               }
                               // For content type 4, the first gift detail's description replaces
                               // the rule description copied earlier; later details do not change
                               // it.
                               if(giftCount ==1 && remoteDTO.getContentType().intValue() ==4){
                                   result.setDescription(detailDTO.getDescription());
                               }
                               promotionGiftDetailVoList.add(promotionGiftDetailVO);
                           }
                           result.setPromotionGiftDetailList(promotionGiftDetailVoList);
                       }
                   }
               }
           }
       }
       return result;
    }

}

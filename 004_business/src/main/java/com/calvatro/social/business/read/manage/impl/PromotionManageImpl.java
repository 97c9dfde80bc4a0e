/*
 * Builds promotion and price views for products by calling remote product, promotion, user and
 * groupon services and reshaping their DTOs into VOs. The batch price lookup builds one request
 * DTO per product and sends them in a single remote call. Each DTO carries the caller's member
 * level when member pricing is switched on in config. The promotion listing fetches promotions per
 * product and can narrow them to group-buy or bargain types. It then picks a display price,
 * formats icon text through getIconText, sorts by icon weight and drops adjacent duplicates. The
 * detail lookup maps one promotion's rules and, for gift types, its gift and coupon details.
 */
package com.calvatro.social.business.read.manage.impl;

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
import com.calvatro.util.BeanUtils;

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
     * Front promotion type codes used as case labels in getIconText; they must stay final with
     * constant initializers to remain usable in that switch.
     */
    private final int PROMOTION_FULL_DISCOUNT = 1001;
    private final int PROMOTION_FULL_REDUCT_PRICE = 1002;
    private final int PROMOTION_FULLNUM_DISCOUNT = 1003;
    private final int PROMOTION_FULLNUM_REDUCT_PRICE = 1004;

    /**
     * @return List<MerchantProductPromotionDTO>
     * @Description 批量获取商品价格
     */
    @Override
    public List<MerchantProductPromotionDTO> getMerchantProductCurrentPromotionPriceBatch(List<Long> mpIds,
                                                                                          Long companyId,
                                                                                          ProductQueryVO queryVO) {
        // A null query is replaced by an empty one so the getters below need no null checks; the
        // same object is also passed to the remote price call.
        if (queryVO == null) {
            queryVO = new ProductQueryVO();
        }
        MemberInfoOutputDTO memberInfo = null;
        // Member info is looked up only when a user id is present and the config flag
        // member.product.enable is true. Otherwise, or when the user lookup returns null,
        // memberInfo stays null and no member level is sent.
        if (queryVO.getUserId() != null && Boolean.TRUE.equals(GlobalConfig.getBooleanConfigValue(ConfigFileEnum.CONFIG, "member.product.enable"))) {
            UserIdentityInfoOutputDTO userOutputDTO = userRemoteService.getUserInfoDetail(queryVO.getUserId(), SystemContext.getCompanyId());
            if (userOutputDTO != null) {
                memberInfo = userOutputDTO.getMemberInfo();
            }
        }


        List<MerchantProductPromotionDTO> dtos = new ArrayList<MerchantProductPromotionDTO>();
        MerchantProductPromotionDTO dto = null;
        // One DTO is built per id in input order, so duplicate ids give duplicate request entries;
        // an empty id list still reaches the remote call with no entries.
        for (Long mpId : mpIds) {
            dto = new MerchantProductPromotionDTO();
            dto.setMerchantProductId(mpId);
            QueryPriceSheet queryPriceSheet = new QueryPriceSheet();
            // Level and type are set together only when both are usable: a non-null member type
            // and a non-blank level code. Missing either one leaves both unset on the DTO and on
            // the price sheet.
            if (memberInfo != null && memberInfo.getMemberType() != null && StringUtils.isNotBlank(memberInfo.getMemberLevelCode())) {
                dto.setMemberLevel(memberInfo.getMemberLevelCode());
                dto.setMemberType(String.valueOf(memberInfo.getMemberType()));

                queryPriceSheet.setMemberLevel(memberInfo.getMemberLevelCode());
                queryPriceSheet.setMemberType(String.valueOf(memberInfo.getMemberType()));

            }
            // The member id is set even when no member level applies, and is null for queries
            // without a user.
            queryPriceSheet.setMemberId(queryVO.getUserId());
            dto.setPriceSheetParam(queryPriceSheet);

            dto.setChannelCode(DomainContainer.getChannelCode());
            dto.setStoreId(queryVO.getShopId());
            // The area id is narrowed with intValue, so an id outside the int range wraps instead
            // of failing.
            dto.setAreaCode(queryVO.getAreaId() == null ? null : queryVO.getAreaId().intValue());
            dtos.add(dto);

        }
        // The result comes entirely from the remote batch call; this method adds no filtering or
        // ordering of its own.
        return productRemoteService.getMerchantProductCurrentPriceBatch(dtos, companyId, queryVO);
    }

    /**
     * Returns product id to promotion view, keyed by the ids in the remote result, not the input
     * list. Products whose remote promotion list is empty get no entry. A product whose promotions
     * are all filtered out still gets an entry with an empty list. An empty id list, a null remote
     * result or an empty result map each give an empty map.
     */
    @Override
    public Map<Long, PromotionPatchCutVO> getPromotionInfoWithIconText(List<Long> mpIds, Long companyId, Integer outerPlatform, ProductQueryVO queryVO) {
        Integer queryPromotionType = null;
        if (queryVO == null) {
            queryVO = new ProductQueryVO();
        }
        if (queryVO != null && queryVO.getPromotionType() != null) {
            queryPromotionType = queryVO.getPromotionType();
        }
        // True only when the caller asked for PIN_TUAN or KAN_JIA; it is sent to the remote query
        // and later drives both the type filter and the early break that keeps a single promotion.
        boolean patchAndCutFlag = queryPromotionType != null && (queryPromotionType.equals(PromotionTypeEnum.PIN_TUAN.getType()) || queryPromotionType.equals(PromotionTypeEnum.KAN_JIA.getType()));

        // Optional caller-supplied price promotions, indexed below by product id; only products
        // found there can get a price from the remote groupon query.
        Set<GPricePromVO> promVoSet = queryVO.getPromVOSet();

        if (CollectionUtils.isEmpty(mpIds)) {
            return Collections.emptyMap();
        }

        MPPromotionListOutputDTO promotionOutputDTO = productRemoteService.batchGetProductPromotionInfo(mpIds, companyId, outerPlatform, patchAndCutFlag, queryVO);

        if (promotionOutputDTO == null) {
            return Collections.emptyMap();
        }
        Map<Long, MPPromotionOutputDTO> mpPromotionMap = promotionOutputDTO.getMpPromotionMapOutput();

        if(Collections3.isEmpty(mpPromotionMap)){
            return Collections.emptyMap();
        }
        // mp,mp 活动关联
        Map<Long, GPricePromVO> promMap = new HashMap<Long, GPricePromVO>();

        if (CollectionUtils.isNotEmpty(promVoSet)) {
            for (GPricePromVO gPricePromVO : promVoSet) {
                // With several entries for the same product, the last one iterated wins, so the
                // set's iteration order decides which promotion id is used.
                promMap.put(gPricePromVO.getMpId(), gPricePromVO);
            }
        }

        Map<Long, PromotionPatchCutVO> map = new HashMap<Long, PromotionPatchCutVO>(mpIds.size());
        try {
            // 要处理是否要拼团、砍价
            for (Map.Entry<Long, MPPromotionOutputDTO> entry : mpPromotionMap.entrySet()) {
                MPPromotionOutputDTO output = entry.getValue();

                if (Collections3.isEmpty(output.getPromotionList())) {
                    continue;
                }

                PromotionPatchCutVO promotionPatchCutVO = new PromotionPatchCutVO();
                for (PromotionDTO promotionDTO : output.getPromotionList()) {

                    // The list is created on the first promotion, before the type filter, which is
                    // why a product whose promotions are all skipped still ends up with an empty,
                    // non-null list.
                    if (promotionPatchCutVO.getPromotionVOList() == null) {
                        promotionPatchCutVO.setPromotionVOList(new ArrayList<PromotionVO>());
                    }

                    Integer promotionType = promotionDTO.getFrontPromotionType();

                    //查询拼团时跳过非单拼、多拼活动,查询砍价时跳过非砍价活动
                    if (patchAndCutFlag && ((queryPromotionType.equals(PromotionTypeEnum.PIN_TUAN.getType()) && (!Objects.equals(promotionType, PromotionTypeEnum.FRONT_DAN_PIN.getType()) && !Objects.equals(promotionType, PromotionTypeEnum.FRONT_DUO_PIN.getType())))
                            || (queryPromotionType.equals(PromotionTypeEnum.KAN_JIA.getType()) && (!Objects.equals(promotionType, PromotionTypeEnum.FRONT_KAN_JIA.getType()))))) {
                       continue;
                    }

                    // copyProperties copies matching properties first; the explicit setters below
                    // then assign their fields directly from the DTO.
                    PromotionVO promotion = new PromotionVO();
                    BeanUtils.copyProperties(promotionDTO, promotion);
                    if (CollectionUtils.isNotEmpty(promotionDTO.getRuleList())) {
                        List<PromotionRuleVO> listRulu = BeanUtils.copyList(promotionDTO.getRuleList(), PromotionRuleVO.class);
                        promotion.setPromotionRuleList(listRulu);
                    }
                    // For the four threshold types with rules, icon text is rebuilt from the last
                    // rule (see getIconText) instead of taken from the DTO.
                    promotion.setIconText(getIconText(promotionDTO));
                    promotion.setPromotionId(promotionDTO.getPromotionId());
                    promotion.setIconUrl(promotionDTO.getIconUrl());
                    promotion.setIndividualLimitNum(promotionDTO.getIndividualLimitNum());
                    promotion.setTotalLimitNum(promotionDTO.getTotalLimitNum());
                    promotion.setBgColor(promotionDTO.getBgColor());
                    promotion.setFontColor(promotionDTO.getFontColor());
                    promotion.setGiveAwayIconText(promotionDTO.getGiveAwayIconText());
                    promotion.setGiveAwayIcon(promotionDTO.getGiveAwayIcon());
                    // Only a product present in promMap with a single- or multi-person group
                    // promotion gets a remote groupon price. Every other path falls back to the
                    // DTO's promPrice, including an empty groupon list and a response exception.
                    if (promMap != null && promMap.size() > 0 && promMap.get(entry.getKey())!=null) {
                        if (Objects.equals(promotionType, PromotionTypeEnum.FRONT_DAN_PIN.getType()) || Objects.equals(promotionType, PromotionTypeEnum.FRONT_DUO_PIN.getType())) {
                            // The query asks for groupons of the promotion id held in the caller's
                            // price promotion, with status 4, start date now, and the current area
                            // and channel; the first groupon returned supplies the price.
                            PatchGrouponQueryPatchGrouponMpByPatchIdRequest patchGrouponInputDTO= new PatchGrouponQueryPatchGrouponMpByPatchIdRequest();
                            patchGrouponInputDTO.setCompanyId(companyId);
                            patchGrouponInputDTO.setStatusList(Lists.newArrayList(4));
                            patchGrouponInputDTO.setStartDate(new Date());
                            Long promotionId = promMap.get(entry.getKey()).getPromotionId();
                            patchGrouponInputDTO.setIds(Lists.newArrayList(promotionId));
                            patchGrouponInputDTO.setAreaCode(queryVO.getAreaId());
                            patchGrouponInputDTO.setChannelCodes(ImmutableList.of(DomainContainer.getChannelCode()));
                            try {
                                Map<Long, List<PatchGrouponQueryPatchGrouponMpByPatchIdResponse>> response = SoaSdk.invoke(patchGrouponInputDTO);
                                List<PatchGrouponQueryPatchGrouponMpByPatchIdResponse> grouponList = response == null ? null : response.get(promotionId);
                                if (CollectionUtils.isNotEmpty(grouponList)) {
                                    promotion.setPromPrice(grouponList.get(0).getGrouponPrice());
                                } else {
                                    promotion.setPromPrice(promotionDTO.getPromPrice());
                                }
                            } catch (SoaSdkException.SoaSdkResponseException e) {
                                promotion.setPromPrice(promotionDTO.getPromPrice());
                            } catch (SoaSdkException e) {
                                throw OdyExceptionFactory.businessException(e, "020031");
                            }
                        } else {
                            promotion.setPromPrice(promotionDTO.getPromPrice());
                        }
                    } else {
                        promotion.setPromPrice(promotionDTO.getPromPrice());
                    }

                    try {
                        // A null or non-numeric icon weight is logged and replaced by 999, which
                        // puts the promotion after lower weights in the ascending sort below.
                        promotion.setWeight(Integer.parseInt(promotionDTO.getIconWeight()));
                    } catch (Exception e) {
                        OdyExceptionFactory.log(e);
                        promotion.setWeight(999);
                    }
                    // In a group-buy or bargain query, the first promotion of type 2001, 2002 or
                    // 3001 replaces everything collected so far, sets hasPathCut and ends the
                    // scan. Later promotions of that product are ignored. Example: promotions [A,
                    // B(2002), C] give the list [B].
                    if (promotionType != null && patchAndCutFlag && (promotionType.equals(2001) || promotionType.equals(2002) || promotionType.equals(3001))) {

                        promotionPatchCutVO.getPromotionVOList().clear();
                        promotionPatchCutVO.getPromotionVOList().add(promotion);
                        promotionPatchCutVO.setHasPathCut(true);

                        break;
                    }
                    promotionPatchCutVO.getPromotionVOList().add(promotion);
                }

                //排序
                Collections.sort(promotionPatchCutVO.getPromotionVOList(), new Comparator<PromotionVO>() {
                    @Override
                    public int compare(PromotionVO o1, PromotionVO o2) {
                        return o1.getWeight().compareTo(o2.getWeight());
                    }
                });

                // 去掉图标文字相同的相邻活动
                PromotionVO promotionA = null;
                PromotionVO promotionB = null;
                Iterator<PromotionVO> promotionItr = promotionPatchCutVO.getPromotionVOList().iterator();
                while (promotionItr.hasNext()) {
                    if (promotionA == null) {
                        promotionA = promotionItr.next();
                    }

                    if (promotionItr.hasNext()) {
                        promotionB = promotionItr.next();
                    }

                    if (promotionA == null || promotionB == null || StringUtils.isEmpty(promotionA.getIconText())
                            || StringUtils.isEmpty(promotionB.getIconText())) {
                        continue;
                    }

                    if (promotionA.getIconText().equals(promotionB.getIconText())) {
                        promotionItr.remove();
                    } else {
                        promotionA = promotionB;
                    }
                }
                map.put(entry.getKey(), promotionPatchCutVO);

            }
        } catch (BusinessException e) {
            // A BusinessException from any product ends the loop; it is logged and the products
            // mapped before it are still returned.
            OdyExceptionFactory.log(e);
            logger.error("com.calvatro.social.business.read.manage.impl.PromotionManageImpl.getPromotionInfoWithIconText is error", e);
        }
        return map;
    }

    /**
     * Uses the last rule in the list, since the reduce keeps the final element; orElse matters
     * only for an empty stream, which the check above rules out. Amount thresholds are divided by
     * 100 and discounts by 10, then concatenated as doubles. Example: type 1001 with condition
     * 10000 and content 85 gives "满100.0元打8.5折". Other types, and promotions without rules, use
     * the DTO's own icon text.
     */
    private String getIconText(PromotionDTO promotionDTO) {
        if (CollectionUtils.isEmpty(promotionDTO.getRuleList())) {
            return promotionDTO.getIconText();

        }

        List<PromotionRuleDTO> ruleList = promotionDTO.getRuleList();
        PromotionRuleDTO promotionRuleDTO = ruleList.stream().reduce((first, second) -> second).orElse(ruleList.get(0));
        // The switch unboxes the front type, so it must be non-null whenever rules are present.
        switch (promotionDTO.getFrontPromotionType()) {
            case PROMOTION_FULL_DISCOUNT: {
                return "满" + ((double) promotionRuleDTO.getConditionValue().longValue() / 100) + "元打"
                        + ((double) promotionRuleDTO.getContentValue().intValue() / 10) + "折";

            }
            // Example: condition 20000 and content 3000 give "满200.0减30.0"; with superposition set
            // the text becomes "每满200.0减30.0".
            case PROMOTION_FULL_REDUCT_PRICE: {
                String iconText = "满" + ((double) promotionRuleDTO.getConditionValue().longValue() / 100)
                        + "减" + ((double) promotionRuleDTO.getContentValue().intValue() / 100);
                if (promotionRuleDTO.isSuperposition()) {
                    iconText = "每" + iconText;
                }
                return iconText;
            }
            // The item count is appended as returned, without scaling: condition 2 and content 90
            // give "2件9.0折".
            case PROMOTION_FULLNUM_DISCOUNT: {
                return promotionRuleDTO.getConditionValue() + "件"
                        + ((double) promotionRuleDTO.getContentValue().intValue() / 10) + "折";
            }
            // Condition 3 and content 1000 give "满3件减10.0元", prefixed with "每" when superposition
            // is set.
            case PROMOTION_FULLNUM_REDUCT_PRICE: {
                String iconText = "满" + promotionRuleDTO.getConditionValue() + "件"
                        + "减" + ((double) promotionRuleDTO.getContentValue().intValue() / 100) + "元";
                if (promotionRuleDTO.isSuperposition()) {
                    iconText = "每" + iconText;
                }
                return iconText;
            }
            default: {
                return promotionDTO.getIconText();
            }
        }
    }

    /**
     * Returns a filled view only if the remote batch contains a DTO with the requested id;
     * otherwise it returns an empty PromotionVO, never null. If several returned DTOs match, the
     * later one overwrites the earlier.
     */
    @Override
    public PromotionVO getPromotionDetailByPromotionId(Long promotionId, Long mpId, Integer outPlatform, Long companyId, Long storeId, Long merchantId,
                                                       Integer areaCode, Long userId, String jkAppId) {
        PromotionVO result = new PromotionVO();
        List<Long> promotionIds = new ArrayList<Long>();
        promotionIds.add(promotionId);
        // The single id is wrapped in a list to reuse the batch remote call; userId and jkAppId
        // are passed through unchanged.
        List<PromotionDTO> remoteDtoList = promotionRemoteService.batchGetPromotionInfo(promotionIds, userId, jkAppId);
        if (remoteDtoList != null) {
            for (PromotionDTO remoteDTO : remoteDtoList) {
                if (remoteDTO.getPromotionId().equals(promotionId)) {
                    result.setPromotionId(remoteDTO.getPromotionId());
                    result.setIconText(remoteDTO.getIconText());
                    result.setIconUrl(remoteDTO.getIconUrl());
                    result.setStartTime(remoteDTO.getStartTime());
                    result.setEndTime(remoteDTO.getEndTime());
                    result.setContentType(remoteDTO.getContentType());
                    result.setPromotionType(remoteDTO.getPromotionType());
                    result.setFrontPromotionType(remoteDTO.getFrontPromotionType());
                    result.setDescription(remoteDTO.getRuleDesc());
                    //活动规则
                    List<PromotionRuleVO> ruleVoList = new ArrayList<PromotionRuleVO>();
                    int count = 1;
                    StringBuffer descriptions = new StringBuffer();
                    if (remoteDTO.getRuleList() != null) {
                        // Each rule is copied field by field into a new VO in remote order; a null
                        // rule list leaves an empty, non-null rule list on the result.
                        for (PromotionRuleDTO promotionRule : remoteDTO.getRuleList()) {
                            descriptions.append(promotionRule.getDescription());
                            if (count < remoteDTO.getRuleList().size() && descriptions.length() > 0) {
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

                    //获取商品活动赠品明细 (前台活动类型 1005、1006、1018、1019)
                    if (remoteDTO.getFrontPromotionType() != null && (1005 == remoteDTO.getFrontPromotionType().intValue()
                            || 1006 == remoteDTO.getFrontPromotionType().intValue()
                            || 1018 == remoteDTO.getFrontPromotionType().intValue()
                            || 1019 == remoteDTO.getFrontPromotionType().intValue())) {

                        int giftCount = 0;

                        // Gift details are fetched by promotion, product, company, store,
                        // merchant, area and user, with the caller's platform and app id.
                        List<PromotionGiftDetailDTO> promotionGiftDetailDtoList = productRemoteService.getPromotionGiftDetail(promotionId, mpId, companyId,
                                outPlatform, storeId, merchantId, areaCode, userId, jkAppId);
                        // A null or empty result leaves the gift detail list unset rather than
                        // empty.
                        if (promotionGiftDetailDtoList != null && promotionGiftDetailDtoList.size() > 0) {
                            List<PromotionGiftDetailVO> promotionGiftDetailVoList = new ArrayList<PromotionGiftDetailVO>();

                            for (PromotionGiftDetailDTO detailDTO : promotionGiftDetailDtoList) {
                                giftCount++;
                                PromotionGiftDetailVO promotionGiftDetailVO = BeanMapper.map(detailDTO, PromotionGiftDetailVO.class);
                                // A non-null gift list is mapped even when empty, while coupons
                                // are mapped only when their list has entries.
                                if (detailDTO.getGiftList() != null) {
                                    List<SingleGiftInfoVO> singleGiftInfoVoList = BeanMapper.mapList(detailDTO.getGiftList(), SingleGiftInfoVO.class);
                                    promotionGiftDetailVO.setSingleGiftInfoList(singleGiftInfoVoList);
                                }
                                if (detailDTO.getCouponList() != null && detailDTO.getCouponList().size() > 0) {
                                    List<SingleCouponInfoVO> singleCouponInfoVoList = BeanMapper.mapList(detailDTO.getCouponList(), SingleCouponInfoVO.class);
                                    promotionGiftDetailVO.setSingleCouponInfoList(singleCouponInfoVoList);
                                }
                                // For content type 4, the description is taken from the first gift
                                // entry. It replaces the rule description set above.
                                if (giftCount == 1 && remoteDTO.getContentType().intValue() == 4) {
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

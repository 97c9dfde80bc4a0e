/*
 * Builds the share title, text, picture and share code for a gift card, and lets another user
 * claim the card from a share. getShareInfo checks that the card exists through the SOA SDK, has
 * status 1, has not expired and is bound to the caller. It then combines rule-based share text,
 * cached per card type, with a share code cached per card and owner. Both values live in the cache
 * from CacheUtil, with lifetimes taken from CacheKeyEnum. receive parses a share's bizValue JSON
 * into a receive request and invokes it. It refuses the request when the receiver is the card's
 * bound user.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.support.cache.DictUtils;
import com.calvatro.social.business.constant.GiftCardConstant;
import com.calvatro.social.business.rule.RuleService;
import com.calvatro.social.business.share.IShareStrategy;
import com.calvatro.social.business.share.write.manage.ShareWriteManageSocial;
import com.calvatro.social.business.utils.CacheKeyEnum;
import com.calvatro.social.business.utils.CacheUtil;
import com.calvatro.social.model.dto.GiftCardDTO;
import com.calvatro.social.model.dto.RuleDTO;
import com.calvatro.social.model.dto.ShareCodeDTO;
import com.calvatro.social.model.share.dto.ShareCodeInfoInputDTO;
import com.calvatro.social.model.share.dto.ShareCodeOutputDTO;
import com.calvatro.social.model.share.enums.ShareEnum;
import com.calvatro.social.model.vo.RuleVO;
import com.calvatro.social.model.vo.ShareCodeVO;
import com.calvatro.social.model.vo.ShareInfoVO;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.Date;
import java.util.Objects;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.crm.request.GiftCardGetByCardCodeRequest;
import ody.soa.crm.request.GiftCardReceiveGiftCardRequest;
import ody.soa.crm.response.GiftCardGetByCardCodeResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 礼品卡分享
 */
@Service("giftCardShare")
public class GiftCardShareStrategy implements IShareStrategy {
    /**
     * Used as both the rule type and the entity type when the share-text rule is looked up.
     */
    private static final int RULE_TYPE = 1;
    @Resource
    private RuleService ruleService;
    @Resource
    private ShareWriteManageSocial shareWriteManageSocial;

    @Override
    public ShareInfoVO getShareInfo(ShareCodeDTO dto) {
        // A blank card code fails before any remote call is made.
        if (StringUtils.isBlank(dto.getBizValue())) {
            throw OdyExceptionFactory.businessException("020097");
        }
        String cardCode = dto.getBizValue();
        GiftCardGetByCardCodeResponse cardInfo = SoaSdk.invoke(new GiftCardGetByCardCodeRequest().setValue(cardCode));
        // A card passes only if its expiry time is null or not yet past; an expiry equal to the
        // current instant still passes because of >= 0. Ownership uses Objects.equals, so a null
        // caller id matches only a card with a null bound user.
        if (null == cardInfo || cardInfo.getStatus() != 1
                || !(cardInfo.getExpiredTime() == null || cardInfo.getExpiredTime().compareTo(new Date()) >= 0)
                || !Objects.equals(dto.getUserId(), cardInfo.getBindUserId())) {
            throw OdyExceptionFactory.businessException("020101");
        }

        Integer type = cardInfo.getType();
        ShareInfoVO result = getGiftCardShareInfo(type);
        // The share code is created for the card's bound user, who by the check above is the
        // caller.
        String shareCode = createShareCode(cardCode, cardInfo.getId(), cardInfo.getBindUserId());
        result.setShareCode(shareCode);
        return result;
    }

    /**
     * Returns the share text for a card type, from the cache when present; otherwise it is built
     * from the rule service and a dictionary fallback image, then cached.
     */
    private ShareInfoVO getGiftCardShareInfo(Integer type) {
        // The key is the prefix with the type appended, for example prefix plus "3" for type 3; a
        // null type appends "null".
        String cacheKey = CacheKeyEnum.RULE_GIFT_CARD_KEY.getKeyPrefix() + type;
        Object shareCache = CacheUtil.getCache().get(cacheKey);
        if (null != shareCache) {
            return (ShareInfoVO) shareCache;
        }
        RuleDTO ruleDTO = new RuleDTO();
        ruleDTO.setType(RULE_TYPE);
        // Card types missing from the map give a null sub-type for the rule lookup.
        ruleDTO.setSubType(GiftCardConstant.GIFT_CARD_TYPE_RULE_MAP.get(type));
        ruleDTO.setEntityType(RULE_TYPE);
        RuleVO ruleVO = ruleService.getByType(ruleDTO);
        ShareInfoVO result = new ShareInfoVO();
        // The rule's param JSON supplies the keys title, description (stored as content) and
        // imageUrl; with no rule or a blank param, all three stay unset.
        if (null != ruleVO && StringUtils.isNotBlank(ruleVO.getParam())) {
            JSONObject jsonObject = JSONObject.parseObject(ruleVO.getParam());
            result.setTitle(jsonObject.getString("title"));
            result.setContent(jsonObject.getString("description"));
            result.setSharePicUrl(jsonObject.getString("imageUrl"));
        }
        // When the rule gives no image, the picture comes from the GIFT_CARD_SYS_IMAGE dictionary,
        // using the image key mapped from the card type.
        if (StringUtils.isBlank(result.getSharePicUrl())) {
            result.setSharePicUrl(DictUtils.getName("GIFT_CARD_SYS_IMAGE", GiftCardConstant.GIFT_CARD_TYPE_SHARE_IMAGE_MAP.get(type)));
        }
        // The result is cached even when no rule was found, so a rule added later takes effect
        // only after this entry expires.
        CacheUtil.getCache().put(cacheKey, result, CacheKeyEnum.RULE_GIFT_CARD_KEY.getExpireMins());
        return result;
    }

    private String createShareCode(String cardCode, Long cardId, Long bindUserId) {
        // The key joins card code and bound user, so repeated shares of the same card by the same
        // owner reuse one code until the entry expires.
        String cacheKey = CacheKeyEnum.SHARE_CODE_GIFT_CARD_KEY.getKeyPrefix() + cardCode + "_" + bindUserId;
        Object shareCache = CacheUtil.getCache().get(cacheKey);
        if (null != shareCache) {
            return (String) shareCache;
        }

        GiftCardDTO cardDTO = new GiftCardDTO();
        cardDTO.setBindUserId(bindUserId);
        cardDTO.setCardCode(cardCode);
        cardDTO.setId(cardId);
        ShareCodeInfoInputDTO shareCodeDTO = new ShareCodeInfoInputDTO();
        shareCodeDTO.setUserId(bindUserId);
        // The card's id, code and bound user are stored as JSON in the share's bizValue; receive
        // parses a share's bizValue into the receive request.
        shareCodeDTO.setBizValue(JsonUtils.objectToJsonString(cardDTO));
        shareCodeDTO.setBizType(ShareEnum.GIFT_CARD_SHARE);
        ShareCodeOutputDTO shareCodeOutputDTO = shareWriteManageSocial.createShareCodeWithTx(shareCodeDTO);
        // A null result throws, and nothing is cached, so the next call tries to create a code
        // again.
        if (null == shareCodeOutputDTO) {
            throw OdyExceptionFactory.businessException("020098");
        }
        String shareCode = shareCodeOutputDTO.getShareCode();
        CacheUtil.getCache().put(cacheKey, shareCode, CacheKeyEnum.SHARE_CODE_GIFT_CARD_KEY.getExpireMins());
        return shareCode;
    }

    // 领取人不能是礼品卡的绑定用户
    @Override
    public void receive(ShareCodeVO shareVO, UserInfo user) {
        // A missing share, biz type or bizValue fails before parsing.
        if (shareVO == null || shareVO.getBizType() == null || StringUtils.isBlank(shareVO.getBizValue())) {
            throw OdyExceptionFactory.businessException("020102");
        }
        GiftCardReceiveGiftCardRequest dto = JsonUtils.JsonStringToObject(shareVO.getBizValue(), GiftCardReceiveGiftCardRequest.class);
        if (Objects.equals(dto.getBindUserId(), user.getUserId())) {
            throw OdyExceptionFactory.businessException("020103");
        }
        // Only SOA response errors are turned into a business exception that carries the remote
        // message; other exceptions propagate unchanged.
        try {
            SoaSdk.invoke(dto);
        } catch (SoaSdkException.SoaSdkResponseException e) {
            throw OdyExceptionFactory.businessException("020104", e.getMessage());
        }
    }
}

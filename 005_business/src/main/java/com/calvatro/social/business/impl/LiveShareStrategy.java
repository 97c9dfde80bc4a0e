/*
 * Produces the share info for a live broadcast. A ShareInfoVO is cached per live id and user; on a
 * miss, the user id and live id are packed into JSON, the parent strategy is asked for a
 * LIVE_SHARE code, and the result is cached. Receiving a live share does nothing.
 */
package com.calvatro.social.business.impl;

import com.google.common.collect.ImmutableMap;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.utils.CacheKeyEnum;
import com.calvatro.social.business.utils.CacheUtil;
import com.calvatro.social.model.dto.ShareCodeDTO;
import com.calvatro.social.model.share.dto.ShareCodeOutputDTO;
import com.calvatro.social.model.share.enums.ShareEnum;
import com.calvatro.social.model.vo.ShareCodeVO;
import com.calvatro.social.model.vo.ShareInfoVO;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * <b>Description:</b><br>
 * 分享策略-直播
 *
 */
@Service("liveShareStrategy")
public class LiveShareStrategy extends AbstractShareStrategy {

    @Override
    public ShareInfoVO getShareInfo(ShareCodeDTO dto) {

        String liveId = dto.getBizValue();
        if (StringUtils.isBlank(liveId)) {
            throw OdyExceptionFactory.businessException("020022");
        }

        // The key uses the raw live id, read before the business value is overwritten below, so
        // live "9" for user 5 keys on the prefix plus "9_5".
        String cacheKey = CacheKeyEnum.LIVE_SHARE_KEY.getKeyPrefix() + liveId + "_" + dto.getUserId();
        Object shareCache = CacheUtil.getCache().get(cacheKey);
        if (null != shareCache) {
            return (ShareInfoVO)shareCache;
        }

        //1、构建BIZ_VALUE
        String bizValue = this.buildLiveParamJson(dto);
        // This replaces the caller's live id with the JSON, so buildLiveParamJson must run first,
        // since it reads the live id from this same field.
        dto.setBizValue(bizValue);
        //2、生成分享码
        ShareCodeOutputDTO shareCodeOutput = super.createShareCode(dto.getUserId(), ShareEnum.LIVE_SHARE, dto.getBizValue());
        String shareCode = shareCodeOutput.getShareCode();

        ShareInfoVO vo = new ShareInfoVO();
        vo.setShareCode(shareCode);

        // A blank code is not cached, so the next call tries again; a cached entry lives for the
        // minutes set on RULE_GIFT_CARD_KEY.
        if (StringUtils.isNotBlank(shareCode)) {
            CacheUtil.getCache().put(cacheKey, vo, CacheKeyEnum.RULE_GIFT_CARD_KEY.getExpireMins());
        }

        return vo;
    }

    private String buildLiveParamJson(ShareCodeDTO dto) {
        Map<String, Object> map = ImmutableMap.of(
                "userId", dto.getUserId(),
                "liveId", dto.getBizValue()
        );
        return JsonUtils.objectToJsonString(map);
    }

    @Override
    public void receive(ShareCodeVO shareVO, UserInfo user) {
        //不需要处理
    }
}

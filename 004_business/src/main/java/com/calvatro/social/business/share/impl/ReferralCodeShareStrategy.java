/*
 * Builds the share content for a referral code. It reads the referralCode field from the JSON in
 * bizValue and asks the promotion service through SoaSdk for the title, text and picture. The
 * share code and link then come from the parent class's getShareCodeAndLinkUrl.
 */
package com.calvatro.social.business.share.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.social.model.dto.ShareCodeDTO;
import com.calvatro.social.model.vo.ShareCodeVO;
import com.calvatro.social.model.vo.ShareInfoVO;
import com.calvatro.user.client.model.dto.UserInfo;

import ody.soa.SoaSdk;
import ody.soa.promotion.request.ReferralCodeGetShareInfoRequest;
import ody.soa.promotion.response.ReferralCodeGetShareInfoResponse;

import org.springframework.stereotype.Service;

/**
 *
 * 描述： 用户推荐码的分享策略
 *
 *
 */
@Service("referralCodeShareStrategy")
public class ReferralCodeShareStrategy extends AbstractShareStrategy {
    @Override
    public ShareInfoVO getShareInfo(ShareCodeDTO dto) {
        // bizValue must be JSON object text with a referralCode key, such as
        // {"referralCode":"..."}, because the code is read from it by name on the next lines.
        JSONObject bizValueObject = JSON.parseObject(dto.getBizValue());

        ReferralCodeGetShareInfoRequest inputVO = new ReferralCodeGetShareInfoRequest();

        inputVO.setReferralCode(bizValueObject.getString("referralCode"));
        inputVO.setUserId(dto.getUserId());

        ReferralCodeGetShareInfoResponse data = SoaSdk.invoke(inputVO);

        ShareInfoVO result = new ShareInfoVO();
        // A null response leaves the title, content and picture unset, but the share code and link
        // below are still filled in.
        if(data != null){
            result.setContent(data.getContent());
            result.setTitle(data.getTitle());
            result.setSharePicUrl(data.getSharePicUrl());
        }
        // channelCode is read from the result built in this method, and no line above sets it.
        JSONObject jsonObject = super.getShareCodeAndLinkUrl(dto.getBizType(),dto.getBizValue(),dto.getUserId(),dto.getPlatformId(),result.getChannelCode());

        result.setShareCode(jsonObject.getString("shareCode"));
        result.setLinkUrl(jsonObject.getString("linkUrl"));
        return result;
    }

    @Override
    public void receive(ShareCodeVO shareVO, UserInfo user) {

    }
}

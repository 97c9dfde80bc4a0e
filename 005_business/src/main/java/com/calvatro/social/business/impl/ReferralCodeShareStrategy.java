/*
 * Builds share data for a referral code. The referral code is read from the JSON business value
 * and sent to a remote share-info call, which supplies the title, content and picture. The
 * parent's buildShareJson then supplies the share code and link URL. Receiving a share does
 * nothing.
 */
package com.calvatro.social.business.impl;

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

@Service("referralCodeShareStrategy")
public class ReferralCodeShareStrategy extends AbstractShareStrategy {

    @Override
    public ShareInfoVO getShareInfo(ShareCodeDTO dto) {
        // The business value must parse as a JSON object; only its referralCode key reaches the
        // remote request.
        JSONObject bizValueObject = JSON.parseObject(dto.getBizValue());
        ReferralCodeGetShareInfoRequest inputVO = new ReferralCodeGetShareInfoRequest();
        inputVO.setReferralCode(bizValueObject.getString("referralCode"));
        inputVO.setUserId(dto.getUserId());
        ReferralCodeGetShareInfoResponse data = SoaSdk.invoke(inputVO);
        ShareInfoVO result = new ShareInfoVO();
        // If the remote call returns null, the title, content and picture stay unset, but the
        // share code and link are still built below.
        if (data != null) {
            result.setContent(data.getContent());
            result.setTitle(data.getTitle());
            result.setSharePicUrl(data.getSharePicUrl());
        }

        JSONObject jsonObject = super.buildShareJson(dto.getBizType(), dto.getBizValue(), dto.getUserId(), dto.getPlatformId(), result.getChannelCode());
        result.setShareCode(jsonObject.getString("shareCode"));
        result.setLinkUrl(jsonObject.getString("linkUrl"));
        return result;
    }

    @Override
    public void receive(ShareCodeVO shareVO, UserInfo user) {
        //不需要实现
    }
}

/*
 * Builds the share card for a store. It gets the store's address, name and logo from the merchant
 * service. It then asks the base strategy for a share code and link URL for the share's business
 * type, value, user and platform. Receiving a store share does nothing.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.social.business.remote.MerchantRemoteService;
import com.calvatro.social.model.dto.ShareCodeDTO;
import com.calvatro.social.model.remote.other.dto.StoreOrgInfoOutDTO;
import com.calvatro.social.model.vo.ShareCodeVO;
import com.calvatro.social.model.vo.ShareInfoVO;
import com.calvatro.user.client.model.dto.UserInfo;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 门店分享策略
 */
@Service("storeShareStrategy")
public class StoreShareStrategy extends AbstractShareStrategy {

    @Resource
    private MerchantRemoteService merchantRemoteService;

    @Override
    public ShareInfoVO getShareInfo(ShareCodeDTO shareCodeDTO) {
        ShareInfoVO shareInfoVO = new ShareInfoVO();
        // bizValue must be a numeric string; otherwise Long.valueOf throws NumberFormatException
        // before any remote call.
        StoreOrgInfoOutDTO outDTO = merchantRemoteService.getShopInfo(Long.valueOf(shareCodeDTO.getBizValue()));
        shareInfoVO.setContent(outDTO.getDetailAddress());
        shareInfoVO.setTitle(outDTO.getStoreName());
        shareInfoVO.setSharePicUrl(outDTO.getLogoUrl());
        // The channel code is read from the VO created just above, so it is whatever ShareInfoVO
        // holds by default.
        JSONObject jsonObject = super.buildShareLinkUrl(shareCodeDTO.getBizType(),shareCodeDTO.getBizValue(),shareCodeDTO.getUserId(),shareCodeDTO.getPlatformId(),shareInfoVO.getChannelCode());
        shareInfoVO.setShareCode(jsonObject.getString("shareCode"));
        shareInfoVO.setLinkUrl(jsonObject.getString("linkUrl"));
        return shareInfoVO;
    }

    @Override
    public void receive(ShareCodeVO shareVO, UserInfo user) {
    }
}

/*
 * Builds the share content for a store. The store id parsed from bizValue is used to fetch shop
 * details from MerchantRemoteService, and these become the share text, title and picture. As in
 * the other strategies, the share code and link come from the parent class.
 */
package com.calvatro.social.business.share.impl;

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
 *
 * 描述： 门店分享的分享策略
 *
 *
 */
@Service("storeShareStrategy")
public class StoreShareStrategy extends AbstractShareStrategy {
    @Resource
    private MerchantRemoteService merchantRemoteService;
    @Override
    public ShareInfoVO getShareInfo(ShareCodeDTO dto) {
        ShareInfoVO result = new ShareInfoVO();
        // bizValue must be a decimal store id, for example "1024", because Long.valueOf throws
        // NumberFormatException on any other text.
        StoreOrgInfoOutDTO shopInfo = merchantRemoteService.getShopInfo(Long.valueOf(dto.getBizValue()));
        // The store's detail address is used as the share text, its name as the title and its logo
        // as the picture.
        result.setContent(shopInfo.getDetailAddress());
        result.setTitle(shopInfo.getStoreName());
        result.setSharePicUrl(shopInfo.getLogoUrl());
        JSONObject jsonObject = super.getShareCodeAndLinkUrl(dto.getBizType(),dto.getBizValue(),dto.getUserId(),dto.getPlatformId(),result.getChannelCode());

        result.setShareCode(jsonObject.getString("shareCode"));
        result.setLinkUrl(jsonObject.getString("linkUrl"));
        return result;
    }

    @Override
    public void receive(ShareCodeVO shareVO, UserInfo user) {

    }
}

/*
 * Builds the share payload for a coupon share. A share code is created first, then title, content
 * and picture are fetched from the coupon back-end service using that code, the order code read
 * from the JSON business value, and the user id. When the service returns none of these, the home
 * share info is used instead. The share code and a link URL built from the same code are set last.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.social.business.remote.CouponBackRemoteService;
import com.calvatro.social.model.dto.ShareCodeDTO;
import com.calvatro.social.model.share.dto.ShareCodeOutputDTO;
import com.calvatro.social.model.share.enums.ShareEnum;
import com.calvatro.social.model.vo.ShareCodeVO;
import com.calvatro.social.model.vo.ShareInfoVO;
import com.calvatro.user.client.model.dto.UserInfo;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("couponShareStrategy")
public class CouponShareStrategy extends AbstractShareStrategy {

    @Resource
    private CouponBackRemoteService couponBackRemoteService;

    @Override
    public ShareInfoVO getShareInfo(ShareCodeDTO in) {
        //创建分享码
        ShareCodeOutputDTO out = super.createShareCode(in.getUserId(), ShareEnum.SHARE_TYPE_COUPON, in.getBizValue());
        String shareCode = out.getShareCode();
        ShareInfoVO shareInfoVO = new ShareInfoVO();
        //取分享标题，内容，图片
        JSONObject bizValueObject = JSONObject.parseObject(in.getBizValue());
        // The business value is parsed as JSON. When parsing gives null, the order code sent to
        // the remote call is null as well.
        ShareInfoVO dbShareInfo = couponBackRemoteService.getOrderShareInfo(shareCode, null != bizValueObject ? bizValueObject.getString("orderCode") : null, in.getUserId());
        if (null != dbShareInfo) {
            shareInfoVO.setTitle(dbShareInfo.getTitle());
            shareInfoVO.setContent(dbShareInfo.getContent());
            shareInfoVO.setSharePicUrl(dbShareInfo.getSharePicUrl());
        }
        // The fallback replaces the whole object, which is why the share code and link URL are set
        // only after this step: they then land on whichever object is returned.
        if (shareInfoVO.isEmpty()) {
            shareInfoVO = super.getShareHomeInfo();
        }

        String qrCodeUrl = super.buildShareLinkUrl(ShareEnum.SHARE_TYPE_COUPON, in.getBizValue(), out.getDistributorId(), shareCode, in.getPlatformId(), null);
        shareInfoVO.setShareCode(shareCode);
        shareInfoVO.setLinkUrl(qrCodeUrl);
        return shareInfoVO;
    }

    @Override
    public void receive(ShareCodeVO shareVO, UserInfo user) {
    }
}

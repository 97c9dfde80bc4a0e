/*
 * Builds the share card for a brand page from the first brand in a list, then adds a share code
 * and link. Receiving such a share has no effect.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.remote.po.BrandPO;
import com.calvatro.social.model.dto.ShareCodeDTO;
import com.calvatro.social.model.vo.ShareCodeVO;
import com.calvatro.social.model.vo.ShareInfoVO;
import com.calvatro.social.utils.HtmlRegexpUtil;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 品牌分享page
 *
 * @ClassName: BrandPageShareStrategy
 */
@Service("brandPageShareStrategy")
public class BrandPageShareStrategy extends AbstractShareStrategy {

    @Override
    public ShareInfoVO getShareInfo(ShareCodeDTO shareCodeDTO) {
        shareCodeDTO.getBizValue();
        ShareInfoVO shareInfoVO = new ShareInfoVO();
        List<BrandPO> brandPos = Lists.newArrayList();
        // An empty brand list is rejected with business error 020099 before any brand field is
        // read.
        if (CollectionUtils.isEmpty(brandPos)) {
            throw OdyExceptionFactory.businessException("020099");
        }
        BrandPO brandPo = brandPos.get(0);
        shareInfoVO.setTitle(brandPo.getChineseName());
        // Content is the introduction with HTML tags stripped, or the Chinese name when the
        // introduction is blank.
        shareInfoVO.setContent(StringUtils.isNotBlank(brandPo.getIntroduction()) ? HtmlRegexpUtil.delHTMLTag(brandPo.getIntroduction()) : brandPo.getChineseName());
        // A blank logo URL falls back to the inherited share home-page picture.
        shareInfoVO.setSharePicUrl(StringUtils.isNotBlank(brandPo.getLogUrl()) ? brandPo.getLogUrl() : super.getShareHomePagePicUrl());
        // The share code and link come from the inherited buildShareJson, keyed by biz type, biz
        // value, user, platform and the card's channel code.
        JSONObject jsonObject = buildShareJson(shareCodeDTO.getBizType(), shareCodeDTO.getBizValue(), shareCodeDTO.getUserId(), shareCodeDTO.getPlatformId(), shareInfoVO.getChannelCode());
        shareInfoVO.setShareCode(jsonObject.getString("shareCode"));
        shareInfoVO.setLinkUrl(jsonObject.getString("linkUrl"));
        return shareInfoVO;
    }

    @Override
    public void receive(ShareCodeVO shareCodeVO, UserInfo userInfo) {

    }


}

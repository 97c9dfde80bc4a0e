/*
 * Builds share information for a merchant product detail. The share's business value is parsed as
 * a product id and looked up through the merchant product remote service. The first product
 * returned supplies title, channel, content and picture. The base strategy then builds the share
 * code and link from the DTO and the product's channel. Receiving a share does nothing here.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.remote.MerchantProductRemoteService;
import com.calvatro.social.model.dto.ShareCodeDTO;
import com.calvatro.social.model.vo.ShareCodeVO;
import com.calvatro.social.model.vo.ShareInfoVO;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.List;

import javax.annotation.Resource;

import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("mpDetailShareStrategy")
public class MpDetailShareStrategy extends AbstractShareStrategy {

    @Resource
    private MerchantProductRemoteService merchantProductRemoteService;

    @Override
    public ShareInfoVO getShareInfo(ShareCodeDTO dto) {
        ShareInfoVO result = new ShareInfoVO();

        // Long.valueOf throws NumberFormatException if bizValue is not a decimal number.
        Long paramId = Long.valueOf(dto.getBizValue());
        List<MerchantProductListMerchantProductByPageResponse> products = merchantProductRemoteService.getMerchantProductInfo(Lists.newArrayList(paramId), null, 1,
                100, DomainContainer.getChannelCode());

        // An empty lookup result is turned into a business exception with an empty message key.
        if (CollectionUtils.isEmpty(products)) {
            throw OdyExceptionFactory.businessException("", new Object[0]);
        }
        MerchantProductListMerchantProductByPageResponse mpDetail = products.get(0);

        result.setTitle(mpDetail.getChineseName());
        // String.valueOf turns a null channel code into the text "null", and that text is what
        // buildShareJson receives.
        result.setChannelCode(String.valueOf(mpDetail.getChannelCode()));
        // Content falls back to the Chinese name when the subtitle is null.
        result.setContent(mpDetail.getSubtitle() != null ? mpDetail.getSubtitle() : mpDetail.getChineseName());
        // The picture falls back to the base strategy's home-page picture when the main picture
        // URL is blank.
        result.setSharePicUrl(StringUtils.isNotBlank(mpDetail.getMainPictureUrl()) ? mpDetail.getMainPictureUrl() : super.getShareHomePagePicUrl());

        JSONObject jsonObject = super.buildShareJson(dto.getBizType(), dto.getBizValue(), dto.getUserId(), dto.getPlatformId(), result.getChannelCode());

        result.setShareCode(jsonObject.getString("shareCode"));
        result.setLinkUrl(jsonObject.getString("linkUrl"));

        return result;
    }

    @Override
    public void receive(ShareCodeVO shareVO, UserInfo user) {

    }
}

/*
 * Builds share codes and share links for the sharing feature, for strategy subclasses to reuse.
 * buildShareJson is the main path. It maps bizType to a ShareEnum, falling back to a default. When
 * a user id is given, it asks the share write manager for a share code and distributor id, then
 * builds the link URL and returns both in a JSON object. Link building picks one of three sources:
 * a leaderboard template, the CMS article link manager, or the generic share page URL with a
 * protocol added. The remaining methods read share home page title, content and picture from the
 * guide configuration.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.read.manage.ShareLinkUrlManage;
import com.calvatro.social.business.share.IShareStrategy;
import com.calvatro.social.business.share.write.manage.ShareWriteManageSocial;
import com.calvatro.social.business.utils.GuideConfig;
import com.calvatro.social.business.utils.LinkUtils;
import com.calvatro.social.model.enums.DomainTypeEnum;
import com.calvatro.social.model.enums.Platforms;
import com.calvatro.social.model.remote.enums.CmsPageConfigEnum;
import com.calvatro.social.model.share.dto.ShareCodeInfoInputDTO;
import com.calvatro.social.model.share.dto.ShareCodeOutputDTO;
import com.calvatro.social.model.share.enums.ShareEnum;
import com.calvatro.social.model.share.enums.ShareLinkUserEnum;
import com.calvatro.social.model.vo.ShareInfoVO;
import com.calvatro.user.client.api.DomainContainer;

import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractShareStrategy implements IShareStrategy {
    private Logger logger = LoggerFactory.getLogger(AbstractShareStrategy.class);
    @Resource
    private ShareWriteManageSocial shareWriteManageSocial;
    @Resource
    private ShareLinkUrlManage shareLinkUrlManage;
    @Resource
    private GuideConfig guideConfig;

    /**
     * 生成分享码
     * @param userId
     * @param shareEnum
     * @param bizValue
     * @return
     */
    public ShareCodeOutputDTO createShareCode(Long userId, ShareEnum shareEnum, String bizValue) {
        ShareCodeInfoInputDTO shareCodeDTO = new ShareCodeInfoInputDTO();
        shareCodeDTO.setUserId(userId);
        shareCodeDTO.setBizValue(bizValue);
        shareCodeDTO.setBizType(shareEnum);

        ShareCodeOutputDTO shareCodeOutputDTO = shareWriteManageSocial.createShareCodeWithTx(shareCodeDTO);
        // A null result from the write manager becomes a business exception with code "020098", so
        // this method never returns null to its callers.
        if (null == shareCodeOutputDTO) {
            throw OdyExceptionFactory.businessException("020098");
        }
        return shareCodeOutputDTO;
    }

    /**
     * 构建分享的url
     * @param shareEnum
     * @param bizValue
     * @param distributorId
     * @param shareCode
     * @param platformId
     * @param channelCode
     * @return
     */
    public String buildShareLinkUrl(ShareEnum shareEnum, String bizValue, Long distributorId, String shareCode, Integer platformId, String channelCode) {
        Integer bizType = shareEnum.getBizType();
        // 敏感业务不带业务值
        if (shareEnum.isBizValueSensitive()) {
            bizValue = null;
        }
        // Every key is always present, with null inputs turned into empty strings, so the link
        // templates always get a value. For example, distributorId null gives "distributorId" ->
        // "".
        Map<String, String> param = Maps.newHashMap();
        param.put("type", bizType.toString());
        param.put("paramId", bizValue == null ? "" : bizValue);
        param.put("distributorId", distributorId != null ? distributorId.toString() : "");
        param.put("shareCode", shareCode == null ? "" : shareCode);
        // The ad platform comes from the caller's platform id, but every app platform is mapped to
        // the H5 ad platform instead. This value is used only by the generic branch below.
        int cmsPlatformId= Platforms.getAdPlatformByPlatfromId(platformId);
        if (Platforms.isAPP(platformId)) {
            // app 统一使用 H5 的广告平台
            cmsPlatformId = Platforms.PlatformId.H5.getAdPlatform();
        }
        String shareLinkUrl = null;
        // The leaderboard check goes through the enum looked up by bizType again. The CMS article
        // branch receives bizValue after the sensitive-value clearing above, and the raw
        // channelCode.
        if (ShareEnum.isShareLeaderboard(ShareEnum.getShareEnumByBizType(bizType))){
            //分享排行榜
            shareLinkUrl = ShareLinkUserEnum.transLateUrl(param, ShareLinkUserEnum.SHARE_LEADERBOARD_LINKURL.getLinkUrl());
        } else if(ShareEnum.SHARE_TYPE_CMS_PAGE_ARTICLE.getBizType().equals(bizType)) {
            shareLinkUrl = shareLinkUrlManage.generateShareLinkUrl(bizValue, bizType, shareCode, channelCode);
        } else {
            // 生成 share 链接并补全协议
            channelCode = org.apache.commons.lang3.StringUtils.isEmpty(channelCode) ? DomainContainer.getChannelCode() : channelCode;
            shareLinkUrl = LinkUtils.getUrl(param, CmsPageConfigEnum.SHARE.getServiceName(), Boolean.TRUE, channelCode, DomainTypeEnum.getByType(cmsPlatformId));
            // Only the generic branch gets a protocol prepended; the leaderboard and CMS article
            // URLs are returned as their builders produce them.
            shareLinkUrl = addProtocol(shareLinkUrl);
        }
        return shareLinkUrl;
    }

    public String getShareHomePagePicUrl(){
        String sharePicUrl = null;
        // Any exception from the configuration is logged and swallowed, so callers get null
        // instead of a failure.
        try {
            sharePicUrl = guideConfig.getShareHomePagePicUrl();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("guideConfig.getShareHomePagePicUrl() error", e);
        }
        return sharePicUrl;
    }

    /**
     * Unlike getShareHomePagePicUrl, exceptions from guideConfig are not caught here and reach the
     * caller.
     */
    public ShareInfoVO getShareHomeInfo() {
        ShareInfoVO result = new ShareInfoVO();
        result.setTitle(guideConfig.getShareHomePageTitle());
        result.setContent(guideConfig.getShareHomePageContent());
        result.setSharePicUrl(guideConfig.getShareHomePagePicUrl());
        return result;
    }

    public ShareEnum resolveShareEnum(Integer bizType) {
        // 根据bizType找到对应的ShareEnum
        ShareEnum shareEnum = ShareEnum.getShareEnumByBizType(bizType);
        // An unknown bizType does not fail: it is logged at info level and replaced by the default
        // enum, so the rest of buildShareJson always works with a resolved type.
        if (shareEnum == null) {
            shareEnum = ShareEnum.getDefaultShareEnum();
            logger.info("bizType {} is unknown for shareEnum using default shareEnum", bizType);
        }
        return shareEnum;
    }

    /**
     * 构建返回的json对象
     * @param bizType
     * @param bizValue
     * @param userId
     * @param platformId
     * @param channelCode
     * @return
     */
    public JSONObject buildShareJson(Integer bizType, String bizValue, Long userId, Integer platformId, String channelCode){
        ShareEnum shareEnum = resolveShareEnum(bizType);
        String shareCode = null;
        Long distributorId = null;
        // Without a user id no share code is created, and the link is built with empty shareCode
        // and distributorId parameters.
        if (userId != null) {
            ShareCodeOutputDTO shareCodeOutput = createShareCode(userId, shareEnum, bizValue);
            if (shareCodeOutput != null) {
                shareCode = shareCodeOutput.getShareCode();
                distributorId = shareCodeOutput.getDistributorId();
            }
        }
        String shareLinkUrl = buildShareLinkUrl(shareEnum, bizValue, distributorId, shareCode, platformId, channelCode);
        JSONObject result = new JSONObject();
        // shareCode stays null in the JSON when no user id was given.
        result.put("shareCode", shareCode);
        result.put("linkUrl", shareLinkUrl);
        return result;
    }

    private String addProtocol(String linkUrl) {
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isBlank(DomainContainer.getProtocol())){
            sb.append("http:").append(linkUrl);
        } else {
            sb.append(DomainContainer.getProtocol()).append(linkUrl);
        }
        return sb.toString();
    }

}

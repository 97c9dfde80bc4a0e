/*
 * Serves the read side of sharing: building share links, looking up share codes, making product
 * share posters, and turning a share code back into data. Each method first resolves a ShareEnum
 * from an integer biz type. Share info and receive calls go to the IShareStrategy that the factory
 * returns for that enum. Poster creation chains the other methods: it gets a share code, builds
 * the link from it, loads the product, merges the images and uploads the result. Resolving a code
 * reads the share code table for the current company and sends leaderboard codes to the
 * leaderboard remote service, returning its page as JSON.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.exception.BusinessException;
import com.calvatro.social.business.mybatis.read.dao.ShareCodeDAO;
import com.calvatro.social.business.read.manage.FileUploadManage;
import com.calvatro.social.business.read.manage.ShareLinkUrlManage;
import com.calvatro.social.business.read.manage.ShareReadManage;
import com.calvatro.social.business.remote.CouponBackRemoteService;
import com.calvatro.social.business.remote.MerchantRemoteService;
import com.calvatro.social.business.remote.ProductRemoteService;
import com.calvatro.social.business.remote.SocialRemoteService;
import com.calvatro.social.business.remote.newRemote.LeaderboardRemoteService;
import com.calvatro.social.business.share.IShareStrategy;
import com.calvatro.social.business.utils.GuideConfig;
import com.calvatro.social.business.utils.LinkUtils;
import com.calvatro.social.business.utils.image.ImageUtils;
import com.calvatro.social.model.dto.ShareCodeDTO;
import com.calvatro.social.model.enums.DomainTypeEnum;
import com.calvatro.social.model.enums.Platforms;
import com.calvatro.social.model.example.ShareCodePOExample;
import com.calvatro.social.model.remote.enums.CmsPageConfigEnum;
import com.calvatro.social.model.remote.other.dto.obi.GuideInputDTO;
import com.calvatro.social.model.share.dto.ShareCodeInfoInputDTO;
import com.calvatro.social.model.share.dto.ShareCodeOutputDTO;
import com.calvatro.social.model.share.enums.ShareEnum;
import com.calvatro.social.model.share.enums.ShareLinkUserEnum;
import com.calvatro.social.model.share.po.ShareCodePO;
import com.calvatro.social.model.vo.GuideInputVO;
import com.calvatro.social.model.vo.ShareCodeVO;
import com.calvatro.social.model.vo.ShareInfoVO;
import com.calvatro.social.model.vo.global.remote.PicturePO;
import com.calvatro.social.model.vo.global.remote.ProductBaseDTO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.social.utils.InputDTOBuilder;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import ody.soa.obi.response.RankingListReadQueryGuideUserRankingListResponse;
import ody.soa.obi.response.RankingListReadQueryMpSalesRankingListResponse;
import ody.soa.obi.response.RankingListReadQueryStoreSalesRankingListResponse;
import ody.soa.obi.response.RankingListReadQueryUserConsumeRankingListResponse;
import ody.soa.obi.response.model.GuideUserRankingOutputDTO;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("shareReadManage")
public class ShareReadManageImpl implements ShareReadManage {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Resource
    private ProductRemoteService productRemoteService;
    @Resource
    private FileUploadManage fileUploadManage;
    @Resource
    private GuideConfig guideConfig;
    @Resource
    private SocialRemoteService socialRemoteService;
    @Autowired
    private LeaderboardRemoteService leaderboardRemoteService;
    @Resource
    private ShareCodeDAO shareCodeDAO;
    @Autowired
    private MerchantRemoteService merchantRemoteService;
    @Autowired
    private CouponBackRemoteService couponBackRemoteService;
    @Autowired
    private ShareLinkUrlManage shareLinkUrlManage;
    @Autowired
    private PageInfoManager pageInfoManager;
    /**
     * Maps a ShareEnum to its IShareStrategy; getShareInfo and receive use it.
     */
    @Resource
    private ShareStrategyFactory shareStrategyFactory;

    private ShareInfoVO buildInviteShareInfo(Integer type,Long paramId) {
        ShareInfoVO result = new ShareInfoVO();
        String shareInfo = guideConfig.getInviteShareInfo();

        try {
            if (StringUtils.isNotEmpty(shareInfo)) {
                JSONObject inviteShareInfoObj = JSONObject.parseObject(shareInfo);
                result.setTitle(inviteShareInfoObj.getString("title"));
                result.setContent(inviteShareInfoObj.getString("content"));
                result.setSharePicUrl(inviteShareInfoObj.getString("sharePicUrl"));

            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("获取邀请的分销信息from osc", e);
        }
        return result;
    }

    /**
     * Builds the share landing URL. Null inputs become empty strings in the parameter map, so type
     * 2 with bizValue "15" and no distributor or code gives {type:"2", paramId:"15",
     * distributorId:"", shareCode:""}. type must not be null, since it is read with toString.
     */
    @Override
    public String generateShareLinkUrl(Integer type, String bizValue, Long distributorId, String shareCode,Integer platformId,String channalCode) {
        //构建参数  type（分享类型） paramId（业务id或值）
        String distributorIdString = "";
        if (distributorId != null) {
            distributorIdString = distributorId.toString();
        }
        Map<String,String> param =  Maps.newHashMap();
        param.put("type",type.toString());
        param.put("paramId",bizValue == null ? "": bizValue);
        param.put("distributorId",distributorIdString);
        param.put("shareCode",shareCode == null ? "": shareCode);
        // App platforms are replaced with the H5 ad platform, so a share made in the app yields an
        // H5 domain link.
        int cmsPlatformId = Platforms.getAdPlatformByPlatfromId(platformId);
        if(Platforms.isAPP(platformId)) {
            cmsPlatformId = Platforms.PlatformId.H5.getAdPlatform();
        }
        String shareLinkUrl = "";
        //排行榜分享单独处理
        if (ShareEnum.isShareLeaderboard(ShareEnum.getShareEnumByBizType(type))) {
            // Leaderboard types only fill the fixed leaderboard template from the map. CMS page
            // articles go to ShareLinkUrlManage, which gets the raw bizValue and channel code and
            // not the map.
            shareLinkUrl = ShareLinkUserEnum.transLateUrl(param,ShareLinkUserEnum.SHARE_LEADERBOARD_LINKURL.getLinkUrl());
        }  else if (ShareEnum.SHARE_TYPE_CMS_PAGE_ARTICLE.getBizType().equals(type)) {
            shareLinkUrl = shareLinkUrlManage.generateShareLinkUrl(bizValue, type, shareCode,channalCode);
        } else{
            // With no channel code given, the one from DomainContainer is used.
            channalCode = StringUtils.isEmpty(channalCode) ? DomainContainer.getChannelCode(): channalCode;
            shareLinkUrl = LinkUtils.getUrl(param, CmsPageConfigEnum.SHARE.getServiceName(),Boolean.TRUE, channalCode, DomainTypeEnum.getByType(cmsPlatformId));
            // Only this branch gets a protocol prefix. The other two return their URL as built.
            shareLinkUrl = addProtocol(shareLinkUrl);
        }
        return shareLinkUrl;

    }

    /**
     * An unknown biz type is rejected before any strategy lookup. If the matched strategy throws,
     * the caller's dto is changed to the homepage biz type and the homepage strategy's result is
     * returned, flagged with shareHomePage. An exception from the homepage strategy itself is not
     * caught.
     */
    @Override
    public ShareInfoVO getShareInfo(ShareCodeDTO dto) {
        ShareEnum shareEnum = ShareEnum.getShareEnumByBizType(dto.getBizType());
        if (null == shareEnum) {
            throw OdyExceptionFactory.businessException("020032");
        }

        IShareStrategy shareStrategy = shareStrategyFactory.getShareStrategy(shareEnum);
        ShareInfoVO shareInfoVO;
        try {
            shareInfoVO = shareStrategy.getShareInfo(dto);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            dto.setBizType(ShareEnum.SHARE_TYPE_HOMEPAGE.getBizType());
            shareStrategy = shareStrategyFactory.getShareStrategy(ShareEnum.SHARE_TYPE_HOMEPAGE);
            shareInfoVO = shareStrategy.getShareInfo(dto);
            shareInfoVO.setShareHomePage(true);
        }

        return shareInfoVO;

    }

    /**
     * Unlike getShareInfo, an unknown biz type does not fail here. It falls back to the default
     * ShareEnum with a warning. The remote service gets the user, enum and raw params string, and
     * its output is returned only when it carries a share code; otherwise the result is null.
     */
    @Override
    public ShareCodeOutputDTO generateShareCodeWithTx(Long userId, Integer bizType, String params) {
        //构建分享数据
        ShareEnum shareEnum = ShareEnum.getShareEnumByBizType(bizType);
        if(shareEnum == null){
            logger.warn("bizType {} is unknown for shareEnum using default shareEnum", bizType);
            shareEnum = ShareEnum.getDefaultShareEnum();
        }
        Long distributorId = null;

        ShareCodeInfoInputDTO input = new ShareCodeInfoInputDTO();
        input.setUserId(userId);
        input.setDistributorId(distributorId);
        input.setBizType(shareEnum);
        input.setBizValue(params);
        ShareCodeOutputDTO outputDTO = socialRemoteService.getShareCodeByUserAndType(input);
        if (outputDTO != null && outputDTO.getShareCode() != null) {
            return outputDTO;
        } else{
            return null;
        }

    }

    /**
     * Only biz type 2 makes a poster, and null or any other type returns null. The paramId is sent
     * as both the share bizValue and the product id.
     */
    @Override
    public String getShareImg(Integer type, Long paramId, Long userId,Integer platformId) {

        //仅商品分享生成图片
        if(type==null||type != 2){ return null;}

	    // 生成分享码信息
	    ShareCodeOutputDTO shareCodeVO = generateShareCodeWithTx(userId, type, paramId == null ? null : String.valueOf(paramId));
	    // Without a share code no link can be built, so this fails before any product lookup.
	    if (shareCodeVO == null) {
		    throw OdyExceptionFactory.businessException("020027");
	    }
	    //获取分享链接
        String linkUrl = generateShareLinkUrl(type, paramId == null ? null : String.valueOf(paramId),shareCodeVO.getDistributorId(), shareCodeVO.getShareCode(),platformId,null);
	    String productName = "";


	    List<String> urlList = new ArrayList<>();

	    //获取商品信息
	    List<ProductBaseDTO> products = productRemoteService.getMerchantProductDetailOnOff(Arrays.asList(paramId),InputDTOBuilder.getCompanyId());
        // Only the first product returned is used. An empty list and a null first element raise
        // the same business exception. Pictures with a null URL are skipped.
        if(CollectionUtils.isNotEmpty(products)){
            ProductBaseDTO productBaseDTO = products.get(0);
            if (productBaseDTO != null) {
                productName = productBaseDTO.getChineseName();
                if (productBaseDTO.getPicturePOs() != null) {
                    for (PicturePO po : productBaseDTO.getPicturePOs()) {
                        if (po != null && po.getUrl() != null) {
                            urlList.add(po.getUrl());
                        }
                    }
                }
            } else {
                throw OdyExceptionFactory.businessException("020033");
            }
        }else{
            throw OdyExceptionFactory.businessException("020033");
        }
        // If the product has no usable picture, the configured homepage share picture is the
        // single image merged.
        if (urlList.isEmpty()) {
            urlList.add(guideConfig.getShareHomePagePicUrl());
        }
        ByteArrayInputStream mergeFromURLs = ImageUtils.mergeFromURLs(productName, linkUrl, urlList);
        // A null stream from the image merge means no poster could be made, so nothing is
        // uploaded. The uploaded file's result string is returned.
        if(mergeFromURLs == null){
            throw OdyExceptionFactory.businessException("020029");
        }
       //对生成的图片 进行存储
       return fileUploadManage.uploadPictures(mergeFromURLs);
    }

    /**
     * Turns a share code back into data. An empty code is rejected. The lookup matches the company
     * id from SystemContext and the code, and only the first matching row is used.
     */
    @Override
    public String getInfoByShareCode(GuideInputVO guideInputVO) throws BusinessException {
        if(StringUtils.isEmpty(guideInputVO.getShareCode())){
            throw OdyExceptionFactory.businessException("020024");
        }
        ShareCodePOExample shareCodePOExample = new ShareCodePOExample();
        ShareCodePOExample.Criteria criteria= shareCodePOExample.createCriteria();
        criteria.andCompanyIdEqualTo(SystemContext.getCompanyId());
        criteria.andShareCodeEqualTo(guideInputVO.getShareCode());
        List<ShareCodePO> list = Lists.newArrayList();
        list = shareCodeDAO.selectByExample(shareCodePOExample);

        if (Collections3.isEmpty(list)) {
            logger.warn("无效shareCode,{}", guideInputVO);
            throw OdyExceptionFactory.businessException("020035");
        }

        ShareCodePO shareCodePo = list.get(0);
        // For leaderboard codes the stored bizValue holds the ranking query as JSON. It is parsed
        // into a GuideInputDTO and merged with the request's fields, with nulls ignored, so each
        // ranking query below runs on these combined values.
        if(ShareEnum.isShareLeaderboard(ShareEnum.getShareEnumByBizType(shareCodePo.getBizType()))){
            // 解析竞赛排行榜通过shareCode 需要用到的bizValue
            GuideInputDTO guideInputDTO = (GuideInputDTO) JSON.parseObject(shareCodePo.getBizValue(), GuideInputDTO.class);
            BeanUtils.copyProperties(guideInputVO, guideInputDTO,BeanUtils.COPY_IGNORE_NULL);
            // 店铺竞赛排行榜
            if (ShareEnum.SHARE_TYPE_SHORE_SALE_LEADERBOARD.getBizType().equals(shareCodePo.getBizType())) {
                // 解析竞赛排行榜通过shareCode入参
                PageResponse<RankingListReadQueryStoreSalesRankingListResponse> storeSalesVoPaginationOutputDto = leaderboardRemoteService.queryStoreSalesRankingList(guideInputDTO);

                // Each leaderboard branch serializes its page response to JSON with toPageResult.
                // A null response falls through to the final null.
                if (null != storeSalesVoPaginationOutputDto) {
                    String resultJson = JSON.toJSONString(storeSalesVoPaginationOutputDto.toPageResult(PageResponse.PageResultWithData.class));
                    return resultJson;
                }
            } else if (ShareEnum.SHARE_TYPE_MEMBER_CONSUME_LEADERBOARD.getBizType().equals(shareCodePo.getBizType())) {
                // 导购
                guideInputDTO.setGuideUserId(shareCodePo.getUserId());
                // The member consume ranking is scoped to the user who owns the share code, set as
                // the guide user id.
                PageResponse<RankingListReadQueryUserConsumeRankingListResponse> userConsumeVoPaginationOutputDTO = leaderboardRemoteService.queryUserConsumeRankingList(guideInputDTO);
                if (null != userConsumeVoPaginationOutputDTO) {
                    String resultJson = JSON.toJSONString(userConsumeVoPaginationOutputDTO.toPageResult(PageResponse.PageResultWithData.class));
                    return resultJson;
                }
            } else if (ShareEnum.SHARE_TYPE_PRODUCT_SALE_LEADERBOARD.getBizType().equals(shareCodePo.getBizType())) {
                PageResponse<RankingListReadQueryMpSalesRankingListResponse> mpSalesVoPaginationOutputDTO = leaderboardRemoteService.queryMpSalesRankingList(guideInputDTO);
                if (null != mpSalesVoPaginationOutputDTO) {
                    String resultJson = JSON.toJSONString(mpSalesVoPaginationOutputDTO.toPageResult(PageResponse.PageResultWithData.class));
                    return resultJson;
                }
            } else if (ShareEnum.SHARE_TYPE_GUIDE_USER_SALE_LEADERBOARD.getBizType().equals(shareCodePo.getBizType())) {
                GuideUserRankingOutputDTO<RankingListReadQueryGuideUserRankingListResponse> guideUserVoPaginationOutputDTO = leaderboardRemoteService.queryGuideUserRankingList(guideInputDTO);
                if (null != guideUserVoPaginationOutputDTO) {
                    String resultJson = JSON.toJSONString(guideUserVoPaginationOutputDTO.toPageResult(PageResponse.PageResultWithData.class));
                    return resultJson;
                }
            }
        } else if (!ShareEnum.isBizValueSensitiveByBizType(shareCodePo.getBizType())) {
            // 非敏感业务值, 非排行榜分享
            return shareCodePo.getBizValue();
        }
        // Null is returned when a leaderboard query gives no response, when a leaderboard type
        // matches no branch, or when the biz value is sensitive for that biz type.
        return null;
    }
    private String addProtocol(String linkUrl){
        StringBuilder sb = new StringBuilder();
        if(StringUtils.isBlank(DomainContainer.getProtocol())){
            sb.append("http:").append(linkUrl);
        }else{
            sb.append(DomainContainer.getProtocol()).append(linkUrl);
        }
        return sb.toString();

    }

    /**
     * Validates the biz type the same way as getShareInfo and hands the code and user to the
     * matching strategy. There is no homepage fallback here, so strategy exceptions reach the
     * caller.
     */
    @Override
    public void receive(ShareCodeVO shareCode, UserInfo user) {
        ShareEnum shareEnum = ShareEnum.getShareEnumByBizType(shareCode.getBizType());
        if (null == shareEnum) {
            throw OdyExceptionFactory.businessException("020032");
        }
        IShareStrategy shareStrategy = shareStrategyFactory.getShareStrategy(shareEnum);
        shareStrategy.receive(shareCode,user);
    }
}

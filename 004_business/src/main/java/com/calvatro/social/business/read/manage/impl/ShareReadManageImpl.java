/*
 * Handles read-side sharing: share links, share info, share codes, product share images,
 * share-code lookups and receiving a share. Share info and receive are sent through
 * ShareStrategyContext, which picks an IShareStrategy for the ShareEnum resolved from the bizType.
 * getShareImg calls generateShareCodeWithTx and generateShareLinkUrl in turn, then merges the
 * product pictures into an image and uploads it. getInfoByShareCode reads the stored share code
 * row. For leaderboard types it replays the stored query against the leaderboard service; for
 * other types it returns the stored bizValue unless that value is sensitive.
 */
package com.calvatro.social.business.read.manage.impl;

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
import com.calvatro.social.business.share.ShareStrategyContext;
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
	 * Resolves the IShareStrategy for a ShareEnum; getShareInfo and receive both go through it.
	 */
	@Resource
	private ShareStrategyContext shareStrategyContext;

	/**
	 * 获取邀请码分享信息，从配置中读取
	 */
	private ShareInfoVO getInviteShareInfo(Integer type,Long paramId){
		ShareInfoVO result = new ShareInfoVO();
		String shareInfo = guideConfig.getInviteShareInfo();
		try {
			// An empty config value returns a ShareInfoVO whose title, content and picture stay
			// null, never null itself.
			if(StringUtils.isNotEmpty(shareInfo)){
				JSONObject inviteShareInfoObj = JSONObject.parseObject(shareInfo);
				result.setTitle(inviteShareInfoObj.getString("title"));
				result.setContent(inviteShareInfoObj.getString("content"));
				result.setSharePicUrl(inviteShareInfoObj.getString("sharePicUrl"));
			}
		} catch (Exception e) {
			// Malformed config JSON is only logged, and the result filled so far is returned.
			OdyExceptionFactory.log(e);
			logger.error("获取邀请的分销信息from osc",e);
		}
		return result;
	}

	/**
	 * type must be non-null because it is turned into a string without a check. A null bizValue or
	 * shareCode becomes "", and a null distributorId becomes "". Three branches are used:
	 * leaderboard types fill a link template from the enum; CMS page articles go to
	 * ShareLinkUrlManage; any other type is built by LinkUtils and then given a protocol.
	 */
	@Override
	public String generateShareLinkUrl(Integer type, String bizValue, Long distributorId, String shareCode, Integer platformId, String channalCode) {
		String distributorIdString = "";
		if(distributorId != null) {
			distributorIdString = distributorId.toString();
		}
		Map<String, String> param = Maps.newHashMap();
		param.put("type", type.toString());
		param.put("paramId", (bizValue == null ? "" : bizValue));
		param.put("distributorId", distributorIdString);
		param.put("shareCode", (shareCode == null ? "" : shareCode));

		int cmsPlatformId = Platforms.getAdPlatformByPlatfromId(platformId);
		// App platforms are mapped to the H5 ad platform, so app users get a web link rather than
		// an app-specific domain.
		if (Platforms.isAPP(platformId)) {
			cmsPlatformId = Platforms.PlatformId.H5.getAdPlatform();
		}

		String shareLinkUrl = "";
		//判断是否是SHARE_LEADERBOARD类型
		if(ShareEnum.isShareLeaderboard(ShareEnum.getShareEnumByBizType(type))) {
			// This branch returns the filled template as is, with no domain or protocol added
			// here.
			shareLinkUrl = ShareLinkUserEnum.transLateUrl(param, ShareLinkUserEnum.SHARE_LEADERBOARD_LINKURL.getLinkUrl());
		}else if (ShareEnum.SHARE_TYPE_CMS_PAGE_ARTICLE.getBizType().equals(type)){
			// The channel code is passed through possibly empty; ShareLinkUrlManage applies its
			// own default from DomainContainer.
			shareLinkUrl = shareLinkUrlManage.generateShareLinkUrl(bizValue, type, shareCode, channalCode);
		}else {
			channalCode = StringUtils.isEmpty(channalCode) ? DomainContainer.getChannelCode() : channalCode;
			shareLinkUrl = LinkUtils.getUrl(param, CmsPageConfigEnum.SHARE.getServiceName(), Boolean.TRUE,
					channalCode, DomainTypeEnum.getByType(cmsPlatformId));
			shareLinkUrl = dealLinkUrlProtocol(shareLinkUrl);
		}
		return shareLinkUrl;
	}
	
	@Override
	public ShareInfoVO getShareInfo(ShareCodeDTO dto) {
		
		ShareEnum shareEnum = ShareEnum.getShareEnumByBizType(dto.getBizType());

		if(null == shareEnum){
			// An unknown bizType is rejected before any strategy is looked up.
			throw OdyExceptionFactory.businessException("020032");
		}

		IShareStrategy shareStrategy = shareStrategyContext.getShareStrategy(shareEnum);

		ShareInfoVO shareInfoVO;
		try {
			shareInfoVO = shareStrategy.getShareInfo(dto);
		} catch (Exception e) {
			//如果有异常情况，则直接分享首页，并设置他的分享信息
			OdyExceptionFactory.log(e);
			// The fallback changes the caller's dto to the homepage bizType before asking the
			// homepage strategy. If that strategy also throws, the exception propagates to the
			// caller.
			dto.setBizType(ShareEnum.SHARE_TYPE_HOMEPAGE.getBizType());
			shareStrategy = shareStrategyContext.getShareStrategy(ShareEnum.SHARE_TYPE_HOMEPAGE);
			shareInfoVO = shareStrategy.getShareInfo(dto);
			shareInfoVO.setShareHomePage(true);
		}

		return shareInfoVO;
	}

	// 生成分享码
	@Override
	public ShareCodeOutputDTO generateShareCodeWithTx(Long userId, Integer bizType, String params) {
		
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
		ShareCodeOutputDTO outputDTO =  socialRemoteService.getShareCodeByUserAndType(input);
		if(outputDTO != null && outputDTO.getShareCode() != null){
			return outputDTO;
		}

		return null;
	}
	
	/**
	 * 生成图片和分享链接
	 */
	@Override
	public String getShareImg(Integer type, Long paramId, Long userId,Integer platformId) {
		//商品分享
		if(type != null && type == 2) {
			ShareCodeOutputDTO shareCodeVO = this.generateShareCodeWithTx(userId, type, paramId == null ? null : String.valueOf(paramId));
			if (shareCodeVO == null) {
				throw OdyExceptionFactory.businessException("020027");
			}
			String linkUrl = generateShareLinkUrl(type, paramId==null? null:String.valueOf(paramId), shareCodeVO.getDistributorId(), shareCodeVO.getShareCode(),platformId, null);
			List<ProductBaseDTO> products = productRemoteService.getMerchantProductDetailOnOff(Arrays.asList(paramId), InputDTOBuilder.getCompanyId());
			if(CollectionUtils.isEmpty(products)) {
				throw OdyExceptionFactory.businessException("020033");
			}
			// Only the first returned product is used; a null first entry falls to the 020033
			// branch below.
			ProductBaseDTO productBaseDTO = products.get(0);
			if(productBaseDTO != null) {
				List<String> urlList = new ArrayList<String>();
				if(productBaseDTO.getPicturePOs() != null) {
					for(PicturePO pic : productBaseDTO.getPicturePOs()) {
						if(pic != null && pic.getUrl() != null) {
							urlList.add(pic.getUrl());
						}
					}
				}
				if(urlList.isEmpty()) {
					// With no usable product picture, the configured homepage share picture is
					// used, so the merge always gets at least one URL.
					urlList.add(guideConfig.getShareHomePagePicUrl());
				}
				ByteArrayInputStream is = ImageUtils.mergeFromURLs(productBaseDTO.getChineseName(), linkUrl, urlList);
				if(is == null) {
					// A null stream from the merge is reported as business error 020029 instead of
					// uploading nothing.
					throw OdyExceptionFactory.businessException("020029");
				}
				String imgUrl = fileUploadManage.uploadPictures(is);
				return imgUrl;
			} else {
				throw OdyExceptionFactory.businessException("020033");
			}
		}
		return null;
	}
	
	@Override
	public String getInfoByShareCode(GuideInputVO guideInputVO) throws BusinessException {
		// The share code is required; an empty one fails with 020024 before any database query.
		if (StringUtils.isEmpty(guideInputVO.getShareCode())) {
			throw OdyExceptionFactory.businessException("020024");
		}
		ShareCodePOExample shareCodePOExample = new ShareCodePOExample();
		ShareCodePOExample.Criteria criteria = shareCodePOExample.createCriteria();
		// The lookup is scoped to the current company, so the same code string in another company
		// is not found.
		criteria.andCompanyIdEqualTo(SystemContext.getCompanyId());
		criteria.andShareCodeEqualTo(guideInputVO.getShareCode());

		List<ShareCodePO> list = Lists.newArrayList();
		list = shareCodeDAO.selectByExample(shareCodePOExample);
		
		if(Collections3.isEmpty(list)) {
			logger.warn("无效shareCode,{}", guideInputVO);
			throw OdyExceptionFactory.businessException("020035");
		}

		// If several rows match, only the first is used.
		ShareCodePO shareCodePo = list.get(0);
		if(ShareEnum.isShareLeaderboard(ShareEnum.getShareEnumByBizType(shareCodePo.getBizType()))) {
			// For leaderboard share codes, bizValue holds the saved leaderboard query as JSON.
			// BeanUtils.copyProperties combines it with the incoming request before the query is
			// sent.
			GuideInputDTO guideInputDTO = JSON.parseObject(shareCodePo.getBizValue(), GuideInputDTO.class);

			BeanUtils.copyProperties(guideInputVO,guideInputDTO,BeanUtils.COPY_IGNORE_NULL);
			
			//根据bizType调用OBI服务
			if(ShareEnum.SHARE_TYPE_SHORE_SALE_LEADERBOARD.getBizType().equals(shareCodePo.getBizType())) { //门店销量排行榜
				PageResponse<RankingListReadQueryStoreSalesRankingListResponse> storeSalesVoPaginationOutputDto = leaderboardRemoteService.queryStoreSalesRankingList(guideInputDTO);
				if(null!=storeSalesVoPaginationOutputDto){
					String string=JSON.toJSONString(storeSalesVoPaginationOutputDto.toPageResult(PageResponse.PageResultWithData.class));
					return string;
				}
			} else if(ShareEnum.SHARE_TYPE_MEMBER_CONSUME_LEADERBOARD.getBizType().equals(shareCodePo.getBizType())) {
				//会员消费排行榜
					guideInputDTO.setGuideUserId(shareCodePo.getUserId());
					PageResponse<RankingListReadQueryUserConsumeRankingListResponse> userConsumeVoPaginationOutputDTO = leaderboardRemoteService.queryUserConsumeRankingList(guideInputDTO);
					if(null!=userConsumeVoPaginationOutputDTO){
					String string=JSON.toJSONString(userConsumeVoPaginationOutputDTO.toPageResult(PageResponse.PageResultWithData.class));
						return string;
					}
			} else if(ShareEnum.SHARE_TYPE_PRODUCT_SALE_LEADERBOARD.getBizType().equals(shareCodePo.getBizType())) {
				//商品销量排行榜
				PageResponse<RankingListReadQueryMpSalesRankingListResponse> mpSalesVoPaginationOutputDTO = leaderboardRemoteService.queryMpSalesRankingList(guideInputDTO);
				if(null!=mpSalesVoPaginationOutputDTO){
					String string=JSON.toJSONString(mpSalesVoPaginationOutputDTO.toPageResult(PageResponse.PageResultWithData.class));
					return string;
				}
			} else if(ShareEnum.SHARE_TYPE_GUIDE_USER_SALE_LEADERBOARD.getBizType().equals(shareCodePo.getBizType())) {
				//导购销量排行榜
				GuideUserRankingOutputDTO<RankingListReadQueryGuideUserRankingListResponse> guideUserVoPaginationOutputDTO=leaderboardRemoteService.queryGuideUserRankingList(guideInputDTO);
				// Each leaderboard branch returns the page result as JSON. A null response falls
				// through to the final return null, as does a leaderboard bizType that matches
				// none of the four branches.
				if(null!=guideUserVoPaginationOutputDTO){
					String string=JSON.toJSONString(guideUserVoPaginationOutputDTO.toPageResult(PageResponse.PageResultWithData.class));
					return string;
				}
			}
		} else if(!ShareEnum.isBizValueSensitiveByBizType(shareCodePo.getBizType())){//不是SHARE_LEADERBOARD类型且bizValue不敏感
			// Only a non-sensitive bizValue is returned raw; a sensitive one yields null.
			return shareCodePo.getBizValue();
		}
	
		return null;
	}
	
	
	private String dealLinkUrlProtocol(String linkUrl){
		StringBuilder sb = new StringBuilder();
		if(StringUtils.isBlank(DomainContainer.getProtocol())){
			sb.append("http:").append(linkUrl);
		}else{
			sb.append(DomainContainer.getProtocol()).append(linkUrl);
		}
		return sb.toString();
	}

	@Override
	public void receive(ShareCodeVO shareVO, UserInfo user) {
		// As in getShareInfo, an unknown bizType fails with 020032. Otherwise the matching
		// strategy alone decides what receiving the share does for the user.
		ShareEnum shareEnum = ShareEnum.getShareEnumByBizType(shareVO.getBizType());
		if(null == shareEnum){
			throw OdyExceptionFactory.businessException("020032");
		}
		IShareStrategy shareStrategy = shareStrategyContext.getShareStrategy(shareEnum);
		shareStrategy.receive(shareVO, user);
	}
}

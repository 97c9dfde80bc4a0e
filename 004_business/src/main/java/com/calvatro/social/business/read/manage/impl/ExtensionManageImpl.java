/*
 * Builds and sends promotional pushes to a group of users through a messaging service, and
 * prepares the per-user image that those pushes can carry. extend gets recipients from group ids
 * or user ids, removes repeats, looks up OAuth union ids in batches of 500, and then sends one of
 * two things. It either sends an article that links back through a fresh share code, or it sends
 * the image stored in the sender's ExtensionMedia row. A picture push only works after createMedia
 * has run: createMedia draws a product image with the share link and the price from
 * getRealProductPrice, uploads it, and saves the file name and path in that row. A successful
 * picture push then saves the returned media id on the same row for later sends.
 */
package com.calvatro.social.business.read.manage.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.exception.RemoteServiceException;
import com.calvatro.social.business.exception.SocialException;
import com.calvatro.social.business.mybatis.write.dao.ExtensionMediaDAO;
import com.calvatro.social.business.read.manage.ExtensionManage;
import com.calvatro.social.business.read.manage.FileUploadManage;
import com.calvatro.social.business.read.manage.ShareReadManage;
import com.calvatro.social.business.remote.MerchantProductRemoteService;
import com.calvatro.social.business.remote.OscRemoteService;
import com.calvatro.social.business.remote.UserRemoteService;
import com.calvatro.social.business.remote.newRemote.DomainReadRemoteService;
import com.calvatro.social.business.remote.newRemote.ObiRemoteService;
import com.calvatro.social.business.utils.GuideConfig;
import com.calvatro.social.business.utils.ProductConvertUtils;
import com.calvatro.social.business.utils.image.ExtensionImageGenerator;
import com.calvatro.social.model.dto.UserProfileDTO;
import com.calvatro.social.model.po.ExtensionMedia;
import com.calvatro.social.model.po.ExtensionMediaExample;
import com.calvatro.social.model.remote.product.MerchantProductPriceChannelVO;
import com.calvatro.social.model.remote.promotion.dto.output.MPSinglePromotionListOutputDTO;
import com.calvatro.social.model.share.dto.ShareCodeOutputDTO;
import com.calvatro.social.model.share.enums.ShareEnum;
import com.calvatro.social.model.share.enums.ShareLinkUserEnum;
import com.calvatro.social.model.vo.CreateMediaVO;
import com.calvatro.social.model.vo.ExtendInputVO;
import com.calvatro.social.model.vo.ProductQueryVO;
import com.calvatro.social.model.vo.global.ProductBaseVO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.model.dto.UserInfo;
import com.calvatro.wechat.dto.modify.SendModifyImageInputDto;
import com.calvatro.wechat.dto.modify.SendModifyNewsInputDto;
import com.calvatro.wechat.dto.response.SendByOpenIdResDto;

import java.io.ByteArrayInputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import ody.soa.SoaSdk;
import ody.soa.ouser.response.DomainGetDomainInfoListResponse;
import ody.soa.ouser.response.UserQueryUserInfoByPageResponse;
import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;
import ody.soa.promotion.request.PromotionSearchBatchGetSingleMPPromotionsRequest;
import ody.soa.promotion.response.PromotionSearchBatchGetSingleMPPromotionsResponse;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.map.HashedMap;
import org.apache.commons.lang3.StringUtils;
import org.assertj.core.util.Sets;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ExtensionManageImpl implements ExtensionManage {

    Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * 推送类型为图片
     */
    private static final Integer PICTURE_TYPE = 1;

    /**
     * 推送类型为文章
     */
    private static final Integer ARTICLE_TYPE = 2;

    /**
     * 批量查询用户信息时每批的用户数
     */
    private static final Integer QUERY_NUMBER = 500;

    @Autowired
    private ShareReadManage shareReadManage;

    @Autowired
    private ExtensionMediaDAO extensionMediaDAO;

    @Autowired
    private ObiRemoteService obiRemoteService;

	@Autowired
	private UserRemoteService userRemoteService;

    @Autowired
    private DomainReadRemoteService domainReadRemoteService;

    @Autowired
    private MerchantProductRemoteService merchantProductRemoteService;

    @Autowired
    private GuideConfig guideConfig;

	@Autowired
	private FileUploadManage fileUploadManage;
	@Autowired
	private OscRemoteService oscRemoteService;
    /**
     * 推广管理
     * 1.判断分组是否存在或查询到的人数数量过少
     * 2.用户是否过多,需要拆分请求
     * 3.查询输入用户的unionId
     * 4.根据类型,查询相应的media_id,向用户输出渠道推送内容
     * @param userCache
     * @param extendInputVO
     * @throws RemoteServiceException
     * @throws SocialException
     */
	@Override
    public void extend(UserInfo userCache, ExtendInputVO extendInputVO) throws RemoteServiceException, SocialException {

        // Filled from groups when userGroupIds is non-blank, and otherwise from userIds, so groups
        // win when both are set.
        List<Long> userIdList;
        if(StringUtils.isNotBlank(extendInputVO.getUserGroupIds())){
			//1.分组不为空
            List<UserProfileDTO> userProfileDtos = obiRemoteService.getGroupMember(convertStringIntoLongList(extendInputVO.getUserGroupIds()));
			// 判断用户分组是否存在
			if (Collections3.isEmpty(userProfileDtos)) {
				// Thrown when the group lookup returns no members at all.
				throw OdyExceptionFactory.businessException("020024",new Object[0]);
			}
			// Takes the userId of each profile; any repeats are removed by the set below.
			userIdList = Collections3.extractToList(userProfileDtos, "userId");
        }else if(StringUtils.isNotBlank(extendInputVO.getUserIds())){
			//2.用户列表不为空
            userIdList = convertStringIntoLongList(extendInputVO.getUserIds());
        }else {
			//3.都为空错误返回
            throw OdyExceptionFactory.businessException("020025",new Object[0]);
        }
        // Repeats are removed before counting, so "7,7" counts as one user and fails the size
        // check.
        HashSet<Long> userIdSet = Sets.newHashSet();
        userIdSet.addAll(userIdList);
		//判断用户群组是否过小 , 用户总数达不到两个人,不建议发送图文通知
        if (userIdSet.size() < 2) {
            throw OdyExceptionFactory.businessException("020025",new Object[0]);
        }
        /**
         * 将用户id进行拆分分组查询,分成N次
         */
        userIdList = new ArrayList<>(userIdSet);
        // Example: 1200 ids give totalPage 2 and slices [0,500), [500,1000) and [1000,1200).
        // Exactly 1000 ids also give 2, and the last slice is then [1000,1000), which is empty.
        Integer totalPage = userIdSet.size()/QUERY_NUMBER;
        Set<String> unionSet = new HashSet<>();
		for(int i = 0; i <= totalPage; i++) {
            List<Long> newlist;
            if(i != totalPage) {
                // subList returns views over userIdList, which is not changed while the batches
                // are read.
                newlist = userIdList.subList(i * QUERY_NUMBER , (i+1) * QUERY_NUMBER);
            } else {
                newlist = userIdList.subList(i * QUERY_NUMBER,userIdList.size());
            }
            // Union ids from all batches go into one set, so a union id shared by several user ids
            // is sent to only once.
            unionSet.addAll(getUnionIdList(userRemoteService.queryUserInfoByPage(newlist)));
        }

		// Checked again after the lookup because users without a non-blank union id drop out here,
		// so fewer than two remaining recipients stops the push with 020026.
		if (unionSet.size() == 0 || unionSet.size() < 2) {
			throw OdyExceptionFactory.businessException("020026", new Object[0]);
		}
        // 2为软文 ,需要传递media_id
        if (ARTICLE_TYPE.equals(extendInputVO.getType())) {
            //media_id为空不推送
            if (StringUtils.isBlank(extendInputVO.getMediaId())) {
                logger.error("软文分享MediaId 不能为空");
                throw OdyExceptionFactory.businessException("020025", new Object[0]);
            }

			//1.生成用户的share_code
            ShareCodeOutputDTO shareCodeVO = shareReadManage.generateShareCodeWithTx(userCache.getUserId(), ShareEnum.SHARE_TYPE_CMS_PAGE_ARTICLE.getBizType(), extendInputVO.getBizValue());
			if (shareCodeVO == null) {
				throw OdyExceptionFactory.businessException("020027",new Object[0]);
			}
			//2. 拼接跳转链接
            ShareEnum shareEnum = ShareEnum.getShareEnumByBizType(ShareEnum.SHARE_TYPE_CMS_PAGE_ARTICLE.getBizType());
			// This link becomes the article's content source URL below.
			String result = generateShareLinkUrl(extendInputVO, shareEnum, shareCodeVO.getShareCode());

			//3.封装入参
			SendModifyNewsInputDto sendModifyNewsInputDto = new SendModifyNewsInputDto();
			sendModifyNewsInputDto.setCompanyId(SystemContext.getCompanyId());
			// Recipients are given as union ids, in set iteration order.
			sendModifyNewsInputDto.setTouser(Lists.newArrayList(unionSet));
			sendModifyNewsInputDto.setWechatCode("weChatOdy");
            sendModifyNewsInputDto.setMediaId(extendInputVO.getMediaId());
            sendModifyNewsInputDto.setSend_ignore_reprint("1");
			sendModifyNewsInputDto.setContentSourceUrl(result);
			sendModifyNewsInputDto.setModify(true);

			//4.调用接口发送
			oscRemoteService.sendNewsMaterial(sendModifyNewsInputDto);
		} else if (PICTURE_TYPE.equals(extendInputVO.getType())) {
			// 1为图片 , 要根据用户查询文件名

			List<ExtensionMedia> extensionMediaList = extensionMediaDAO.selectExtensionMediaListByUserId(userCache.getUserId());
			SendModifyImageInputDto sendModifyImageInputDto = new SendModifyImageInputDto();
			// A picture push needs a row written by createMedia. With no row, or with a blank file
			// name or path, it stops with 020024.
			if (extensionMediaList == null || extensionMediaList.size() == 0) {
				throw OdyExceptionFactory.businessException("020024",new Object[0]);
			}
			// Only the first row returned for the user is used.
			ExtensionMedia extensionMedia = extensionMediaList.get(0);
			if (StringUtils.isBlank(extensionMedia.getFileName()) || StringUtils.isBlank(extensionMedia.getFilePath())) {
				throw OdyExceptionFactory.businessException("020024",new Object[0]);
			}
			sendModifyImageInputDto.setTouser(Lists.newArrayList(unionSet));
			sendModifyImageInputDto.setMediaId(extensionMedia.getMediaId());
			// Modify is true only when a media id was saved by an earlier successful send, so a
			// user's first picture push goes out with modify false.
			sendModifyImageInputDto.setModify(extensionMedia.getMediaId() != null);
			sendModifyImageInputDto.setFileName(extensionMedia.getFileName());
			sendModifyImageInputDto.setFilePath(extensionMedia.getFilePath());
			sendModifyImageInputDto.setWechatCode("weChatOdy");
            sendModifyImageInputDto.setSend_ignore_reprint("0");
            sendModifyImageInputDto.setCompanyId(SystemContext.getCompanyId());
			SendByOpenIdResDto sendByOpenIdResDto = oscRemoteService.sendImageMaterial(sendModifyImageInputDto);
			// Only an errCode of "0" saves the returned media id. A null response or any other
			// code leaves the row unchanged and throws nothing.
			if (sendByOpenIdResDto != null && "0".equals(sendByOpenIdResDto.getErrCode()) ) {
				// 如果返回码为0,设置新的mediaId
                extensionMediaDAO.updateMediaIdByUserId(userCache.getUserId(), sendByOpenIdResDto.getMediaId());
			}
        }
    }

    /**
     * 获取所有用户的UnionId;
     * @param userInfoOutputDtoPageResult
     * @return
     */
    private List<String> getUnionIdList(PageResponse<UserQueryUserInfoByPageResponse> userInfoOutputDtoPageResult) {
        // Returns an empty list for a null page or a null list, and skips null entries and blank
        // union ids, so one batch may add nothing.
        List<String> unionIds = new ArrayList<>();
        if(userInfoOutputDtoPageResult == null || userInfoOutputDtoPageResult.getListObj() == null) {
            return  unionIds;
        }
        for(UserQueryUserInfoByPageResponse userInfoOutputDTO : userInfoOutputDtoPageResult.getListObj()) {
            if(userInfoOutputDTO != null && StringUtils.isNotBlank(userInfoOutputDTO.getOauthUnionId())) {
                unionIds.add(userInfoOutputDTO.getOauthUnionId());
            }
        }
        return unionIds;
    }

    /**
     * 转换字符串为Long类型List
     * @param string
     * @return
     */
    private List<Long> convertStringIntoLongList(String string) {
        List<Long> result = new ArrayList<>();
        // String.split drops trailing empty parts, so "1,2," gives [1, 2]. But ",1" or "1, 2"
        // throws NumberFormatException, because Long.parseLong rejects empty text and spaces.
        for(String s : string.split(",")) {
            result.add(Long.parseLong(s));
        }
        return result;
    }

	/**
	 * 生成推广文章url
	 *
	 * @param extendInputVO 入参对象
	 * @param shareEnum     分享对象
	 * @param shareCode     分享码
	 * @return
	 */
	private String generateShareLinkUrl(ExtendInputVO extendInputVO, ShareEnum shareEnum, String shareCode) {
		String result = "";
		Map<String, Object> map = new HashedMap();
		try {
			// bizValue is URL-encoded as UTF-8. A null bizValue throws inside encode and is caught
			// here; the error is logged and the key is left out of the map.
			map.put("bizValue", URLEncoder.encode(extendInputVO.getBizValue(), "UTF-8"));
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			logger.error("bizValue: " + extendInputVO.getBizValue(), e);
		}
		map.put("bizType", String.valueOf(shareEnum.getBizType()));
		map.put("shareCode", shareCode);
        // Fills the ${...} placeholders of the share-page template from the map, which gives a
        // path relative to the site root.
        result = ShareLinkUserEnum.transLateUrl(map, "/share.html?bizValue=${bizValue}&type=${bizType}&shareCode=${shareCode}");

		// The domain is looked up with the input's channel code.
		DomainGetDomainInfoListResponse domainInfoOutDTO = domainReadRemoteService.getCurrentDomainInfoByCompanyId(extendInputVO.getChannelCode());
		StringBuffer sb = new StringBuffer();
		// Without domain info the relative path is returned as it is. With it, the access domain
		// is put in front, and the protocol plus "//" goes ahead of that only when DomainContainer
		// reports a protocol.
		if (null != domainInfoOutDTO) {
			result = domainInfoOutDTO.getAccessDomainUrl() + result;
			if (DomainContainer.getProtocol() != null) {
				sb.append(DomainContainer.getProtocol()).append("//");
			}
		}
		result = sb.append(result).toString();
        return result;
    }

	/**
	 * 创建media图片
	 *
	 * @param createMediaVO
	 * @param userCache
	 */
	@Override
	public void createMedia(CreateMediaVO createMediaVO, UserInfo userCache , Integer appId) {
		ProductQueryVO queryVO = new ProductQueryVO();
		queryVO.setPromotionId(null);
		queryVO.setWithStockCache(false);
		queryVO.setUserId(userCache.getUserId());
		queryVO.setPlatformId(createMediaVO.getPlatformId());
		queryVO.setMpIds(Arrays.asList(createMediaVO.getMpId()));
		// Product data comes from a lookup by the single mpId; an empty result stops with 020028,
		// and only the first result is used.
		List<MerchantProductListMerchantProductByPageResponse> merchantProductInfoList = merchantProductRemoteService.getMerchantProductInfo(Lists.newArrayList(createMediaVO.getMpId()), null, null, null, null);

		if (Collections3.isEmpty(merchantProductInfoList)) {
			logger.error("获取商品信息为空, ", JSON.toJSONString(createMediaVO));
			throw OdyExceptionFactory.businessException("020028",new Object[0]);
		}

		MerchantProductListMerchantProductByPageResponse productDTO = merchantProductInfoList.get(0);

		// Pricing runs before the share code is created, so a missing price stops with 020030
		// before any code is issued.
		ProductBaseVO productBaseVO = getRealProductPrice(productDTO,appId);

		//获取share_code
		ShareCodeOutputDTO shareCodeVO = shareReadManage.generateShareCodeWithTx(userCache.getUserId(), ShareEnum.SHARE_TYPE_MULTI_IMAGE.getBizType(), String.valueOf(createMediaVO.getMpId()));
		if (shareCodeVO == null) {
			throw OdyExceptionFactory.businessException("020027",new Object[0]);
		}
		//获取自己的分享链接
        String linkUrl = shareReadManage.generateShareLinkUrl(ShareEnum.SHARE_TYPE_MULTI_IMAGE.getBizType(), String.valueOf(createMediaVO.getMpId()), shareCodeVO.getDistributorId(), shareCodeVO.getShareCode(), createMediaVO.getPlatformId(), String.valueOf(productDTO.getChannelCode()));

        //生成pic_url
		if (productDTO != null) {
			String mainUrl = productDTO.getMainPictureUrl();
			if (StringUtils.isBlank(mainUrl)) {
				// A product with no main picture falls back to the configured share home page
				// picture.
				mainUrl = guideConfig.getShareHomePagePicUrl();
			}
			String title = productDTO.getChineseName();
			// Draws the picture, the Chinese name, the link and the available price into one
			// image; a null stream stops with 020029.
			ByteArrayInputStream is = (ByteArrayInputStream) ExtensionImageGenerator.getImageUrlForExtension(mainUrl, title, linkUrl, null, productBaseVO.getAvailablePrice());
			if (is == null) {
				throw OdyExceptionFactory.businessException("020029",new Object[0]);
			}
			// uploadPictures returns null when the upload fails, and that null is still saved as
			// the file path, which later makes extend reject the picture push.
			String mixtureUrl = fileUploadManage.uploadPictures(is);

			// 返回多图拼接后的图片
			if (logger.isInfoEnabled()) {
				logger.info("多图拼接成功：{}" + mixtureUrl);
			}
			// The stored file name is a fresh UUID, separate from the random name used for the
			// upload itself.
			String fileName =  UUID.randomUUID()+ ".jpg";

			//插入数据库
			ExtensionMediaExample extensionMediaExample = new ExtensionMediaExample();
			// Looks up the user's rows with isDeleted 0. The first one is overwritten; if there
			// are none, a new row is inserted, so repeated calls reuse the same row.
			extensionMediaExample.createCriteria().andUserIdEqualTo(userCache.getUserId()).andIsDeletedEqualTo(0);
			List<ExtensionMedia> extensionMedia = extensionMediaDAO.selectByExample(extensionMediaExample);
			if (extensionMedia != null && extensionMedia.size() > 0) {
				ExtensionMedia media = extensionMedia.get(0);
				media.setFileName(fileName);
				media.setFilePath(mixtureUrl);
				media.setUpdateTime(new Date());
				// The loaded row is written back whole, so any saved media id carries over to the
				// next picture push.
				extensionMediaDAO.updateByPrimaryKey(media);
			} else {
				ExtensionMedia media = new ExtensionMedia();
				media.setFileName(fileName);
				media.setUserId(userCache.getUserId());
				media.setFilePath(mixtureUrl);
				media.setIsDeleted(0);
				extensionMediaDAO.insert(media);
			}
		}
	}

	/**
	 * 获取商品价格
	 *
	 * @param productInfo
	 * @return
	 */
	private ProductBaseVO getRealProductPrice(MerchantProductListMerchantProductByPageResponse productInfo , Integer appId) {
		ProductBaseVO productBaseVO = new ProductBaseVO();
		Map<Long, ProductBaseVO> productMap = Maps.newHashMap();
		// Prices are fetched for the product id in the product's channel. Only the first row is
		// used, and an empty result stops with 020030.
		List<MerchantProductPriceChannelVO> batchMerchantProductPriceList = merchantProductRemoteService.getBatchMerchantProductPrice(Lists.newArrayList(productInfo.getId()), String.valueOf(productInfo.getChannelCode()), null);
		if (Collections3.isEmpty(batchMerchantProductPriceList)) {
			logger.error("获取商品为空, ", JSON.toJSONString(productInfo.getId()));
			throw OdyExceptionFactory.businessException("020030",new Object[0]);
		}

		MerchantProductPriceChannelVO merchantProductPrice = batchMerchantProductPriceList.get(0);
		// All four prices start at the tax-inclusive sale price, so they still have values when no
		// promotion applies.
		productBaseVO.setMemberPrice(merchantProductPrice.getSalePriceWithTax());
		productBaseVO.setHighestPrice(merchantProductPrice.getSalePriceWithTax());
		productBaseVO.setPromotionPrice(merchantProductPrice.getSalePriceWithTax());
		productBaseVO.setPrice(merchantProductPrice.getSalePriceWithTax());

		// The map keyed by product id is what the promotion update below reads and changes.
		productMap.put(productInfo.getId(), productBaseVO);
		PromotionSearchBatchGetSingleMPPromotionsRequest mpInputDTO = new PromotionSearchBatchGetSingleMPPromotionsRequest();
		List<PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO> mpPromotionInputList = new ArrayList<>();
		PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO dto = new PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO();

		dto.setMpId(merchantProductPrice.getId());
		dto.setHighestPrice(merchantProductPrice.getSalePriceWithTax());
		dto.setPrice(merchantProductPrice.getSalePriceWithTax());

		mpPromotionInputList.add(dto);
		mpInputDTO.setChannelCode(String.valueOf(productInfo.getChannelCode()));
		mpInputDTO.setMpPromotionListInput(mpPromotionInputList);
		// Limit info is requested, and the platform is the appId the caller passed in.
		mpInputDTO.setLimitInfoFlag(true);
		mpInputDTO.setPlatform(appId);
		PromotionSearchBatchGetSingleMPPromotionsResponse response = SoaSdk.invoke(mpInputDTO);
		// A null response keeps the base prices. Otherwise the promotion data for the single
		// product is copied and applied to the map entry returned below.
		if (null != response) {
			ProductConvertUtils.updateSinglePromotionInfo(response.copyTo(MPSinglePromotionListOutputDTO.class),productMap,null,null);
		}

		return productMap.get(productInfo.getId());
	}

}

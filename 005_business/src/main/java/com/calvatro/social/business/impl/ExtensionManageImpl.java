/*
 * Pushes promotional content to users through the remote messaging service, and builds the
 * per-user composite product image that image pushes send. extend turns group ids or explicit user
 * ids into distinct union ids by paging user lookups. It then sends either a news item whose
 * source link comes from buildShareUrl, or the image whose file name and path are stored on the
 * caller's ExtensionMedia record. createMedia prices one product through buildProductBaseVO and
 * creates a share code and link. It then renders and uploads the image and writes the file name
 * and path that the image push later reads.
 */
package com.calvatro.social.business.impl;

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

    Logger logger = LoggerFactory.getLogger(this.getClass());

    private static final Integer TYPE_IMAGE = 1; //推文类型：图片

    private static final Integer TYPE_NEWS = 2; //推文类型：软文（图文）
    /**
     * Batch size for user-info lookups in extend, so each remote call carries at most 500 ids.
     */
    private static final Integer PAGE_SIZE = 500;

    @Autowired
    private ShareReadManage shareReadManage;

    @Autowired
    private ExtensionMediaDAO extensionMediaDao;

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
     * Validation happens in stages, and each stage can throw a business exception before anything
     * is sent: recipient source, distinct user count, union id count, then type-specific inputs. A
     * type other than TYPE_NEWS or TYPE_IMAGE resolves the recipients and returns without sending.
     */
    @Override
    public void extend(UserInfo userCache, ExtendInputVO extendInputVO) throws RemoteServiceException, SocialException {
        List<Long> userIdList = new ArrayList<>();
        // Group ids take priority: when both group ids and user ids are supplied, the user ids are
        // ignored.
        if (StringUtils.isNotBlank(extendInputVO.getUserGroupIds())) {
            List<UserProfileDTO> userProfileDtos = obiRemoteService.getGroupMember(parseUserIds(extendInputVO.getUserGroupIds()));
            if (Collections3.isEmpty(userProfileDtos)) {
                throw OdyExceptionFactory.businessException("020024");
            }

            userIdList = Collections3.extractToList(userProfileDtos, "userId");
        } else if (StringUtils.isNotBlank(extendInputVO.getUserIds())) {

            // Ids are comma separated with no spaces; a blank or non-numeric part such as "1,,2"
            // or "1, 2" makes Long.parseLong throw NumberFormatException.
            userIdList = parseUserIds(extendInputVO.getUserIds());
        } else {
            throw OdyExceptionFactory.businessException("020025");
        }
        Set<Long> userIdSet = Sets.newHashSet();
        userIdSet.addAll(userIdList);
        // Duplicates are removed before counting, so "7,7" counts as one user and is rejected; at
        // least two distinct users are required.
        if (userIdSet.size() < 2) {
            throw OdyExceptionFactory.businessException("020025");
        }
        // query user info in pages of PAGE_SIZE ids and collect their union ids
        userIdList = new ArrayList<>(userIdSet);
        // Integer division gives the index of the last, possibly partial, page; for 1200 ids
        // totalPage is 2, and the loop reads [0,500), [500,1000) and [1000,1200).
        Integer totalPage = userIdSet.size() / PAGE_SIZE;
        Set<String> unionSet = new HashSet<>();
        // The loop runs totalPage + 1 times so the remainder after the full pages is also queried.
        for (int i = 0; i <= totalPage; i++) {
            List<Long> newlist;
            if (i != totalPage) {

                newlist = userIdList.subList(i * PAGE_SIZE, (i + 1) * PAGE_SIZE);
            } else {
                newlist = userIdList.subList(i * PAGE_SIZE, userIdList.size());
            }
            PageResponse<UserQueryUserInfoByPageResponse> userInfoOutputDtoPageResult = userRemoteService.queryUserInfoByPage(newlist);
            // Users with no union id are dropped, so the union set can be smaller than the user
            // set.
            List<String> unionIds = extractUnionIds(userInfoOutputDtoPageResult);
            unionSet.addAll(unionIds);
        }
        // The threshold is re-checked on union ids because users without a union id may leave
        // fewer than two reachable recipients.
        if (unionSet.size() == 0 || unionSet.size() < 2) {
            throw OdyExceptionFactory.businessException("020026");
        }

        if (TYPE_NEWS.equals(extendInputVO.getType())) {
            // A news push reuses existing media, so a blank mediaId is rejected before any share
            // code is generated.
            if (StringUtils.isBlank(extendInputVO.getMediaId())) {

                logger.error("软文分享MediaId 不能为空");
                throw OdyExceptionFactory.businessException("020025");
            }

            // The share code is tied to the calling user and the article bizValue; a null result
            // aborts before sending.
            ShareCodeOutputDTO shareCodeVO = shareReadManage.generateShareCodeWithTx(userCache.getUserId(), ShareEnum.SHARE_TYPE_CMS_PAGE_ARTICLE.getBizType(), extendInputVO.getBizValue());
            if (shareCodeVO == null) {
                throw OdyExceptionFactory.businessException("020027");
            }

            ShareEnum shareEnum = ShareEnum.getShareEnumByBizType(ShareEnum.SHARE_TYPE_CMS_PAGE_ARTICLE.getBizType());
            // The link built here becomes the news item's content source URL.
            String result = buildShareUrl(extendInputVO, shareEnum, shareCodeVO.getShareCode());

            SendModifyNewsInputDto sendModifyNewsInputDto = new SendModifyNewsInputDto();
            sendModifyNewsInputDto.setCompanyId(SystemContext.getCompanyId());
            sendModifyNewsInputDto.setTouser(Lists.newArrayList(unionSet));
            sendModifyNewsInputDto.setWechatCode("weChatOdy");
            sendModifyNewsInputDto.setMediaId(extendInputVO.getMediaId());
            // The news push passes "1" for send_ignore_reprint, while the image push below passes
            // "0".
            sendModifyNewsInputDto.setSend_ignore_reprint("1");
            sendModifyNewsInputDto.setContentSourceUrl(result);
            sendModifyNewsInputDto.setModify(true);

            oscRemoteService.sendNewsMaterial(sendModifyNewsInputDto);
        } else if (TYPE_IMAGE.equals(extendInputVO.getType())) {
            List<ExtensionMedia> extensionMediaList = extensionMediaDao.selectExtensionMediaListByUserId(userCache.getUserId());
            SendModifyImageInputDto sendModifyImageInputDto = new SendModifyImageInputDto();
            if (extensionMediaList != null && extensionMediaList.size() != 0) {
                // Only the first record returned for the user is used; an empty list, or a record
                // with a blank file name or path, raises the same business exception.
                ExtensionMedia extensionMedia = extensionMediaList.get(0);
                if (!StringUtils.isBlank(extensionMedia.getFileName()) && !StringUtils.isBlank(extensionMedia.getFilePath())) {
                    sendModifyImageInputDto.setTouser(Lists.newArrayList(unionSet));
                    sendModifyImageInputDto.setMediaId(extensionMedia.getMediaId());
                    // Modify mode is on only when the record already holds a media id from an
                    // earlier successful send.
                    sendModifyImageInputDto.setModify(extensionMedia.getMediaId() != null ? true : false);
                    sendModifyImageInputDto.setFileName(extensionMedia.getFileName());
                    sendModifyImageInputDto.setFilePath(extensionMedia.getFilePath());
                    sendModifyImageInputDto.setWechatCode("weChatOdy");
                    sendModifyImageInputDto.setSend_ignore_reprint("0");
                    sendModifyImageInputDto.setCompanyId(SystemContext.getCompanyId());
                    SendByOpenIdResDto sendByOpenIdResDto = oscRemoteService.sendImageMaterial(sendModifyImageInputDto);
                    // The returned media id is saved only when errCode is "0", so the next image
                    // push for this user runs in modify mode; on other results nothing is written.
                    if (sendByOpenIdResDto != null && "0".equals(sendByOpenIdResDto.getErrCode())) {
                        extensionMediaDao.updateMediaIdByUserId(userCache.getUserId(), sendByOpenIdResDto.getMediaId());
                    }
                } else {
                    throw OdyExceptionFactory.businessException("020024");
                }
            } else {
                throw OdyExceptionFactory.businessException("020024");
            }
        }

    }

    /**
     * Returns an empty list, never null, when the page or its list is null, so the caller can
     * addAll without checks.
     */
    private List<String> extractUnionIds(PageResponse<UserQueryUserInfoByPageResponse> userInfoOutputDtoPageResult) {
        List<String> unionIds = new ArrayList<>();
        if (userInfoOutputDtoPageResult == null || userInfoOutputDtoPageResult.getListObj() == null) {
            return unionIds;
        }
        UserQueryUserInfoByPageResponse userInfoOutputDTO;
        for (UserQueryUserInfoByPageResponse response : userInfoOutputDtoPageResult.getListObj()) {
            userInfoOutputDTO = response;
            // Null entries and blank union ids are skipped.
            if (userInfoOutputDTO != null && StringUtils.isNotBlank(userInfoOutputDTO.getOauthUnionId())) {

                unionIds.add(userInfoOutputDTO.getOauthUnionId());
            }
        }
        return unionIds;
    }

    private List<Long> parseUserIds(String string) {
        List<Long> result = new ArrayList<>();
        for (String s : string.split(",")) {
            result.add(Long.parseLong(s));
        }

        return result;
    }


    /**
     * Builds a path of the form /share.html?bizValue=...&type=...&shareCode=... and prefixes it
     * with the company's access domain when one is found.
     */
    private String buildShareUrl(ExtendInputVO extendInputVO, ShareEnum shareEnum, String shareCode) {
        String result = "";
        Map<String, Object> map = new HashedMap();
        try {
            // If encoding fails, the error is logged and the bizValue key stays unset in the map.
            map.put("bizValue", URLEncoder.encode(extendInputVO.getBizValue(), "UTF-8"));
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("bizValue: " + extendInputVO.getBizValue(), e);
        }
        map.put("bizType", String.valueOf(shareEnum.getBizType()));
        map.put("shareCode", shareCode);

        result = ShareLinkUserEnum.transLateUrl(map, "/share.html?bizValue=${bizValue}&type=${bizType}&shareCode=${shareCode}");
        // The lookup is keyed by the input's channel code, even though the method name mentions a
        // company id.
        DomainGetDomainInfoListResponse domainInfoOutDTO = domainReadRemoteService.getCurrentDomainInfoByCompanyId(extendInputVO.getChannelCode());
        StringBuffer sb = new StringBuffer();
        // With no domain info, the path is returned relative, with neither domain nor protocol.
        if (null != domainInfoOutDTO) {

            result = domainInfoOutDTO.getAccessDomainUrl() + result;
            if (DomainContainer.getProtocol() != null) {
                // The protocol is written first with "//" after it, then the domain and path are
                // appended in the next step; a null protocol leaves just domain plus path.
                sb.append(DomainContainer.getProtocol()).append("//");
            }
        }
        result = sb.append(result).toString();

        return result;
    }

    /**
     * Steps run in a fixed order: product lookup, pricing, share code, link, image rendering,
     * upload, then the database write. A failure in any earlier step throws before the
     * ExtensionMedia record is touched.
     */
    @Override
    public void createMedia(CreateMediaVO createMediaVO, UserInfo userCache) {
        ProductQueryVO queryVO = new ProductQueryVO();

        queryVO.setPromotionId(null);

        queryVO.setWithStockCache(false);
        queryVO.setUserId(userCache.getUserId());
        queryVO.setPlatformId(createMediaVO.getPlatformId());
        queryVO.setMpIds(Arrays.asList(createMediaVO.getMpId()));

        // Only the single mpId is queried and only the first result is used; an empty result
        // throws a business exception.
        List<MerchantProductListMerchantProductByPageResponse> merchantProductInfoList = merchantProductRemoteService.getMerchantProductInfo(Lists.newArrayList(createMediaVO.getMpId()),null,null,null,null);
        if(Collections3.isEmpty(merchantProductInfoList)){
            logger.error("获取商品信息为空, " , JSON.toJSONString(createMediaVO));
            throw OdyExceptionFactory.businessException("020028");
        }
        MerchantProductListMerchantProductByPageResponse productDTO = merchantProductInfoList.get(0);
        // Supplies the available price that is rendered into the image.
        ProductBaseVO productBaseVO = buildProductBaseVO(productDTO);
        ShareCodeOutputDTO shareCodeVO = shareReadManage.generateShareCodeWithTx(userCache.getUserId(),
                ShareEnum.SHARE_TYPE_MULTI_IMAGE.getBizType(), String.valueOf(createMediaVO.getMpId()));
        if (shareCodeVO == null) {
            throw OdyExceptionFactory.businessException("020027");
        }

        // The link embeds the distributor id and share code from the step above, and the product's
        // own channel code.
        String linkUrl = shareReadManage.generateShareLinkUrl(ShareEnum.SHARE_TYPE_MULTI_IMAGE.getBizType(),
                String.valueOf(createMediaVO.getMpId()), shareCodeVO.getDistributorId(), shareCodeVO.getShareCode(), createMediaVO.getPlatformId(),String.valueOf(productDTO.getChannelCode()));
        if (productDTO != null ) {
            String mainUrl = productDTO.getMainPictureUrl();
            if (StringUtils.isBlank(mainUrl)) {
                // A product without a main picture falls back to the configured share home page
                // picture.
                mainUrl = guideConfig.getShareHomePagePicUrl();
            }
            String title = productDTO.getChineseName();

            // The generator's stream is cast to ByteArrayInputStream, and a null stream aborts
            // before any upload.
            ByteArrayInputStream is = (ByteArrayInputStream) ExtensionImageGenerator.getImageUrlForExtension(mainUrl, title, linkUrl, null, productBaseVO.getAvailablePrice());
            if (is == null) {
                throw OdyExceptionFactory.businessException("020029");
            }
            String mixtureUrl = fileUploadManage.uploadPictures(is);

            if (logger.isInfoEnabled()) {
                logger.info("多图拼接成功：{}" + mixtureUrl);
            }
            // Each call gets a fresh random file name, so repeated calls replace the stored name
            // rather than reuse it.
            String fileName = UUID.randomUUID() + ".jpg";
            ExtensionMediaExample extensionMediaExample = new ExtensionMediaExample();
            extensionMediaExample.createCriteria().andUserIdEqualTo(userCache.getUserId())
                    .andIsDeletedEqualTo(0);
            List<ExtensionMedia> extensionMedia = extensionMediaDao.selectByExample(extensionMediaExample);
            // Only records with isDeleted 0 count. When one exists, only its file name, path and
            // update time change, so its stored media id from an earlier push is kept.
            if (extensionMedia != null && extensionMedia.size() > 0) {
                ExtensionMedia media = extensionMedia.get(0);
                media.setFileName(fileName);
                media.setFilePath(mixtureUrl);
                media.setUpdateTime(new Date());
                extensionMediaDao.updateByPrimaryKey(media);
            } else {
                ExtensionMedia media = new ExtensionMedia();
                media.setFileName(fileName);
                media.setUserId(userCache.getUserId());
                media.setFilePath(mixtureUrl);
                media.setIsDeleted(0);
                extensionMediaDao.insert(media);
            }
        }
    }

    /**
     * Sets all four prices to the channel's sale price with tax. It then asks the promotion
     * service to adjust them and returns the possibly updated entry from productMap.
     */
    private ProductBaseVO buildProductBaseVO(MerchantProductListMerchantProductByPageResponse productInfo) {

        ProductBaseVO productBaseVO = new ProductBaseVO();
        Map<Long, ProductBaseVO> productMap = Maps.newHashMap();
        List<MerchantProductPriceChannelVO> batchMerchantProductPriceList = merchantProductRemoteService.getBatchMerchantProductPrice(Lists.newArrayList(productInfo.getId()), String.valueOf(productInfo.getChannelCode()), null);
        // An empty price list throws a business exception, so callers never receive a product
        // without a price.
        if(Collections3.isEmpty(batchMerchantProductPriceList)){
            logger.error("获取商品为空, ", JSON.toJSONString(productInfo.getId()));
            throw OdyExceptionFactory.businessException("020030");
        }

        MerchantProductPriceChannelVO merchantProductPrice = batchMerchantProductPriceList.get(0);
        productBaseVO.setMemberPrice(merchantProductPrice.getSalePriceWithTax());

        productBaseVO.setHighestPrice(merchantProductPrice.getSalePriceWithTax());
        productBaseVO.setPromotionPrice(merchantProductPrice.getSalePriceWithTax());

        productBaseVO.setPrice(merchantProductPrice.getSalePriceWithTax());
        // Registered in the map under the product id so updateSinglePromotionInfo can find and
        // modify this same object.
        productMap.put(productInfo.getId(), productBaseVO);

        // One promotion input is built for the single product, with the sale price as both price
        // and highest price.
        PromotionSearchBatchGetSingleMPPromotionsRequest mpInputDTO = new PromotionSearchBatchGetSingleMPPromotionsRequest();
        List<PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO> mpPromotionInputList = new ArrayList<>();
        PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO dto = new PromotionSearchBatchGetSingleMPPromotionsRequest.MPPromotionInputDTO();
        dto.setMpId(merchantProductPrice.getId());
        dto.setHighestPrice(merchantProductPrice.getSalePriceWithTax());
        dto.setPrice(merchantProductPrice.getSalePriceWithTax());
        mpPromotionInputList.add(dto);
        mpInputDTO.setChannelCode(String.valueOf(productInfo.getChannelCode()));
        mpInputDTO.setMpPromotionListInput(mpPromotionInputList);
        mpInputDTO.setLimitInfoFlag(true);
        PromotionSearchBatchGetSingleMPPromotionsResponse response = SoaSdk.invoke(mpInputDTO);
        // A null response skips the promotion update, and the base prices set above are returned
        // unchanged.
        if( null != response){
            ProductConvertUtils.updateSinglePromotionInfo(response.copyTo(MPSinglePromotionListOutputDTO.class), productMap, null,null);
        }
        return productMap.get(productInfo.getId());
    }
}

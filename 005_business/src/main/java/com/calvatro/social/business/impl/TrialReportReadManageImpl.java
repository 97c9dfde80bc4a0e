/*
 * Reads trial reports for a back-office page limited to the current user's merchants, a front-end
 * page, and a single detail view, all through one read DAO. Both pages count first and fetch rows
 * only when the count is positive, then attach user records fetched in one batch; the front page
 * also attaches product pictures. The detail view adds the user, price, picture and category from
 * user, product and OSC remote services. Many early exits return partly filled results instead of
 * throwing.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.exception.SocialErrorCode;
import com.calvatro.social.business.mybatis.read.dao.trial.TrialReportReadDAO;
import com.calvatro.social.business.read.manage.TrialReportReadManage;
import com.calvatro.social.business.remote.IOscRemoteService;
import com.calvatro.social.business.remote.MerchantProductRemoteService;
import com.calvatro.social.business.remote.ProductRemoteService;
import com.calvatro.social.business.remote.UserInfoRemoteService;
import com.calvatro.social.model.UserInDTO;
import com.calvatro.social.model.po.TrialReportPO;
import com.calvatro.social.model.po.ext.TrialReportPOExt;
import com.calvatro.social.model.remote.product.MerchantProductPriceChannelVO;
import com.calvatro.social.model.vo.input.SocialPageInputVo;
import com.calvatro.social.model.vo.remote.SocialUUserVo;
import com.calvatro.social.model.vo.trial.TrialReportVO;
import com.calvatro.social.utils.BeanMapper;
import com.calvatro.social.utils.Collections3;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.AuthMerchantDTO;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("trialReportReadManage")
public class TrialReportReadManageImpl implements TrialReportReadManage {

    private static Logger logger = LoggerFactory.getLogger(TrialReportReadManageImpl.class);

    @Autowired
    private TrialReportReadDAO trialReportReadDAO;

    @Autowired
    private UserInfoRemoteService userInfoRemoteService;

    @Autowired
    private MerchantProductRemoteService merchantProductRemoteService;

    @Autowired
    private ProductRemoteService productRemoteService;

    @Autowired
    private IOscRemoteService oscRemoteService;


    @Override
    public List<TrialReportPOExt> queryTrialReportList(TrialReportVO trialReportVO) {
        // A null input returns an empty list rather than failing.
        if (null == trialReportVO) {
            logger.warn("TrialReportReadManageImpl.queryTrialReportList param is null");
            return Lists.newArrayList();
        }
        // Works on a copy so the paging fields set below stay off the caller's object.
        TrialReportVO input = new TrialReportVO();
        BeanMapper.copy(trialReportVO, input);
        // Start row comes from pageNo and pageSize; the limit is the page size. The front variant
        // reads pageNum instead.
        input.setStartNum(SocialPageInputVo.getStartItem(trialReportVO.getPageNo(), trialReportVO.getPageSize()));
        input.setLimitNum(trialReportVO.getPageSize());
        List<TrialReportPOExt> reportList = trialReportReadDAO.queryBackTrialReportList(input);
        // A null or empty DAO result is normalized to an empty list.
        if (Collections3.isEmpty(reportList)) {
            logger.warn("TrialReportReadManageImpl.queryTrialReportList result is empty");
            return Lists.newArrayList();
        }
        return reportList;
    }

    @Override
    public Integer queryReporCount(TrialReportVO trialReportVO) {
        // A null input counts as 0, which getReportList treats as no data.
        if (null == trialReportVO) {
            logger.warn("TrialApplicedReadManageImpl.queryReporCount params is null");
            return 0;
        }
        TrialReportVO input = new TrialReportVO();
        BeanMapper.copy(trialReportVO, input);
        return trialReportReadDAO.queryBackTrialReporCount(input);
    }

    @Override
    public PageResult<TrialReportPOExt> getReportList(TrialReportVO trialReportVO, UserInfo user) {

        PageResult<TrialReportPOExt> pageResult = new PageResult<>();

        //当前登陆用户所在的商家
        List<AuthMerchantDTO> authMerchantDTOS = UserContainer.getMerchantInfo().getAuthMerchantList();
        // With no authorized merchants the page comes back empty, with no total.
        if(Collections3.isEmpty(authMerchantDTOS)){
            logger.warn("查试用报告列表当前用户没有支持的商家,user:{}",JSON.toJSONString(user));
            return pageResult;
        }
        // The merchant ids are set on the caller's VO, so they filter both the count and the list
        // below.
        List<Long> merchantIds = authMerchantDTOS.stream().map(AuthMerchantDTO::getMerchantId).collect(Collectors.toList());
        trialReportVO.setMerchantIds(merchantIds);


        // A non-empty mobile filter is resolved to a user id, and only the first match is used. No
        // match returns an empty page instead of ignoring the filter.
        if (null != trialReportVO.getMobile() && !"".equals(trialReportVO.getMobile())) {
            UserInDTO userInDTO = new UserInDTO();
            userInDTO.setMobile(trialReportVO.getMobile());
            List<SocialUUserVo> userVoList = userInfoRemoteService.getUserInfo(userInDTO, SystemContext.getCompanyId());
            if (Collections3.isNotEmpty(userVoList)) {
                trialReportVO.setUserId(userVoList.get(0).getId());
            } else {
                return pageResult;
            }
        }
        // Counting first skips the list query when nothing matches.
        Integer totalCount = queryReporCount(trialReportVO);
        if (null == totalCount || totalCount <= 0) {
            logger.warn("TrialReportReadManageImpl.getReportList queryReporCount is empty");
            return pageResult;
        }
        // The total is set before the rows are fetched, so later early returns still report the
        // total with no rows.
        pageResult.setTotal(totalCount);
        List<TrialReportPOExt> trialReportPoExts = queryTrialReportList(trialReportVO);
        if (Collections3.isEmpty(trialReportPoExts)) {
            logger.warn("TrialReportReadManageImpl.getReportList queryTrialReportList is empty");
            return pageResult;
        }
        UserInDTO userInDTO = new UserInDTO();
        // Users for every report on the page are fetched in one call. If none come back, the page
        // is returned with its total but no list.
        List<Long> userIds = Collections3.extractToList(trialReportPoExts, "userId");
        userInDTO.setUserIds(userIds);
        List<SocialUUserVo> userVoList = userInfoRemoteService.getUserInfo(userInDTO, SystemContext.getCompanyId());
        if (Collections3.isEmpty(userVoList)) {
            logger.warn("userInfoRemoteService.getUserInfo result is empty,userInDTO:{}", userInDTO);
            return pageResult;
        }
        // Users are keyed by id; a report whose user is missing gets a null user.
        final Map<Long, SocialUUserVo> userMap = Collections3.extractToMap(userVoList, "id");
        for (TrialReportPOExt trialReportPoExt : trialReportPoExts) {
            trialReportPoExt.setSocialUUserVo(userMap.get(trialReportPoExt.getUserId()));
        }
        pageResult.setListObj(trialReportPoExts);
        return pageResult;
    }

    @Override
    public TrialReportPOExt queryReporDetail(TrialReportVO inputVO) {
        // The id is required (error 020022), and a missing report throws 020042.
        if(null==inputVO||null==inputVO.getId()){
            throw OdyExceptionFactory.businessException("020022");
        }
        TrialReportPOExt trialReportPoExt = null;
        trialReportPoExt = trialReportReadDAO.queryReportDetail(inputVO);
        if (null == trialReportPoExt) {
            logger.warn("根据id查询试用报告失败,inputVO:{}", JSON.toJSONString(inputVO));
            throw OdyExceptionFactory.businessException("020042");
        }
        // The single user is fetched as page 1 of size 1. If none is found, the report is returned
        // without user, price, picture or category.
        UserInDTO userInDTO = new UserInDTO();
        List<Long> userIds = Lists.newArrayList();
        userIds = Lists.newArrayList(trialReportPoExt.getUserId());
        userInDTO.setUserIds(userIds);
        userInDTO.setCurrentPage(1);
        userInDTO.setItemsPerPage(userIds.size());
        List<SocialUUserVo> userVoList = userInfoRemoteService.getUserInfo(userInDTO, SystemContext.getCompanyId());
        if (Collections3.isEmpty(userVoList)) {
            logger.warn("userInfoRemoteService.getUserInfo result is empty,userInDTO:{}", userInDTO);
            return trialReportPoExt;
        }
        trialReportPoExt.setSocialUUserVo(userVoList.get(0));

        // This list is built from the original mpId, so the category lookup below uses it even if
        // the mpId is replaced further down.
        List<Long> mpIds = Lists.newArrayList(trialReportPoExt.getMpId());
        // Price is the first entry's sale price with tax, looked up under the report's channel
        // code.
        List<MerchantProductPriceChannelVO> productPrice = merchantProductRemoteService.getBatchMerchantProductPrice(mpIds, trialReportPoExt.getChannelCode(), null);
        if(Collections3.isNotEmpty(productPrice)){
            trialReportPoExt.setPrice(productPrice.get(0).getSalePriceWithTax());
        }
        List<MerchantProductListMerchantProductByPageResponse> productSimpleInfo = merchantProductRemoteService.getMerchantProductInfo(mpIds, null, null, null, trialReportPoExt.getChannelCode());
        if (CollectionUtils.isNotEmpty(productSimpleInfo)) {
            MerchantProductListMerchantProductByPageResponse product = productSimpleInfo.get(0);
            // When typeOfProduct is 2, the report's mpId is replaced with the product's parentId.
            if (Integer.valueOf(2).equals(product.getTypeOfProduct())) {
                trialReportPoExt.setMpId(product.getParentId());
            }
            trialReportPoExt.setPic(product.getMainPictureUrl());
        }
        // A blank picture falls back to the OSC default. A failure there is logged and the picture
        // stays blank instead of the call failing.
        if(StringUtils.isBlank(trialReportPoExt.getPic())){
            try {
                trialReportPoExt.setPic(oscRemoteService.getDefaultProductPicUrl());
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                logger.error(SocialErrorCode.OSC_SOA_GET_DEFAULT_PRODUCT_PICS_ERROR.getMsg(), e);
            }
        }
        // The category is taken from the first store product entry, if any.
        List<MerchantProductListMerchantProductByPageResponse> merchantProductListByPageOutDtos = productRemoteService.queryStoreProductList(mpIds);
        if (Collections3.isNotEmpty(merchantProductListByPageOutDtos)) {
            trialReportPoExt.setCategoryId(merchantProductListByPageOutDtos.get(0).getCategoryId());
        }
        return trialReportPoExt;
    }

    /**
     * 前端页面-分页查询试用报告
     *
     * @param trialReportVO
     * @return
     */
    @Override
    public PageResult<TrialReportPOExt> getFrontReportList(TrialReportVO trialReportVO) {
        PageResult<TrialReportPOExt> pageResult = new PageResult<>();
        // The count uses a copy of the VO, but the list call below sets paging fields on the
        // caller's VO.
        Integer totalCount = queryFrontReportCount(trialReportVO);
        if (null == totalCount || totalCount <= 0) {
            logger.warn("TrialReportReadManageImpl.getReportList queryReporCount is empty");
            return pageResult;
        }
        pageResult.setTotal(totalCount);
        List<TrialReportPOExt> trialReportPoExts = queryFrontTrialReportList(trialReportVO);
        if (Collections3.isEmpty(trialReportPoExts)) {
            logger.warn("TrialReportReadManageImpl.getReportList queryTrialReportList is empty");
            return pageResult;
        }
        List<Long> mpIds = Collections3.extractToList(trialReportPoExts, "mpId");
        // Products are looked up under the current domain's channel code and keyed by id for the
        // picture lookup.
        List<MerchantProductListMerchantProductByPageResponse> productSimpleInfo = merchantProductRemoteService.getMerchantProductInfo(mpIds, null, null, null, DomainContainer.getChannelCode());
        Map<Long, MerchantProductListMerchantProductByPageResponse> productBaseDtoMap = Maps.newHashMap();
        if (Collections3.isNotEmpty(productSimpleInfo)) {
            productBaseDtoMap = Collections3.extractToMap(productSimpleInfo, "id");
        }
        UserInDTO userInDTO = new UserInDTO();
        List<Long> userIds = Collections3.extractToList(trialReportPoExts, "userId");
        userInDTO.setUserIds(userIds);
        List<SocialUUserVo> userVoList = userInfoRemoteService.getUserInfo(userInDTO, SystemContext.getCompanyId());
        // No users found gives a page with its total but no rows.
        if (Collections3.isEmpty(userVoList)) {
            logger.warn("userInfoRemoteService.getUserInfo result is empty,userInDTO:{}", userInDTO);
            return pageResult;
        }
        final Map<Long, SocialUUserVo> userMap = Collections3.extractToMap(userVoList, "id");
        for (TrialReportPOExt trialReportPoExt : trialReportPoExts) {
            // Mobile and user are both taken from the user keyed by the report's userId.
            trialReportPoExt.setMobile(userMap.get(trialReportPoExt.getUserId()).getMobile());
            trialReportPoExt.setSocialUUserVo(userMap.get(trialReportPoExt.getUserId()));
            // Pictures are set only when product info came back. A report whose product is missing
            // or has an empty main picture gets the default picture, fetched from OSC for each
            // such report.
            if (!Collections3.isEmpty(productBaseDtoMap)) {
                if (null != productBaseDtoMap.get(trialReportPoExt.getMpId()) && StringUtils.isNotEmpty(productBaseDtoMap.get(trialReportPoExt.getMpId()).getMainPictureUrl())) {
                    trialReportPoExt.setPic(productBaseDtoMap.get(trialReportPoExt.getMpId()).getMainPictureUrl());
                } else {
                    trialReportPoExt.setPic(oscRemoteService.getDefaultProductPicUrl());
                }

            }
        }
        pageResult.setListObj(trialReportPoExts);
        return pageResult;
    }

    /**
     * 前端页面-查询试用报告列表
     *
     * @param trialReportVO
     * @return
     */
    @Override
    public List<TrialReportPOExt> queryFrontTrialReportList(TrialReportVO trialReportVO) {
        if (null == trialReportVO) {
            logger.warn("TrialReportReadManageImpl.queryFrontTrialReportList param is null");
            return Lists.newArrayList();
        }
        List<TrialReportPOExt> reportList = Lists.newArrayList();
        // Unlike the back-office list, paging is written onto the caller's VO, from pageNum and
        // pageSize.
        trialReportVO.setStartNum(SocialPageInputVo.getStartItem(trialReportVO.getPageNum(), trialReportVO.getPageSize()));
        trialReportVO.setLimitNum(trialReportVO.getPageSize());
        reportList = trialReportReadDAO.queryFrontTrialReportList(trialReportVO);
        if (Collections3.isEmpty(reportList)) {
            logger.warn("TrialReportReadManageImpl.queryTrialReportList result is empty");
            return Lists.newArrayList();
        }
        return reportList;
    }

    /**
     * 前端页面-查询试用报告总数
     *
     * @param trialReportVO
     * @return
     */
    private Integer queryFrontReportCount(TrialReportVO trialReportVO) {
        // A null input counts as 0; otherwise a copy is passed to the DAO's front count query.
        if (null == trialReportVO) {
            logger.warn("TrialApplicedReadManageImpl.queryReporCount params is null");
            return 0;
        }
        TrialReportVO input = new TrialReportVO();
        BeanMapper.copy(trialReportVO, input);
        return trialReportReadDAO.queryFrontTrialReporCount(input);
    }


    @Override
    public List<TrialReportPO> queryUnsubmittedReport(TrialReportVO trialReportVO) {
        // The VO goes straight to the DAO, with no null check or paging applied here.
        List<TrialReportPO> reportLists;
        reportLists = trialReportReadDAO.queryUnsubmittedReport(trialReportVO);
        return reportLists;
    }
}

/*
 * Read side of trial applications, combining the application DAO with remote user, product,
 * promotion and storage services. The front listing counts matching rows first and then loads one
 * page. It decorates each row with the product picture and sale price and, for audit-passed
 * requests, the row's trial report. The merchant listing limits rows to the logged-in user's
 * authorized merchants, can filter by mobile number, and attaches user info instead. Other methods
 * answer single questions: how many applications match, whether a user may still apply, whether
 * the user meets the activity's scope and member rules, and whether the activity's end time has
 * passed. Several methods take the company ID and channel code from the request's context holders.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.cache.BaseProxy;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.exception.SocialErrorCode;
import com.calvatro.social.business.mybatis.read.dao.trial.TrialActivityReadDAO;
import com.calvatro.social.business.mybatis.read.dao.trial.TrialApplicedReadDAO;
import com.calvatro.social.business.read.manage.TrialApplicedReadManage;
import com.calvatro.social.business.read.manage.TrialReportReadManage;
import com.calvatro.social.business.remote.IOscRemoteService;
import com.calvatro.social.business.remote.MerchantProductRemoteService;
import com.calvatro.social.business.remote.SocialPromotionRemoteService;
import com.calvatro.social.business.remote.UserInfoRemoteService;
import com.calvatro.social.business.utils.CacheUtil;
import com.calvatro.social.cache.CacheTimeEnum;
import com.calvatro.social.cache.GlobalCacheKeyUtils;
import com.calvatro.social.model.UserInDTO;
import com.calvatro.social.model.constants.FrontModule;
import com.calvatro.social.model.dto.trial.TrialApplicedDTO;
import com.calvatro.social.model.enums.TrialApplicedStatusEnum;
import com.calvatro.social.model.po.TrialActivityPO;
import com.calvatro.social.model.po.TrialApplicedPO;
import com.calvatro.social.model.po.ext.TrialApplicedPOExt;
import com.calvatro.social.model.po.ext.TrialReportPOExt;
import com.calvatro.social.model.remote.other.dto.MemberInfoOutputDTO;
import com.calvatro.social.model.remote.other.dto.MktThemeConfigPlainDto;
import com.calvatro.social.model.remote.product.MerchantProductPriceChannelVO;
import com.calvatro.social.model.remote.promotion.dto.result.PromotionResultDTO;
import com.calvatro.social.model.remote.user.UserIdentityInfoOutputDTO;
import com.calvatro.social.model.vo.input.SocialPageInputVo;
import com.calvatro.social.model.vo.remote.SocialUUserVo;
import com.calvatro.social.model.vo.trial.TrialApplicedCountVO;
import com.calvatro.social.model.vo.trial.TrialApplicedVO;
import com.calvatro.social.model.vo.trial.TrialReportVO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.AuthMerchantDTO;
import com.calvatro.user.client.model.dto.UserInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.sf.cglib.beans.BeanCopier;

import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @功能描述：试用申请领域<br/>
 */
@Service("trialApplicedReadManage")
public class TrialApplicedReadManageImpl implements TrialApplicedReadManage {

    private Logger logger = LoggerFactory.getLogger(TrialApplicedReadManageImpl.class);

    @Autowired
    private TrialApplicedReadDAO trialApplicedReadDAO;
    @Autowired
    private UserInfoRemoteService userInfoRemoteService;
    @Autowired
    private TrialReportReadManage trialReportReadManage;
    @Autowired
    private SocialPromotionRemoteService socialPromotionRemoteService;
    @Autowired
    private TrialActivityReadDAO trialActivityReadDAO;
    @Autowired
    private MerchantProductRemoteService merchantProductRemoteService;
    /**
     * Used only to fetch a fallback picture when a product has no usable main picture.
     */
    @Autowired
    private IOscRemoteService oscRemoteService;


    /**
     * Returns an empty PageResult, with no total and no list, when the parameters fail checkParam
     * or the count is zero or null.
     */
    @Override
    public PageResult<TrialApplicedPOExt> queryTrialApplicedList(UserInfo user, TrialApplicedDTO trialApplicedDTO) {
        PageResult<TrialApplicedPOExt> result = new PageResult<>();
        // checkParam receives the user's ID, or null when there is no user; an invalid request
        // yields an empty result rather than an exception.
        if (!trialApplicedDTO.checkParam(user == null ? null : user.getUserId())) {
            logger.warn("TrialApplicedReadManageImpl.queryTrialApplicedList param is null");
            return result;
        }
        List<TrialApplicedPOExt> trialApplicedPOList = Lists.newArrayList();
        TrialApplicedVO trialApplicedVO = new TrialApplicedVO();
        // Copies properties with the same name and type from the DTO into the query VO; with no
        // converter, properties whose types differ are left unset.
        BeanCopier copier = BeanCopier.create(TrialApplicedDTO.class, TrialApplicedVO.class, false);
        copier.copy(trialApplicedDTO, trialApplicedVO, null);
        // Channel and company are set after the copy, so the context values replace anything
        // copied from the DTO.
        trialApplicedVO.setChannelCode(DomainContainer.getChannelCode());
        trialApplicedVO.setCompanyId(SystemContext.getCompanyId());
        // The count runs first; a zero or null count skips the page query and every remote call.
        Integer totalCount = trialApplicedReadDAO.queryTrialApplicedListCount(trialApplicedVO);
        if (totalCount != null && totalCount > 0) {
            // The offset is derived from the DTO's pageNum and pageSize; the merchant listing
            // reads pageNo instead.
            trialApplicedVO.setStartNum(SocialPageInputVo.getStartItem(trialApplicedDTO.getPageNum(),
                    trialApplicedDTO.getPageSize()));
            trialApplicedVO.setLimitNum(trialApplicedDTO.getPageSize());
            List<TrialApplicedPOExt> trialApplicedPOExtList = trialApplicedReadDAO.queryTrialApplicedList(trialApplicedVO);
            // An empty page returns here before the total is set, even though the count was
            // positive.
            if (Collections3.isEmpty(trialApplicedPOExtList)) {
                logger.warn("TrialApplicedReadManageImpl.queryTrialApplicedList queryTrialApplicedList is empty");
                return result;
            }
            // From here on the total is set, so the early returns below yield a total with no
            // list.
            result.setTotal(totalCount);
            // Each row's mpId is collected by property name; these IDs drive both the product info
            // and the price lookups.
            List<Long> mpIds = Collections3.extractToList(trialApplicedPOExtList, "mpId");
            //查询出商品信息
            List<MerchantProductListMerchantProductByPageResponse> productSimpleInfo = merchantProductRemoteService.getMerchantProductInfo(mpIds,
                    null, null, null,DomainContainer.getChannelCode());

            // If no product info comes back, the whole page is dropped, not just the pictures.
            if (Collections3.isEmpty(productSimpleInfo)) {
                logger.warn("productSimpleInfo is empty");
                return result;
            }

            // Keyed by the product's id property, which is matched against each row's mpId in the
            // loop.
            Map<Long, MerchantProductListMerchantProductByPageResponse> productInfoMap = Collections3.extractToMap(productSimpleInfo, "id");
            List<MerchantProductPriceChannelVO> productPrice = merchantProductRemoteService.getBatchMerchantProductPrice(mpIds, DomainContainer.getChannelCode(), null);
            // A missing price list likewise returns the result without any rows.
            if (Collections3.isEmpty(productPrice)) {
                logger.warn("productPrice is empty");
                return result;
            }
            Map<Long, MerchantProductPriceChannelVO> productPriceMap = Collections3.extractToMap(productPrice, "id");

            // Stays empty unless the requested status is audit-passed, and an empty map turns off
            // report attaching in the loop.
            Map<Long, TrialReportPOExt> reportPOExtMap = Maps.newHashMap();
            if (TrialApplicedStatusEnum.AUDIT_PASSED.getStatus().equals(trialApplicedDTO.getStatus())) {
                //如果是审核通过，则获取试用报告信息
                List<Long> applicedIds = Collections3.extractToList(trialApplicedPOExtList, "id");
                TrialReportVO trialReportVO = new TrialReportVO();
                trialReportVO.setTrialApplicedIds(applicedIds);
                // One batch query fetches the reports for every application ID on the page.
                List<TrialReportPOExt> trialReportPOExtList = trialReportReadManage.queryFrontTrialReportList(trialReportVO);
                if (Collections3.isNotEmpty(trialReportPOExtList)) {
                    // Keyed by trialApplicedId so that each row can look up its report by its own
                    // ID.
                    reportPOExtMap = Collections3.extractToMap(trialReportPOExtList, "trialApplicedId");
                }
            }

            for (TrialApplicedPOExt trialApplicedPO : trialApplicedPOExtList) {
                //审核通过时添加试用报告
                if (!Collections3.isEmpty(reportPOExtMap)) {
                    // A row with no matching report is given null.
                    trialApplicedPO.setTrialReportPO(reportPOExtMap.get(trialApplicedPO.getId()));
                }
                //组装商品图片
                if (productInfoMap.get(trialApplicedPO.getMpId()) != null && StringUtils.isNotBlank(productInfoMap.get(trialApplicedPO.getMpId()).getMainPictureUrl())) {
                    trialApplicedPO.setPicUrl(productInfoMap.get(trialApplicedPO.getMpId()).getMainPictureUrl());
                } else {
                    // A failure fetching the default picture is logged and the loop goes on, so
                    // one failure does not abort the page.
                    try {
                        trialApplicedPO.setPicUrl(oscRemoteService.getDefaultProductPicUrl());
                    } catch (Exception e) {
                        OdyExceptionFactory.log(e);
                        logger.error(SocialErrorCode.OSC_SOA_GET_DEFAULT_PRODUCT_PICS_ERROR.getMsg(), e);
                    }
                }
                //组装价格
                if (productPriceMap.get(trialApplicedPO.getMpId()) != null) {
                    trialApplicedPO.setPrice(productPriceMap.get(trialApplicedPO.getMpId()).getSalePriceWithTax());
                }
                trialApplicedPOList.add(trialApplicedPO);
            }
            result.setListObj(trialApplicedPOList);
            return result;
        }
        logger.warn("TrialApplicedReadManageImpl.queryTrialApplicedList queryTrialApplicedListCount is empty");
        return result;
    }

    /**
     * Counts with the caller's VO as given; unlike the batch version, it does not fill in the
     * company ID. A null VO yields 0.
     */
    @Override
    public Integer queryApplicedCount(TrialApplicedVO trialApplicedVO) {
        Integer result = 0;
        if (null == trialApplicedVO) {
            logger.error("TrialApplicedReadManageImpl.queryApplicedCount param is null");
            return result;
        }
        result = trialApplicedReadDAO.queryTrialApplicedListCount(trialApplicedVO);
        return result;
    }

    /**
     * Forces the company ID from context, then returns the count rows from one DAO call; a null VO
     * gives an empty list.
     */
    @Override
    public List<TrialApplicedCountVO> queryApplicedCountBatch(TrialApplicedVO trialApplicedVO) {
        List<TrialApplicedCountVO> result = Lists.newArrayList();
        if (trialApplicedVO == null) {
            logger.error("TrialApplicedReadManageImpl.queryApplicedCount param is null");
            return result;
        }
        trialApplicedVO.setCompanyId(SystemContext.getCompanyId());
        result = trialApplicedReadDAO.queryTrialApplicedCountBatch(trialApplicedVO);
        // The empty check only adds a warning; both paths return the DAO result.
        if (Collections3.isEmpty(result)) {
            logger.warn("TrialApplicedReadManageImpl.queryApplicedCountBatch result is empty,trialApplicedVO{}", trialApplicedVO);
            return result;
        }
        return result;
    }

    /**
     * A user may apply only when no existing application matches the activity, product and user.
     * For example, a DAO count of 0 gives true and a count of 1 gives false. A missing user, user
     * ID, activity ID or product ID gives false without a query.
     */
    @Override
    public Boolean queryCanAppliced(UserInfo user, TrialApplicedVO trialApplicedVO) {
        if (user != null && user.getUserId() != null && trialApplicedVO != null && trialApplicedVO.getActivityId() != null && trialApplicedVO.getMpId() != null) {
            TrialApplicedDTO applicedDTO = new TrialApplicedDTO();
            applicedDTO.setActivityId(trialApplicedVO.getActivityId());
            applicedDTO.setMpId(trialApplicedVO.getMpId());
            applicedDTO.setUserId(user.getUserId());
            Long count = trialApplicedReadDAO.queryCanAppliced(applicedDTO);
            if (count == 0) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else {
            return Boolean.FALSE;
        }
    }

    /**
     * Returns the user's profile from the cache when present; otherwise it loads the profile from
     * the user service and caches it for the short cache period.
     */
    @Override
    public SocialUUserVo getMyInfo(UserInfo user) {
        //通过缓存获取我的信息
        SocialUUserVo userVo;
        LinkedHashMap params = new LinkedHashMap();
        //缓存键按用户区分
        params.put("userId", user == null ? null : user.getUserId());
        String productKey = GlobalCacheKeyUtils.getCacheKey(FrontModule.SOCIAL, "getMyInfo_", params);
        BaseProxy cacheProxy = CacheUtil.getCache();
        // The assignment inside the condition both reads the cache and keeps a hit for the return.
        if (null == (userVo = (SocialUUserVo) cacheProxy.get(productKey))) {
            UserInDTO userInDTO = new UserInDTO();
            ArrayList<Long> userIds = Lists.newArrayList(user.getUserId());
            userInDTO.setUserIds(userIds);
            List<SocialUUserVo> userVoList = userInfoRemoteService.getUserInfo(userInDTO, SystemContext.getCompanyId());
            if (Collections3.isEmpty(userVoList)) {
                logger.error("TrialApplicedReadManageImpl.getMyInfo result is empty");
                // An empty lookup throws business error 020039, and nothing is cached.
                throw OdyExceptionFactory.businessException("020039");
            }
            // Only the first returned user is used and cached.
            userVo = userVoList.get(0);
            cacheProxy.put(productKey, userVo, CacheTimeEnum.SHORT.getMinutes());
        }
        return userVo;
    }


    /**
     * @功能描述：判断用户是否满足活动规则<br/>
     */
    @Override
    public Boolean queryUserAccordActivityRule(UserInfo user, TrialApplicedVO trialApplicedVO) throws BusinessException {
        //1、参数校验
        if (null == user || null == trialApplicedVO || null == trialApplicedVO.getActivityId()) {
            // A missing user, VO or activity ID throws business error 020022 rather than returning
            // false.
            logger.error("TrialApplicedReadManageImpl.queryUserAccordActivityRule params is null");
            throw OdyExceptionFactory.businessException("020022");
        }
        //2、查询活动详细
        ArrayList<Long> list = Lists.newArrayList(trialApplicedVO.getActivityId());
        // The single activity's promotion rules supply the user scopes, member types and member
        // levels checked below; a null result throws 020040.
        MktThemeConfigPlainDto mktThemeConfigPlainDto = socialPromotionRemoteService.queryPromotionRules(list);
        if (null == mktThemeConfigPlainDto) {
            logger.error("TrialApplicedReadManageImpl.queryUserAccordActivityRule queryPromotionRules is error");
            throw OdyExceptionFactory.businessException("020040");
        }
        //3、用户信息
        UserIdentityInfoOutputDTO userIdentity = userInfoRemoteService.getUserIdentity(user.getUserId());
        // A missing identity throws 020020, while missing user info inside an existing identity
        // only makes the result false.
        if (null == userIdentity) {
            logger.error("TrialApplicedReadManageImpl.queryUserAccordActivityRule getUserIdentity is error");
            throw OdyExceptionFactory.businessException("020020");
        }
        //4.会员信息
        MemberInfoOutputDTO memberInfo = userIdentity.getMemberInfo();

        //5、规则判断
        if (null != userIdentity.getUserInfo()) {
            // New members map to scope code 1 and all others to 2; for example, a new member
            // passes the scope test when the activity's user scopes contain 1.
            Integer isNewMember = null;
            if (userIdentity.getUserInfo().isNewMember()) {
                isNewMember = 1;
            } else {
                isNewMember = 2;
            }
            //判断是否为新手
            if (mktThemeConfigPlainDto.getUserScopes().contains(isNewMember) && null != memberInfo&& mktThemeConfigPlainDto.getMemberTypes() != null) {
                // A member without a type or a level code is rejected outright.
                if(memberInfo.getMemberType()==null||memberInfo.getMemberLevelCode()==null){
                    return false;
                }
                // Both tests must pass. The member type is compared as a string, so type 3 must
                // appear as "3" in the configured types, and the level code must be among the
                // configured levels.
                if (mktThemeConfigPlainDto.getMemberTypes().contains(memberInfo.getMemberType().toString())
                        && mktThemeConfigPlainDto.getMemberLevels().contains(memberInfo.getMemberLevelCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns false once the end time has passed and true while it has not. Local activity rows
     * matching activity, product and company are checked first; the promotion service is asked
     * only when none match.
     */
    @Override
    public Boolean checkActivityIsEnd(TrialApplicedVO trialApplicedVO) throws BusinessException, SQLException {
        TrialActivityPO inputActivityPo = new TrialActivityPO();
        inputActivityPo.setActivityId(trialApplicedVO.getActivityId());
        inputActivityPo.setMpId(trialApplicedVO.getMpId());
        inputActivityPo.setCompanyId(SystemContext.getCompanyId());
        List<TrialActivityPO> trialActivityPoList = trialActivityReadDAO.queryActivityList(inputActivityPo);
        if (Collections3.isNotEmpty(trialActivityPoList)) {
            // Only the first matching row's end time is compared with the current time.
            if (trialActivityPoList.get(0).getEndTime().getTime() < System.currentTimeMillis()) {
                return false;
            }
        } else {
            // The fallback lookup uses only the activity ID and company, not the product ID.
            TrialActivityPO input = new TrialActivityPO();
            input.setActivityId(trialApplicedVO.getActivityId());
            input.setCompanyId(SystemContext.getCompanyId());
            PromotionResultDTO trialActivityDetail = socialPromotionRemoteService.getTrialActivityDetail(input);
            if (null == trialActivityDetail) {
                logger.error("TrialActivityReadManageImpl queryActivityDetail  getTrialActivityDetail is empty，活动不存在");
                // An activity found in neither place throws business error 020038.
                throw OdyExceptionFactory.businessException("020038");
            }
            if (trialActivityDetail.getEndTime().getTime() < System.currentTimeMillis()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Logs the arguments as JSON, then passes both unchanged to the DAO and returns its list.
     */
    @Override
    public List<TrialApplicedPO> queryTrialApplicedByActivityAndMpId(TrialApplicedCountVO trialApplicedCountVO, Integer num) {
        logger.info("params is trialApplicedCountVO:{},num:{}", JSON.toJSONString(trialApplicedCountVO), num);
        List<TrialApplicedPO> trialApplicedPos = Lists.newArrayList();
        trialApplicedPos = trialApplicedReadDAO.queryTrialApplicedByActivityAndMpId(trialApplicedCountVO, num);
        return trialApplicedPos;
    }

    /**
     * Runs the list query with no paging setup or decoration of its own; the company ID comes from
     * context only when the caller left it null.
     */
    @Override
    public List<TrialApplicedPOExt> queryTrialAppliced(TrialApplicedVO trialApplicedVO) {
        if (null == trialApplicedVO.getCompanyId()) {
            trialApplicedVO.setCompanyId(SystemContext.getCompanyId());
        }
        List<TrialApplicedPOExt> trialApplicedPoExts;
        trialApplicedPoExts = trialApplicedReadDAO.queryTrialApplicedList(trialApplicedVO);
        return trialApplicedPoExts;
    }

    /**
     * Listing for a logged-in merchant user. It applies the same parameter check as the front
     * listing, limits rows to the user's authorized merchants, can filter by mobile number, and
     * attaches user info instead of product data.
     */
    @Override
    public PageResult<TrialApplicedPOExt> getTrialApplicedList(UserInfo user, TrialApplicedDTO trialApplicedDTO) {
        PageResult<TrialApplicedPOExt> result = new PageResult<>();
        if (!trialApplicedDTO.checkParam(user == null ? null : user.getUserId())) {
            logger.warn("TrialApplicedReadManageImpl.queryTrialApplicedList param is null");
            return result;
        }
        TrialApplicedVO trialApplicedVO = new TrialApplicedVO();
        // Merchant IDs come from the logged-in user's authorized merchants; with none, the result
        // is empty.
        List<AuthMerchantDTO> authMerchantDTOS = UserContainer.getMerchantInfo().getAuthMerchantList();
        if (Collections3.isEmpty(authMerchantDTOS)) {
            logger.warn("当前用户没有支持的商家,user:{}", JSON.toJSONString(user));
            return result;
        }
        trialApplicedVO.setMerchantIds(authMerchantDTOS.stream().map(AuthMerchantDTO::getMerchantId).collect(Collectors.toList()));
        List<TrialApplicedPOExt> result1 = Lists.newArrayList();
        // These values are set before the DTO is copied in, the reverse of the order in the front
        // listing.
        trialApplicedVO.setCompanyId(SystemContext.getCompanyId());
        List<TrialApplicedPOExt> trialApplicedPoExts = Lists.newArrayList();
        BeanCopier copier = BeanCopier.create(TrialApplicedDTO.class, TrialApplicedVO.class, false);
        copier.copy(trialApplicedDTO, trialApplicedVO, null);
        // A mobile filter is turned into a user ID through the user service, asking for the first
        // page of up to 100 users. Only the first match is used, and no match throws business
        // error 020041.
        if (StringUtils.isNotEmpty(trialApplicedVO.getMobile())) {
            UserInDTO userInDTO = new UserInDTO();
            userInDTO.setMobile(trialApplicedVO.getMobile());
            userInDTO.setItemsPerPage(100);
            userInDTO.setCurrentPage(1);
            List<SocialUUserVo> userVoList = userInfoRemoteService.getUserInfo(userInDTO, SystemContext.getCompanyId());
            if (Collections3.isNotEmpty(userVoList)) {
                trialApplicedVO.setUserId(userVoList.get(0).getId());
            } else {
                throw OdyExceptionFactory.businessException("020041");
            }
        }
        // Here the total is set before the page query, so the early returns below carry a total
        // with no list.
        Integer totalCount = trialApplicedReadDAO.queryTrialApplicedListCount(trialApplicedVO);
        if (totalCount != null && totalCount > 0) {
            result.setTotal(totalCount);
            // Paging reads pageNo, whereas the front listing reads pageNum.
            trialApplicedVO.setStartNum(SocialPageInputVo.getStartItem(trialApplicedDTO.getPageNo(),
                    trialApplicedDTO.getPageSize()));
            trialApplicedVO.setLimitNum(trialApplicedDTO.getPageSize());
            trialApplicedPoExts = trialApplicedReadDAO.queryTrialApplicedList(trialApplicedVO);
            if (Collections3.isEmpty(trialApplicedPoExts)) {
                logger.warn("TrialApplicedReadManageImpl.queryTrialApplicedList trialApplicedPOExts is empty");
                return result;
            }
            UserInDTO userInDTO = new UserInDTO();
            // User IDs from the page feed one batch lookup, whose results are then keyed by each
            // user's id.
            List<Long> userIds = Collections3.extractToList(trialApplicedPoExts, "userId");
            userInDTO.setUserIds(userIds);
            List<SocialUUserVo> userVoList = userInfoRemoteService.getUserInfo(userInDTO, SystemContext.getCompanyId());
            //如果为空，则直接返回
            if (Collections3.isEmpty(userVoList)) {
                logger.warn("userInfoRemoteService.getUserInfo result is empty,userInDTO:{}", userInDTO);
                return result;
            }
            Map<Long, SocialUUserVo> userMap = Collections3.extractToMap(userVoList, "id");
            for (TrialApplicedPOExt applicedPo : trialApplicedPoExts) {
                // A row whose user is missing from the lookup gets null user info.
                applicedPo.setSocialUUserVo(userMap.get(applicedPo.getUserId()));
                result1.add(applicedPo);
            }
            result.setListObj(result1);
            return result;
        }
        logger.warn("TrialApplicedReadManageImpl.queryTrialApplicedList queryTrialApplicedListCount is empty");
        return result;
    }

    @Override
    public TrialApplicedPO getById(Long id) {
        return trialApplicedReadDAO.selectByPrimaryKey(id);
    }
}

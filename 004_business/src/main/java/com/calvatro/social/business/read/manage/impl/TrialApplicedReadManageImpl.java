/*
 * Serves read-only queries over trial applications. It builds a paged front-end list enriched with
 * product pictures, prices and trial reports, and a paged back-office list limited to the
 * merchants the current user may manage, enriched with user profiles. It also answers counts and
 * eligibility questions: whether a user has already applied, whether the user matches the
 * activity's user scope and member rules, and whether the activity's end time has passed. Every
 * query goes to the DAOs or remote services, and most are scoped to the tenant from
 * SystemContext.getCompanyId(). The channel comes from DomainContainer. The class keeps no state
 * of its own beyond its injected collaborators, apart from the short-lived cache used by
 * getMyInfo.
 */
package com.calvatro.social.business.read.manage.impl;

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
 * Registered under an explicit bean name, so wiring by name depends on this string.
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

    @Autowired
    private IOscRemoteService oscRemoteService;

    /**
     * Runs the count query first and fetches a page only when the count is positive, then joins
     * product info, prices and, for the audit-passed filter, trial reports onto each row. Several
     * early exits return a PageResult with no list, and some of them return after the total has
     * already been set.
     */
    @Override
    public PageResult<TrialApplicedPOExt> queryTrialApplicedList(UserInfo user, TrialApplicedDTO applicedDTO) {
        PageResult<TrialApplicedPOExt> pageResult = new PageResult<>();
        // The current user id, or null when there is no user, is handed to the DTO's own check;
        // when that fails an empty PageResult is returned without touching the DAO.
        if (!applicedDTO.checkParam(null != user ? user.getUserId() : null)) {
            logger.warn("TrialApplicedReadManageImpl.queryTrialApplicedList param is null");
            return pageResult;
        }
        List<TrialApplicedPOExt> result = Lists.newArrayList();
        TrialApplicedVO trialApplicedVO = new TrialApplicedVO();
        // With useConverter false, BeanCopier copies only properties that share both name and type
        // between the DTO and the VO. The fields set on the VO after this call therefore override
        // anything copied.
        BeanCopier bc= BeanCopier.create(TrialApplicedDTO.class,TrialApplicedVO.class,false);
        bc.copy(applicedDTO,trialApplicedVO,null);
        trialApplicedVO.setChannelCode(DomainContainer.getChannelCode());
        trialApplicedVO.setCompanyId(SystemContext.getCompanyId());
        Integer totalCount = trialApplicedReadDAO.queryTrialApplicedListCount(trialApplicedVO);
        if (totalCount != null && totalCount > 0) {
            // Paging is applied only after the count is known. The page number comes from
            // getPageNum here, while the back-office list uses getPageNo.
            trialApplicedVO.setStartNum(SocialPageInputVo.getStartItem(applicedDTO.getPageNum(), applicedDTO.getPageSize()));
            trialApplicedVO.setLimitNum(applicedDTO.getPageSize());
            List<TrialApplicedPOExt> trialApplicedPoExts = trialApplicedReadDAO.queryTrialApplicedList(trialApplicedVO);
            if (Collections3.isEmpty(trialApplicedPoExts)) {
                logger.warn("TrialApplicedReadManageImpl.queryTrialApplicedList queryTrialApplicedList is empty");
                return pageResult;
            }
            // The total is set only after the page itself is non-empty. A positive count followed
            // by an empty page therefore returns total zero.
            pageResult.setTotal(totalCount);
            //查询商品图片
            List<Long> mpIds = Collections3.extractToList(trialApplicedPoExts, "mpId");
            //查询商品标品信息
            List<MerchantProductListMerchantProductByPageResponse> productSimpleInfo = merchantProductRemoteService.getMerchantProductInfo(mpIds, null, null, null, DomainContainer.getChannelCode());
            // Missing product info aborts the whole page: the result keeps its total but has no
            // list, even though the application rows were found.
            if (Collections3.isEmpty(productSimpleInfo)) {
                logger.warn("productSimpleInfo is empty");
                return pageResult;
            }
            // The map is keyed by the product's "id" property and is looked up with each
            // application's mpId.
            Map<Long, MerchantProductListMerchantProductByPageResponse> productInfoMap = Collections3.extractToMap(productSimpleInfo, "id");
            //查询商品价格
            List<MerchantProductPriceChannelVO> productPrice = merchantProductRemoteService.getBatchMerchantProductPrice(mpIds,DomainContainer.getChannelCode(),null);
            if (Collections3.isEmpty(productPrice)) {
                logger.warn("productPrice is empty");
                return pageResult;
            }
            // Prices are likewise keyed by "id" and matched to mpId. An empty price response
            // aborts the page in the same way as missing product info.
            Map<Long, MerchantProductPriceChannelVO> productPriceMap = Collections3.extractToMap(productPrice, "id");
            //查询试用报告
            Map<Long, TrialReportPOExt> reportPOExtMap = Maps.newHashMap();
            // Reports are loaded only when the caller filters on AUDIT_PASSED. For any other
            // status the map stays empty, and the loop never calls setTrialReportPO.
            if (TrialApplicedStatusEnum.AUDIT_PASSED.getStatus().equals(applicedDTO.getStatus())) {
                List<Long> applicedIds = Collections3.extractToList(trialApplicedPoExts, "id");
                TrialReportVO trialReportVO = new TrialReportVO();
                trialReportVO.setTrialApplicedIds(applicedIds);
                List<TrialReportPOExt> trialReportPoExts = trialReportReadManage.queryFrontTrialReportList(trialReportVO);
                if (Collections3.isNotEmpty(trialReportPoExts)) {
                    // Reports are keyed by trialApplicedId, which is matched against each
                    // application's id in the loop below.
                    reportPOExtMap = Collections3.extractToMap(trialReportPoExts, "trialApplicedId");
                }
            }
            for (TrialApplicedPOExt trialApplicedPo : trialApplicedPoExts) {
                if (!Collections3.isEmpty(reportPOExtMap)) {
                    //设置试用报告
                    trialApplicedPo.setTrialReportPO(reportPOExtMap.get(trialApplicedPo.getId()));
                }
                //设置图片
                if (null != productInfoMap.get(trialApplicedPo.getMpId()) && StringUtils.isNotBlank(productInfoMap.get(trialApplicedPo.getMpId()).getMainPictureUrl())) {
                    trialApplicedPo.setPicUrl(productInfoMap.get(trialApplicedPo.getMpId()).getMainPictureUrl());
                } else {
                    //商品不存在或没有主图时，去OSC获取默认的商品图片
                    try {
                        // This remote call is made once for each row that lacks a picture, so a
                        // page of ten such rows makes ten calls.
                        trialApplicedPo.setPicUrl(oscRemoteService.getDefaultProductPicUrl());
                    } catch (Exception e) {
                        // A failure is logged and swallowed, so the row keeps whatever picUrl it
                        // already had and the rest of the page is still built.
                        OdyExceptionFactory.log(e);
                        logger.error(SocialErrorCode.OSC_SOA_GET_DEFAULT_PRODUCT_PICS_ERROR.getMsg(), e);
                    }

                }
                //设置价格
                if(null != productPriceMap.get(trialApplicedPo.getMpId())){
                    // The price is the sale price with tax. Rows with no price entry keep their
                    // original price value.
                    trialApplicedPo.setPrice(productPriceMap.get(trialApplicedPo.getMpId()).getSalePriceWithTax());
                }
                result.add(trialApplicedPo);
            }
            pageResult.setListObj(result);
            return pageResult;
        }
        logger.warn("TrialApplicedReadManageImpl.queryTrialApplicedList queryTrialApplicedListCount is empty");
        return pageResult;
    }


    /**
     * Returns 0 for a null argument and otherwise passes through the DAO count unchanged. Unlike
     * the list methods, it does not fill in the company id, so the caller's VO decides the tenant
     * scope.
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

    @Override
    public List<TrialApplicedCountVO> queryApplicedCountBatch(TrialApplicedVO trialApplicedVO) {
        List<TrialApplicedCountVO> result = Lists.newArrayList();
        if (null == trialApplicedVO) {
            logger.error("TrialApplicedReadManageImpl.queryApplicedCount param is null");
            return result;
        }
        // Overwrites any company id on the caller's VO with the current tenant, so the argument is
        // mutated.
        trialApplicedVO.setCompanyId(SystemContext.getCompanyId());
        result = trialApplicedReadDAO.queryTrialApplicedCountBatch(trialApplicedVO);
        // An empty result is only logged; callers receive the empty list, not an error.
        if(Collections3.isEmpty(result)){
            logger.warn("TrialApplicedReadManageImpl.queryApplicedCountBatch result is empty,trialApplicedVO{}",trialApplicedVO);
        }
        return result;
    }

    /**
     * Answers TRUE only when the DAO finds no existing application for this activity, product and
     * user. Any missing user id, activity id or product id gives FALSE without a query.
     */
    @Override
    public Boolean queryCanAppliced(UserInfo user, TrialApplicedVO trialApplicedVO) {
        if(null == user || null == user.getUserId() || null == trialApplicedVO || null == trialApplicedVO.getActivityId() || null == trialApplicedVO.getMpId()){
            return Boolean.FALSE;
        }
        TrialApplicedDTO applicedDTO = new TrialApplicedDTO();
        applicedDTO.setActivityId(trialApplicedVO.getActivityId());
        applicedDTO.setMpId(trialApplicedVO.getMpId());
        applicedDTO.setUserId(user.getUserId());
        Long count = trialApplicedReadDAO.queryCanAppliced(applicedDTO);
        // The Long count is unboxed for this comparison. A count of 0 means no prior application,
        // and any positive count means the user already applied.
        if (count ==0) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    @Override
    public SocialUUserVo getMyInfo(UserInfo user) {
        // A LinkedHashMap keeps the key parameters in insertion order when the cache key is built.
        LinkedHashMap params = new LinkedHashMap();
        //缓存按用户区分
        params.put("userId", null != user ? user.getUserId() : null);
        // The key includes the user id, so each user gets a separate cache entry.
        String productKey = GlobalCacheKeyUtils.getCacheKey(FrontModule.SOCIAL,"getMyInfo_",params);
        BaseProxy proxy = CacheUtil.getCache();
        SocialUUserVo userVo = (SocialUUserVo) proxy.get(productKey);
        // On a cache miss the profile is fetched remotely for the single user id. The first
        // returned entry is cached for the SHORT duration from CacheTimeEnum.
        if(null == userVo){
            UserInDTO userInDTO = new UserInDTO();
            List<Long> userIds = Lists.newArrayList(user.getUserId());
            userInDTO.setUserIds(userIds);
            List<SocialUUserVo> userVoList = userInfoRemoteService.getUserInfo(userInDTO, SystemContext.getCompanyId());
            if (Collections3.isEmpty(userVoList)) {
                logger.error("TrialApplicedReadManageImpl.getMyInfo result is empty");
                // An empty remote result raises business error 020039 instead of returning null,
                // and nothing is cached in that case.
                throw OdyExceptionFactory.businessException("020039");
            }
            userVo = userVoList.get(0);
            proxy.put(productKey,userVo,CacheTimeEnum.SHORT.getMinutes());
        }
        return userVo;
    }

    /**
     * Returns true only when every rule matches: the user's new or old status is in the activity's
     * user scopes, member info and member types exist, and both the member type and the member
     * level code are allowed. Missing inputs, rules or identity raise business errors 020022,
     * 020040 or 020020 respectively.
     */
    @Override
    public Boolean queryUserAccordActivityRule(UserInfo user, TrialApplicedVO trialApplicedVO) throws BusinessException {
        if(null == user || null == trialApplicedVO || null == trialApplicedVO.getActivityId()){
            logger.error("TrialApplicedReadManageImpl.queryUserAccordActivityRule params is null");
            throw OdyExceptionFactory.businessException("020022");
        }
        //查询当前活动的人群属性
        List<Long> list = Lists.newArrayList(trialApplicedVO.getActivityId());
        // The rules are requested for a one-element list holding just this activity id.
        MktThemeConfigPlainDto mktThemeConfigPlainDto = socialPromotionRemoteService.queryPromotionRules(list);
        if(null == mktThemeConfigPlainDto){
            logger.error("TrialApplicedReadManageImpl.queryUserAccordActivityRule queryPromotionRules is error");
            throw OdyExceptionFactory.businessException("020040");
        }
        //查询用户等级和会员属性
        UserIdentityInfoOutputDTO userIdentity = userInfoRemoteService.getUserIdentity(user.getUserId());
        if(null == userIdentity){
            logger.error("TrialApplicedReadManageImpl.queryUserAccordActivityRule getUserIdentity is error");
            throw OdyExceptionFactory.businessException("020020");
        }
        MemberInfoOutputDTO memberInfo = userIdentity.getMemberInfo();
        // Without basic user info the method falls through to false, even when member info is
        // present.
        if (null != userIdentity.getUserInfo()) {
            Integer isNewMember = null;
            // A new member is encoded as 1 and any other user as 2; this is the value looked up in
            // getUserScopes.
            if (userIdentity.getUserInfo().isNewMember()) {
                isNewMember = 1;
            } else {
                isNewMember = 2;
            }
            //活动适用的用户类型
            if (mktThemeConfigPlainDto.getUserScopes().contains(isNewMember)&& null != memberInfo && null != mktThemeConfigPlainDto.getMemberTypes()) {
                // A member with no type or no level code is rejected outright instead of being
                // compared.
                if(null == memberInfo.getMemberType() || null == memberInfo.getMemberLevelCode()){
                    return false;
                }
                //用户属性
                if (mktThemeConfigPlainDto.getMemberTypes().contains(memberInfo.getMemberType().toString()) && mktThemeConfigPlainDto.getMemberLevels().contains(memberInfo.getMemberLevelCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns false when the activity's end time is already in the past and true otherwise. The
     * local activity table is tried first, filtered by activity, product and company, and the
     * remote promotion detail is the fallback.
     */
    @Override
    public Boolean checkActivityIsEnd(TrialApplicedVO trialApplicedVO) throws BusinessException, SQLException {
        //查询活动信息
        TrialActivityPO inputActivityPo = new TrialActivityPO();
        inputActivityPo.setActivityId(trialApplicedVO.getActivityId());
        inputActivityPo.setMpId(trialApplicedVO.getMpId());
        inputActivityPo.setCompanyId(SystemContext.getCompanyId());
        List<TrialActivityPO> trialActivityPoList = trialActivityReadDAO.queryActivityList(inputActivityPo);
        if(Collections3.isNotEmpty(trialActivityPoList)){
            //活动结束时间
            if (trialActivityPoList.get(0).getEndTime().getTime() < System.currentTimeMillis()) {
                return false;
            }
        }else{
            // The remote fallback filters only by activity and company; the product id is not
            // passed.
            TrialActivityPO input = new TrialActivityPO();
            input.setActivityId(trialApplicedVO.getActivityId());
            input.setCompanyId(SystemContext.getCompanyId());
            PromotionResultDTO trialActivityDetail = socialPromotionRemoteService.getTrialActivityDetail(input);
            if(null == trialActivityDetail){
                logger.error("TrialActivityReadManageImpl queryActivityDetail  getTrialActivityDetail is empty，活动不存在");
                // Business error 020038 is raised when neither source knows the activity.
                throw OdyExceptionFactory.businessException("020038");
            }
            if(trialActivityDetail.getEndTime().getTime() < System.currentTimeMillis()){
                return false;
            }
        }
        return true;
    }

    /**
     * Logs the arguments as JSON and passes num straight to the DAO without validating it.
     */
    @Override
    public List<TrialApplicedPO> queryTrialApplicedByActivityAndMpId(TrialApplicedCountVO trialApplicedCountVO,Integer num) {
        logger.info("params is trialApplicedCountVO:{},num:{}", JSON.toJSONString(trialApplicedCountVO), num);
        //根据活动id和商品id获取试用申请
        List<TrialApplicedPO> trialApplicedPos = Lists.newArrayList();
        // The DAO result replaces the empty list created above, so that initial list is never
        // returned.
        trialApplicedPos = trialApplicedReadDAO.queryTrialApplicedByActivityAndMpId(trialApplicedCountVO,num);
        return trialApplicedPos;
    }

    @Override
    public List<TrialApplicedPOExt> queryTrialAppliced(TrialApplicedVO trialApplicedVO){
        // The current tenant is filled in only when the caller left companyId null. Paging fields
        // are passed as the caller set them.
        if(null == trialApplicedVO.getCompanyId()){
         trialApplicedVO.setCompanyId(SystemContext.getCompanyId());
        }
        List<TrialApplicedPOExt> trialApplicedPoExts = trialApplicedReadDAO.queryTrialApplicedList(trialApplicedVO);
        return  trialApplicedPoExts;
    }

    /**
     * 运营后台 试用申请列表
     */
    @Override
    public PageResult<TrialApplicedPOExt> getTrialApplicedList(UserInfo user, TrialApplicedDTO applicedDTO) {
        // Restricts the list to the merchants authorised for the logged-in user. When a mobile
        // number is given, the filter is first turned into a user id, then the page is fetched and
        // each row gets its user profile.
        PageResult<TrialApplicedPOExt> pageResult = new PageResult<>();
        if (!applicedDTO.checkParam(null != user ? user.getUserId() : null)) {
            logger.warn("TrialApplicedReadManageImpl.queryTrialApplicedList param is null");
            return pageResult;
        }
        TrialApplicedVO trialApplicedVO = new TrialApplicedVO();
        //获取商家
        List<AuthMerchantDTO> authMerchantDTOS = UserContainer.getMerchantInfo().getAuthMerchantList();
        if (Collections3.isEmpty(authMerchantDTOS)) {
            logger.warn("当前用户没有支持的商家,user:{}", JSON.toJSONString(user));
            return pageResult;
        }
        // The ids of every authorised merchant become an IN-style filter, so rows for other
        // merchants are excluded.
        trialApplicedVO.setMerchantIds(authMerchantDTOS.stream().map(AuthMerchantDTO::getMerchantId).collect(Collectors.toList()));

        List<TrialApplicedPOExt> result = Lists.newArrayList();
        trialApplicedVO.setCompanyId(SystemContext.getCompanyId());
        List<TrialApplicedPOExt> trialApplicedPoExts = Lists.newArrayList();
        //复制查询条件
        BeanCopier bc= BeanCopier.create(TrialApplicedDTO.class,TrialApplicedVO.class,false);
        // The copy runs after companyId and merchantIds are set, so any DTO property with the same
        // name and type would overwrite them.
        bc.copy(applicedDTO,trialApplicedVO,null);

        // A mobile filter is resolved through the user service, which is asked for the first page
        // of up to 100 matches. Only the first returned user's id becomes the filter.
        if(StringUtils.isNotEmpty(trialApplicedVO.getMobile())){
            UserInDTO userInDTO = new UserInDTO();
            userInDTO.setMobile(trialApplicedVO.getMobile());
            userInDTO.setItemsPerPage(100);
            userInDTO.setCurrentPage(1);
            List<SocialUUserVo> userVoList = userInfoRemoteService.getUserInfo(userInDTO, SystemContext.getCompanyId());
            // The double negation means an empty or missing lookup result, which raises business
            // error 020041 instead of listing every user.
            if (!Collections3.isNotEmpty(userVoList)) {
                throw OdyExceptionFactory.businessException("020041");
            }
            trialApplicedVO.setUserId(userVoList.get(0).getId());

        }

        Integer totalCount = trialApplicedReadDAO.queryTrialApplicedListCount(trialApplicedVO);
        if (totalCount != null && totalCount > 0) {
               // Here the total is set before the page is fetched, unlike the front-end list, so
               // an empty page still reports the count.
               pageResult.setTotal(totalCount);
            trialApplicedVO.setStartNum(SocialPageInputVo.getStartItem(applicedDTO.getPageNo(), applicedDTO.getPageSize()));
            trialApplicedVO.setLimitNum(applicedDTO.getPageSize());
            trialApplicedPoExts = trialApplicedReadDAO.queryTrialApplicedList(trialApplicedVO);
            if (Collections3.isEmpty(trialApplicedPoExts)) {
                logger.warn("TrialApplicedReadManageImpl.queryTrialApplicedList trialApplicedPOExts is empty");
                return pageResult;
            }
            //获取用户信息
            UserInDTO userInDTO = new UserInDTO();
            // Profiles are fetched in one batch for the user ids on this page and keyed by each
            // profile's "id".
            List<Long> userIds = Collections3.extractToList(trialApplicedPoExts, "userId");
            userInDTO.setUserIds(userIds);
            List<SocialUUserVo> userVoList = userInfoRemoteService.getUserInfo(userInDTO, SystemContext.getCompanyId());
            if (Collections3.isEmpty(userVoList)) {
                logger.warn("userInfoRemoteService.getUserInfo result is empty,userInDTO:{}", userInDTO);
                // If no profiles come back, the result keeps its total but carries no rows.
                return pageResult;
            }
            Map<Long, SocialUUserVo> userMap = Collections3.extractToMap(userVoList, "id");
            for (TrialApplicedPOExt applicedPo : trialApplicedPoExts) {
                // Rows whose user has no returned profile get a null SocialUUserVo instead of
                // being dropped.
                applicedPo.setSocialUUserVo(userMap.get(applicedPo.getUserId()));
                result.add(applicedPo);
            }
            pageResult.setListObj(result);
            return pageResult;
        }
        logger.warn("TrialApplicedReadManageImpl.queryTrialApplicedList queryTrialApplicedListCount is empty");
        return pageResult;
    }

    /**
     * 根据id 获取试用申请
     */
    @Override
    public TrialApplicedPO getById(Long id) {
        // Plain primary-key lookup with no company scoping and no null check, so the result
        // depends entirely on the DAO.
        return trialApplicedReadDAO.selectByPrimaryKey(id);
    }

}

/*
 * Answers read-side user questions for the social module by combining remote user services, SOA
 * calls and a shared cache keyed by user id. Base info is fetched for a list of ids and copied
 * into view objects. The new-or-old check reads two cache entries, one holding a date and a set of
 * codes and one holding only a date, and compares each against the midnight after its stored date
 * to decide which ads to show. The promotion lookup builds one DTO from channel member level and
 * type, blacklist limits, a customer scope and an internal-purchase membership.
 */
package com.calvatro.social.business.read.manage.impl;

import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.soa.BeanUtils;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.social.business.read.manage.UserInfoReadManage;
import com.calvatro.social.business.remote.UserInfoRemoteService;
import com.calvatro.social.business.utils.CacheKeyEnum;
import com.calvatro.social.business.utils.CacheUtil;
import com.calvatro.social.model.CommonConstant;
import com.calvatro.social.model.UserOutDTO;
import com.calvatro.social.model.enums.UserIdentityTypeEnum;
import com.calvatro.social.model.vo.SocialConstants;
import com.calvatro.social.model.vo.sns.UserInputVO;
import com.calvatro.social.model.vo.sns.UserIsNewOrOldVO;
import com.calvatro.social.model.vo.sns.UserOutputVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.user.client.api.MemberContainer;
import com.calvatro.user.client.model.dto.UserCookie;
import com.calvatro.user.client.model.dto.UserInfo;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.crm.MemberLabelUserService;
import ody.soa.crm.request.GetChannelUserDetailRequest;
import ody.soa.crm.request.MemberUserGetDetailRequest;
import ody.soa.crm.response.GetChannelUserDetailResponse;
import ody.soa.crm.response.MemberUserGetDetailResponse;
import ody.soa.ouser.UUserBlackService;
import ody.soa.ouser.request.UUserBlackServiceRequest;
import ody.soa.ouser.request.UserGetUserInfoDetailRequest;
import ody.soa.ouser.response.UUserBlackServiceResponse;
import ody.soa.ouser.response.UserGetUserInfoDetailResponse;
import ody.soa.promotion.request.UserInfoDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 功能描述： 用户相关逻辑实现层 <br>
 */
@Service("userInfoReadManage")
public class UserInfoReadManageImpl implements UserInfoReadManage {

    private final static Logger logger = LoggerFactory.getLogger(UserInfoReadManageImpl.class);

    @Autowired
    private UserInfoRemoteService userInfoRemoteService;

    @Resource
    private UUserBlackService uUserBlackService;

    @Resource
    private MemberLabelUserService crmMemberLabelUserService;

    /**
     * Folds the single userId into the userIds list, creating the list if needed, then fetches all
     * ids for the company and converts them. The caller's input object is changed in place, and an
     * id already in the list is added again.
     */
    @Override
    public List<UserOutputVO> getUserBaseInfo(UserInputVO inputVO) {
        Assert.notNull(inputVO, "UserInputVO" + I18nUtils.translate("入参不可以为空"));
        if (inputVO != null && inputVO.getUserId() != null) {
            List<Long> userIds = inputVO.getUserIds();
            if (userIds == null) {
                userIds = new ArrayList<>();
            }
            userIds.add(inputVO.getUserId());
            inputVO.setUserIds(userIds);
        }
        List<UserOutDTO> userBaseList = userInfoRemoteService.getUserInfo(inputVO.getUserIds(),inputVO.getCompanyId());
        return converter(userBaseList);
    }

    /**
     * Copies each DTO into a new VO by matching property names; a null list gives null and an
     * empty list gives an empty list.
     */
    private List<UserOutputVO> converter(List<UserOutDTO> userBaseList) {
        if (userBaseList != null) {
            List<UserOutputVO> userVoList = new ArrayList<>();
            for (UserOutDTO dto : userBaseList) {
                UserOutputVO outputVO = new UserOutputVO();
                BeanUtils.copyProperties(dto, outputVO);
                userVoList.add(outputVO);
            }
            return userVoList;
        }
        return null;
    }

    /**
     * Anonymous users get both flags true and an empty code set. For a logged-in user the remote
     * status decides the floating ad, and the popup cache decides the popup.
     */
    @Override
    public UserIsNewOrOldVO getUserStatusIsNewOrOld(UserInfo userInfo, List<String> channelCodeList,String sysCode) {
        if(Objects.isNull(userInfo)) {
            return new UserIsNewOrOldVO(Boolean.TRUE,Boolean.TRUE,new HashSet<>(),"未登录用户展示广告");
        }
        Long userId = userInfo.getUserId();
        Boolean userStatus = userInfoRemoteService.getUserStatusIsNewOrOld(channelCodeList, userId, sysCode);

        UserIsNewOrOldVO userIsNewOrOldVO = new UserIsNewOrOldVO();
        // Taken once so that both midnight comparisons below use the same instant.
        long nowMis = new Date().getTime();

        String countCacheKey = CacheKeyEnum.SOCIAL_HOME_PAGE_IS_NEWMEMBER_ALIPAY_COUNT.getKeyPrefix() + "_" + userId;
        Object countValue = CacheUtil.getCache().get(countCacheKey);
        // The cached value is read as a map with a "date" Date and a "codeList" Set.
        Map<String, Object> countMap = Objects.isNull(countValue) ? null : (Map<String, Object>) countValue;
        Set<String> codeList = new HashSet<>();
        if(countMap == null) {
            // The code set stored in the cache is the same instance that is returned on this call.
            countMap = new HashMap<>();
            countMap.put("date",new Date());
            //放入空集合并写入缓存
            countMap.put("codeList",codeList);
            CacheUtil.getCache().put(countCacheKey,countMap,CacheKeyEnum.SOCIAL_HOME_PAGE_IS_NEWMEMBER_ALIPAY_COUNT.getExpireMins());
        }else {
            Date putKeyDate = (Date) countMap.get("date");
            long tomorrowZeroMis = getPlusDays(putKeyDate,CommonConstant.POSITIVE_1).getTime();
            // Within the window the cached set is returned. After it, the entry is removed and the
            // empty set is returned, so the next call stores a fresh date.
            if(nowMis <= tomorrowZeroMis) {
                codeList = (Set<String>)countMap.get("codeList");
            }else {
                //第二天 重新计时
                CacheUtil.getCache().remove(countCacheKey);
            }
        }
        userIsNewOrOldVO.setCodeList(codeList);
        if(userStatus) {
            userIsNewOrOldVO.setSuspensionFlag(Boolean.TRUE);
        }else {
            userIsNewOrOldVO.setSuspensionFlag(Boolean.FALSE);
            userIsNewOrOldVO.setPoPupFlag(Boolean.FALSE);
            userIsNewOrOldVO.setMessage("不是新用户，不展示任何广告");
            return userIsNewOrOldVO;
        }
        // This cache entry holds a Date; this class only reads it, so an absent entry is treated
        // as a first visit.
        Object cacheValue = CacheUtil.getCache().get(CacheKeyEnum.SOCIAL_HOME_PAGE_IS_NEWMEMBER_ALIPAY.getKeyPrefix() + "_" + userId);
        if(Objects.isNull(cacheValue)) {
            //首次访问
            userIsNewOrOldVO.setPoPupFlag(Boolean.TRUE);
            userIsNewOrOldVO.setMessage("新用户首次进入页面,展示弹窗广告以及悬浮广告");
            return userIsNewOrOldVO;
        }else {
            Date putKeyDate = (Date) cacheValue;
            long tomorrowZeroMis = getPlusDays(putKeyDate,CommonConstant.POSITIVE_1).getTime();
            // Strict less-than here but less-or-equal for the count cache. At exactly midnight the
            // popup shows again while the cached code set is still kept.
            if(nowMis < tomorrowZeroMis) {
                //没有过第二天
                userIsNewOrOldVO.setPoPupFlag(Boolean.FALSE);
                userIsNewOrOldVO.setMessage("新用户点击过广告，且未超过第二天零点，不展示弹窗展示悬浮广告");
                return userIsNewOrOldVO;
            }else {
                //已过第二天
                userIsNewOrOldVO.setPoPupFlag(Boolean.TRUE);
                userIsNewOrOldVO.setMessage("新用户点击过广告，且已超过第二天零点，展示弹窗广告及悬浮广告");
                return userIsNewOrOldVO;
            }

        }
    }

    // 获取当前时间的加N天的时间,且时分秒为0  日期格式 yyyy-MM-dd 00:00:00
    public static Date getPlusDays(Date date,Long plusDays) {
        // Shifts the instant in the system default zone and truncates to midnight. For example,
        // 15:30 on the 5th shifted by one day gives 00:00 on the 6th. Both the input and the
        // result depend on the server's zone.
        LocalDateTime nextDayZeroLocalDate = LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault()).plusDays(plusDays);
        LocalDateTime dateTime = LocalDateTime.of(nextDayZeroLocalDate.getYear(), nextDayZeroLocalDate.getMonth(), nextDayZeroLocalDate.getDayOfMonth(), 0,0, 0);
        return Date.from(ZonedDateTime.of(dateTime, ZoneId.systemDefault()).toInstant());
    }

    /**
     * Returns true when the user is not logged in. Otherwise it returns true only when the remote
     * detail has a member number that differs from INT_FALSE, so a null response or null member
     * number gives false.
     */
    @Override
    public Boolean getUserInfoForPlaceOrder(UserInfo userInfo,Long companyId, Integer userType) {
        // Spring's isEmpty(Object) on a Long is true only for null.
        if(Objects.isNull(userInfo) || StringUtils.isEmpty(userInfo.getUserId())){
            //未登录则不做限制
            return true;
        }
        UserGetUserInfoDetailResponse response = userInfoRemoteService.getUserInfoDetail(companyId, userInfo.getUserId(), userType);
        return !Objects.isNull(response) && !Objects.isNull(response.getUserInfo()) && !Objects.isNull(response.getUserInfo().getMemberNumber()) && !response.getUserInfo().getMemberNumber().equals(CommonConstant.INT_FALSE);
    }

    /**
     * Returns null unless the channel codes are non-empty and all appear in MJK_CHANNEL_CODES. The
     * channel lookup uses the session's user id, while the later lookups use the userId argument.
     */
    @Override
    public UserInfoDTO getUserInfoForPromotion(Long userId,List<String> channelSearchCodes) {
        if(CollectionUtils.isEmpty(channelSearchCodes) || !(SocialConstants.MJK_CHANNEL_CODES.containsAll(channelSearchCodes))){
            return null;
        }
        UserInfoDTO userInfoDTO = new UserInfoDTO();
        //设置用户等级及类型
        GetChannelUserDetailRequest getChannelUserDetailRequest = new GetChannelUserDetailRequest();
        getChannelUserDetailRequest.setChannelCodes(channelSearchCodes);
        getChannelUserDetailRequest.setUserId(SessionHelper.getUserId());
        GetChannelUserDetailResponse response = SoaSdk.invoke(getChannelUserDetailRequest);
        if(Objects.isNull(response)){
            logger.error("查询会员等级标签信息为空");
            return userInfoDTO;
        }
        // Level and type ids are set only when both infos are present; otherwise the DTO keeps its
        // defaults.
        if(Objects.nonNull(response.getMemberLevelInfo())&&Objects.nonNull(response.getMemberTypeInfo())) {
            userInfoDTO.setMemberType(response.getMemberTypeInfo().getType());
            userInfoDTO.setMemberLevelId(response.getMemberLevelInfo().getId().toString());
            userInfoDTO.setMemberTypeId(response.getMemberTypeInfo().getId().toString());
        }
        // Blacklist, scope and purchase fields are filled only when a user cookie is present.
        UserCookie userCookie = MemberContainer.getUserCookie();
        if(Objects.nonNull(userCookie)) {
            //设置用户其他信息
            setUserOtherInfo(userInfoDTO,userId);
        }
        return userInfoDTO;
    }

    /**
     * Limits are copied only when the blacklist output and its data are non-empty. userScope is
     * always set, and purchaseId only when a membership record is found.
     */
    private void setUserOtherInfo(UserInfoDTO userOtherInfo,Long userId){
        UUserBlackServiceRequest uUserBlackServiceRequest = new UUserBlackServiceRequest();
        uUserBlackServiceRequest.setUserId(userId);
        InputDTO<UUserBlackServiceRequest> inputDTO = new InputDTO();
        inputDTO.setData(uUserBlackServiceRequest);
        OutputDTO<UUserBlackServiceResponse> outputDTO = uUserBlackService.queryBlack(inputDTO);
        if(!ObjectUtils.isEmpty(outputDTO) && !ObjectUtils.isEmpty(outputDTO.getData())){
            UUserBlackServiceResponse uUserBlackServiceResponse = outputDTO.getData();
            userOtherInfo.setLimitActivity(uUserBlackServiceResponse.getLimitActivity());
            userOtherInfo.setLimitCoupon(uUserBlackServiceResponse.getLimitCoupon());
        }
        Integer userScope = this.getOrdersUnderCustomer(userId);
        userOtherInfo.setUserScope(userScope);
        MemberUserGetDetailResponse memberUserGetDetailResponse = this.getInternalPurchaseMemberDetail(userId);
        if(memberUserGetDetailResponse!=null){
            userOtherInfo.setPurchaseId(memberUserGetDetailResponse.getId());
        }
    }


    /**
     * Queries label type 1 and takes the first entry only when the call returns code "0" with a
     * non-empty list. Any exception is logged and gives null.
     */
    private MemberUserGetDetailResponse getInternalPurchaseMemberDetail(Long userId) {
        MemberUserGetDetailResponse result=null;
        try {
            MemberUserGetDetailRequest memberUserGetDetailRequest = new MemberUserGetDetailRequest();
            memberUserGetDetailRequest.setUserId(userId);
            memberUserGetDetailRequest.setLabeType(1);
            com.calvatro.soa.InputDTO<MemberUserGetDetailRequest> inputMemberDTO = new InputDTO<MemberUserGetDetailRequest>();
            inputMemberDTO.setData(memberUserGetDetailRequest);
            OutputDTO<List<MemberUserGetDetailResponse>> outputDTO = crmMemberLabelUserService.getDetailById(inputMemberDTO);
            if (outputDTO != null && outputDTO.getData() != null && outputDTO.getData().size() > 0&&"0".equals(outputDTO.getCode())) {
                result = outputDTO.getData().get(0);
            }
        }catch (Exception e){
            logger.info("调用会员中心查询内购会员信息异常e{}",e.getMessage());
            return result;
        }
        return result;
    }

    /**
     * Defaults to 1 and returns 2 when the C_USER identity in the fixed company has member number
     * 0. A failed call keeps 1.
     */
    private Integer getOrdersUnderCustomer(Long userId) {
        Integer result=1;
        try {
            UserGetUserInfoDetailRequest userIdentityInputDTO =	new UserGetUserInfoDetailRequest();
            userIdentityInputDTO.setCompanyId(2915L);
            userIdentityInputDTO.setUserId(userId);
            userIdentityInputDTO.setIdentityTypeCode(UserIdentityTypeEnum.C_USER.getUserIdentityType());
            UserGetUserInfoDetailResponse invoke = SoaSdk.invoke(userIdentityInputDTO);
            if (invoke!=null&&invoke.getUserInfo()!=null&&invoke.getUserInfo().getMemberNumber()!=null&&invoke.getUserInfo().getMemberNumber().equals(0)){
                result=2;
            }
        }catch (Exception e){
            logger.info("调用会员中心用户新老用户信息异常e{}",e.getMessage());
            e.printStackTrace();
        }
        return result;
    }

}

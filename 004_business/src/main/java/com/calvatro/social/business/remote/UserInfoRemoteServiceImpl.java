/*
 * Fetches users, shipping addresses, identity and member details and new-user status from remote
 * services by building SoaSdk requests and copying the responses into this module's types.
 * getUserInfoById narrows the query to one id and delegates to the UserInDTO overload of
 * getUserInfo. That overload and getUserInfoWithPage both pass their results through
 * convertToSocialUser, which fills in missing nicknames. Failure handling differs by method: some
 * log and return an empty list or null, others wrap the SoaSdkException in a business exception
 * with a code such as 020070. A UserInDTO passed in is modified in place before it is copied into
 * the request.
 */
package com.calvatro.social.business.remote;

import com.alibaba.fastjson.JSON;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.cache.BaseProxy;
import com.calvatro.common.utils.secure.cover.ShadowUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.social.model.UserAddressVO;
import com.calvatro.social.model.UserInDTO;
import com.calvatro.social.model.UserOutDTO;
import com.calvatro.social.model.dto.PagingTool;
import com.calvatro.social.model.enums.OscRemoteConfigKeyEnum;
import com.calvatro.social.model.enums.UserIdentityTypeEnum;
import com.calvatro.social.model.remote.other.dto.MemberInfoOutputDTO;
import com.calvatro.social.model.remote.user.UserIdentityInfoOutputDTO;
import com.calvatro.social.model.vo.remote.SocialUUserVo;
import com.calvatro.social.utils.Collections3;
import com.calvatro.social.utils.GlobalAssert;
import com.calvatro.social.utils.I18nUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.crm.request.UserGetDetailRequest;
import ody.soa.crm.response.UserGetDetailResponse;
import ody.soa.ouser.request.ShippingAddressGetUserAddressByIdRequest;
import ody.soa.ouser.request.UserGetUserByConditionsRequest;
import ody.soa.ouser.request.UserGetUserInfoDetailRequest;
import ody.soa.ouser.request.UserGetUserOnlyByConditionsWithPageRequest;
import ody.soa.ouser.request.UserStatusIsNewOrOldRequest;
import ody.soa.ouser.response.UserGetUserInfoDetailResponse;
import ody.soa.ouser.response.UserGetUserOnlyByConditionsWithPageResponse;
import ody.soa.ouser.response.UserStatusIsNewOrOldResponse;
import ody.soa.util.DeepCopier;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 用户信息远程service
 *
 */
@Service("userInfoRemoteService")
public class UserInfoRemoteServiceImpl implements UserInfoRemoteService {

    private static Logger log = LoggerFactory.getLogger(UserInfoRemoteServiceImpl.class);

    @Autowired
    protected BaseProxy dataCache;

    @Autowired
    private UserRemoteService userRemoteService;

    @Autowired
    private PageInfoManager pageInfoManager;

    /**
     * 通过用户的id获取用户信息
     *
     * @param operatorId
     * @param companyId
     * @return
     */
    @Override
    public SocialUUserVo getUserInfoById(Long operatorId, Long companyId) {
        // Callers always get a non-null object: when either id is null or the lookup finds
        // nothing, this fresh empty SocialUUserVo is returned.
        SocialUUserVo socialUserVo = new SocialUUserVo();
        if (null != operatorId && null != companyId) {
            UserInDTO userInDTO = new UserInDTO();
            userInDTO.setId(operatorId);
            List<SocialUUserVo> userOutDtoList = this.getUserInfo(userInDTO, companyId);
            if (null != userOutDtoList && userOutDtoList.size() > 0) {
                // Only the first element is used; any further matches are ignored.
                socialUserVo = userOutDtoList.get(0);
            }
            return socialUserVo;
        } else {
            return socialUserVo;
        }
    }

    /**
     * 通过收货地址的id获取收货地址的信息
     *
     * @param addressId
     * @return
     */
    @Override
    public UserAddressVO getUserAddressById(Long addressId) {
        if(addressId == null) {
            log.warn("UserInfoRemoteService.getUserAddressById param is null,addressId:{}",addressId);
            return null;
        }
        // A response-level SDK error is treated as "not found" and returns null. It must be caught
        // before the general SoaSdkException, which becomes business exception 020079.
        try {
            UserAddressVO shippingAddress = SoaSdk.invoke(new ShippingAddressGetUserAddressByIdRequest().setValue(addressId))
                .copyTo(UserAddressVO.class);
            return shippingAddress;
        } catch (SoaSdkException.SoaSdkResponseException e) {
            return null;
        }catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e,"020079");
        }
    }

    /**
     * Copies id, avatar, username, create time, nickname and mobile from each remote record into a
     * SocialUUserVo; a null or empty input gives an empty list.
     */
    private List<SocialUUserVo> convertToSocialUser(List<UserOutDTO> userOutDtos,Long companyId) {
        if(Collections3.isEmpty(userOutDtos)) {
            return Collections.emptyList();
        }
        List<SocialUUserVo> list = new ArrayList<>(userOutDtos.size());
        for (UserOutDTO outDTO : userOutDtos) {
            SocialUUserVo vo = new SocialUUserVo();
            vo.setId(outDTO.getId());
            vo.setHeadPicUrl(outDTO.getHeadPicUrl());
            vo.setUsername(outDTO.getUsername());
            vo.setCreateTime(outDTO.getCreateTime());
            vo.setNickname(outDTO.getNickname());
            vo.setMobile(outDTO.getMobile());
            // 如果用户昵称为空，设置默认
            if(null == vo.getNickname()||vo.getNickname().length()<=0){
                // Fallback order for a null or empty nickname is username, then the mobile masked
                // by ShadowUtils, then the configured SHARE_APP_DESCRIPTION text. Empty strings
                // count as missing, so a user with username "" and a mobile set gets the masked
                // mobile.
                if(null !=vo.getUsername() &&vo.getUsername().length()>0){
                	vo.setNickname(vo.getUsername());
                }else if (null != vo.getMobile() &&vo.getMobile().length()>0){
                	vo.setNickname(ShadowUtils.coverMobilePhoneNumber(vo.getMobile()));
                }else{
                    String shareDescription = pageInfoManager.getStringByKey(OscRemoteConfigKeyEnum.SHARE_APP_DESCRIPTION.getKey());
                    vo.setNickname(shareDescription);
                }
            }
            list.add(vo);
        }
        return list;
    }

    @Override
    public PagingTool<SocialUUserVo> getUserInfoWithPage(UserInDTO inDTO, Long companyId) {
        // The query and companyId must both be non-null, otherwise the assertion fails with the
        // translated message.
        GlobalAssert.allNotNull(I18nUtils.translate("用户查询参数不可为空"),inDTO,companyId);
        inDTO.setCompanyId(companyId);
        // userIds is mirrored into userIdList so that the list is carried into the remote request
        // by copyFrom.
        if (Collections3.isNotEmpty(inDTO.getUserIds())) {
            inDTO.setUserIdList(inDTO.getUserIds());
        }
        // Page size defaults to 10 when it is zero or negative. For example, itemsPerPage 0
        // becomes 10, and 10 is also what the returned PagingTool is built with.
        if (inDTO.getItemsPerPage() <= 0) {
            inDTO.setItemsPerPage(10);
        }
        try {
            PageResponse<UserGetUserOnlyByConditionsWithPageResponse> pageResponse = SoaSdk.invoke(new UserGetUserOnlyByConditionsWithPageRequest ().copyFrom(inDTO));
            Assert.notNull(pageResponse,"pageResponse"+I18nUtils.translate("不可以为空"));
            // list stays null when the response has no list, so the returned tool then carries a
            // null listObj rather than an empty list.
            List<SocialUUserVo> list = null;
            if(pageResponse!=null&&pageResponse.getListObj()!=null) {
                list = this.convertToSocialUser(DeepCopier.copy(pageResponse.getListObj(),UserOutDTO.class),companyId);
            }
            // The long total is narrowed to int for PagingTool; the page number and size come from
            // the input DTO, possibly after the size was defaulted.
            PagingTool<SocialUUserVo> tool = new PagingTool<>((int) pageResponse.getTotal(), inDTO.getItemsPerPage(),inDTO.getCurrentPage());
            tool.setListObj(list);
            return tool;
        } catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e,"020070");
        }
    }

    @Override
    public List<SocialUUserVo> getUserInfo(UserInDTO inDTO, Long companyId) {
        if (inDTO == null) {
            return Collections.emptyList();
        }
        inDTO.setCompanyId(companyId);
        // When explicit userIds are given, the request's company is replaced with the one from
        // SystemContext. The companyId argument is still what convertToSocialUser receives.
        if (Collections3.isNotEmpty(inDTO.getUserIds())) {
            inDTO.setUserIdList(inDTO.getUserIds());
            inDTO.setCompanyId(SystemContext.getCompanyId());
        }
        try {
            // The raw response is deep-copied into UserOutDTO before the nickname conversion.
            return this.convertToSocialUser(DeepCopier.copy(SoaSdk.invoke(new UserGetUserByConditionsRequest().copyFrom(inDTO)),UserOutDTO.class),companyId);
        } catch (SoaSdkException e) {
        	// Errors are logged and swallowed, so callers such as getUserInfoById get an empty
        	// list instead of an exception.
        	OdyExceptionFactory.log(e);
            log.error("获取用户基本信息异常, ",JSON.toJSONString(inDTO),e);
			return Collections.emptyList();
        }
    }

    @Override
    public List<UserOutDTO> getUserInfo(List<Long> userIds, Long companyId){
    	// Unlike the UserInDTO overload, this returns raw UserOutDTO records with no nickname
    	// fallback and rethrows failures as business exception 020070.
    	if(CollectionUtils.isEmpty(userIds)) {
    		return Collections.emptyList();
    	}
		UserInDTO inDTO = new UserInDTO();
		inDTO.setCompanyId(companyId);
		// One id goes into the single-id field and more than one into userIdList; for example, [7]
		// sets id 7, while [7, 9] sets userIdList.
		if(userIds.size()>1) {
			inDTO.setUserIdList(userIds);
		}else {
			inDTO.setId(userIds.get(0));
		}
		try {
			return DeepCopier.copy(SoaSdk.invoke(new UserGetUserByConditionsRequest().copyFrom(inDTO)),UserOutDTO.class);
		} catch (SoaSdkException e) {
			OdyExceptionFactory.log(e);
			log.error("获取用户基本信息异常,{} ",JSON.toJSONString(userIds),e);
			throw OdyExceptionFactory.businessException(e,"020070");
		}
    }

    @Override
	public UserIdentityInfoOutputDTO getUserIdentity(Long userId) {
		// The identity lookup uses the company from SystemContext and the fixed C_USER identity
		// type, not caller-supplied values.
		UserGetUserInfoDetailRequest userIdentityInputDTO = new UserGetUserInfoDetailRequest();
		userIdentityInputDTO.setCompanyId(SystemContext.getCompanyId());
		userIdentityInputDTO.setUserId(userId);
		userIdentityInputDTO.setIdentityTypeCode(UserIdentityTypeEnum.C_USER.getUserIdentityType());
		try {
			UserIdentityInfoOutputDTO userIdentityInfoOutputDTO = SoaSdk.invoke(userIdentityInputDTO).copyTo(UserIdentityInfoOutputDTO.class);
			// A missing identity is reported as business exception 020070 before CRM is queried.
			if(userIdentityInfoOutputDTO == null) {
			    throw OdyExceptionFactory.businessException("020070");
            }

			// 查询会员详情
            UserGetDetailRequest param = new UserGetDetailRequest();
            param.setUserId(userId);
            log.info("crm查询会员详情 ", JSON.toJSONString(param));
            UserGetDetailResponse post = SoaSdk.invoke(param);
            log.info("crm查询会员详情 outputDTO={}", JSON.toJSONString(post));
            // Member info is attached only when CRM returns a detail. The point account supplies
            // the balance and frozen amounts, the growth account supplies the growth balance, and
            // the level id is stored as a string code.
            if (post != null) {
                MemberInfoOutputDTO memberInfo = new MemberInfoOutputDTO();
                memberInfo.setAmountBalance(post.getPointAccountInfo().getBalanceAmount());
                memberInfo.setAmountFreeze(post.getPointAccountInfo().getFreezenAmount());
                memberInfo.setGrowthBalence(post.getGrowthAccountInfo().getBalanceAmount());
                memberInfo.setMemberLevelCode(post.getMemberLevelInfo().getId().toString());
                memberInfo.setMemberLevelName(post.getMemberLevelInfo().getLevelName());
                memberInfo.setMemberType(post.getMemberTypeInfo().getType());
                memberInfo.setMemberTypeName(post.getMemberTypeInfo().getName());
                userIdentityInfoOutputDTO.setMemberInfo(memberInfo);
            }
            return userIdentityInfoOutputDTO;
		} catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e,"020070");
		}
	}

    @Override
    public Boolean getUserStatusIsNewOrOld(List<String> channelCodeList, Long userId,String sysCode) {
        // A null or empty channel list answers FALSE without a remote call.
        if(CollectionUtils.isEmpty(channelCodeList)){
            return Boolean.FALSE;
        }
        UserStatusIsNewOrOldRequest request =new UserStatusIsNewOrOldRequest();
        request.setUserId(userId);
        request.setChannelCode(channelCodeList);
        request.setSysCode(sysCode);

        try {
            log.info("查询是否新用户接口入参：{}", JSON.toJSONString(request));
            log.info("查询是否新用户接口反参：{}", JSON.toJSONString(SoaSdk.invoke(request)));
            UserStatusIsNewOrOldResponse response =DeepCopier.copy( SoaSdk.invoke(request), UserStatusIsNewOrOldResponse.class);
            // A null response also yields false.
            return (response == null ? false :response.getIsNewStatus());
        } catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e,"020072","获取是否新用户失败");
        }
    }

    @Override
    public UserGetUserInfoDetailResponse getUserInfoDetail(Long companyId, Long userId, Integer userType) {
        // userType is passed straight through as the identity type code, unlike getUserIdentity,
        // which fixes C_USER; errors become business exception 020072.
        UserGetUserInfoDetailRequest request=new UserGetUserInfoDetailRequest();
        request.setCompanyId(companyId);
        request.setUserId(userId);
        request.setIdentityTypeCode(userType);
        try {
            log.info("查询用户详细信息入参:{}", JSON.toJSONString(request));
            log.info("查询用户详细信息出参：{}", JSON.toJSONString(SoaSdk.invoke(request)));
            return DeepCopier.copy(SoaSdk.invoke(request), UserGetUserInfoDetailResponse.class);
        } catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e,"020072","获取是否新用户失败");
        }
    }
}

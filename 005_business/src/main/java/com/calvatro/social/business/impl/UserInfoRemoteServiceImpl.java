/*
 * Reads user, address and member data from remote SOA services through SoaSdk and maps the results
 * into social-layer objects. getUserInfo(UserInDTO, Long) sends a condition query and passes the
 * results through convertToSocialUsers, which fills in a nickname when it is missing.
 * getUserInfoById builds on that method, and the paged query uses the same mapping. Failures are
 * handled in different ways: some methods return an empty list or null, and others throw business
 * exceptions with codes 020070 or 020079. The paged and condition queries change the caller's
 * UserInDTO in place (company id, userIdList, page size).
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.cache.BaseProxy;
import com.calvatro.common.utils.secure.cover.ShadowUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.social.business.remote.UserInfoRemoteService;
import com.calvatro.social.business.remote.UserRemoteService;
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
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.SoaSdkRequest;
import ody.soa.crm.request.UserGetDetailRequest;
import ody.soa.crm.response.UserGetDetailResponse;
import ody.soa.ouser.request.ShippingAddressGetUserAddressByIdRequest;
import ody.soa.ouser.request.UserGetUserByConditionsRequest;
import ody.soa.ouser.request.UserGetUserInfoDetailRequest;
import ody.soa.ouser.request.UserGetUserOnlyByConditionsWithPageRequest;
import ody.soa.ouser.response.ShippingAddressGetUserAddressByIdResponse;
import ody.soa.ouser.response.UserGetUserInfoDetailResponse;
import ody.soa.ouser.response.UserGetUserOnlyByConditionsWithPageResponse;
import ody.soa.util.DeepCopier;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 用户信息
 */
@Service("userInfoRemoteService")
public class UserInfoRemoteServiceImpl implements UserInfoRemoteService {

    private static Logger log = LoggerFactory.getLogger(UserInfoRemoteServiceImpl.class);

    @Autowired
    protected BaseProxy cacheProxy;
    @Autowired
    private UserRemoteService userRemoteService;
    @Autowired
    private PageInfoManager pageInfoManager;


    @Override
    public SocialUUserVo getUserInfoById(Long userId, Long companyId) {
        SocialUUserVo socialUserVo = new SocialUUserVo();
        // A missing user id or company id gives an empty value object instead of null.
        if (null == userId || null == companyId) {
            return socialUserVo;
        }
        UserInDTO in = new UserInDTO();
        in.setId(userId);
        // The called method returns an empty list when the SDK fails, so a failed lookup also ends
        // in the empty object. Only the first match is used.
        List<SocialUUserVo> userOutDtoList = getUserInfo(in, companyId);
        if (null != userOutDtoList && userOutDtoList.size() > 0) {
            socialUserVo = userOutDtoList.get(0);
        }
        return socialUserVo;
    }


    @Override
    public UserAddressVO getUserAddressById(Long addressId) {
        if (addressId == null) {
            log.warn("UserInfoRemoteService.getUserAddressById param is null,addressId:{}", addressId);
            return null;
        }

        try {
            ShippingAddressGetUserAddressByIdRequest request = new ShippingAddressGetUserAddressByIdRequest().setValue(addressId);
            ShippingAddressGetUserAddressByIdResponse rsp = (ShippingAddressGetUserAddressByIdResponse) SoaSdk.invoke(request);
            UserAddressVO userAddressVO = rsp.copyTo(UserAddressVO.class);
            return userAddressVO;
        } catch (SoaSdkException.SoaSdkResponseException e) {
            return null;
        } catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e, "020079");
        }
    }

    /**
     * Copies six fields from each DTO into a new list of the same size, keeping input order. Null
     * or empty input gives an immutable empty list.
     */
    private List<SocialUUserVo> convertToSocialUsers(List<UserOutDTO> userOutDtos, Long companyId) {
        if (Collections3.isEmpty(userOutDtos)) {
            return Collections.emptyList();
        }
        List<SocialUUserVo> users = new ArrayList<>(userOutDtos.size());
        for (UserOutDTO userOutDTO : userOutDtos) {
            SocialUUserVo vo = new SocialUUserVo();
            vo.setId(userOutDTO.getId());
            vo.setHeadPicUrl(userOutDTO.getHeadPicUrl());
            vo.setUsername(userOutDTO.getUsername());
            vo.setCreateTime(userOutDTO.getCreateTime());
            vo.setNickname(userOutDTO.getNickname());
            vo.setMobile(userOutDTO.getMobile());
            // Nickname fallback order is username, then masked mobile, then the configured text
            // under the SHARE_APP_DESCRIPTION key. For example, an empty nickname with a null
            // username and a present mobile becomes the masked mobile.
            if (null == vo.getNickname() || vo.getNickname().length() <= 0) {
                if (null != vo.getUsername() && vo.getUsername().length() > 0) {
                    vo.setNickname(vo.getUsername());
                } else {
                    if (null != vo.getMobile() && vo.getMobile().length() > 0) {
                        vo.setNickname(ShadowUtils.coverMobilePhoneNumber(vo.getMobile()));
                    } else {
                        vo.setNickname(pageInfoManager.getStringByKey(OscRemoteConfigKeyEnum.SHARE_APP_DESCRIPTION.getKey()));
                    }
                }
            }
            users.add(vo);
        }
        return users;
    }


    @Override
    public PagingTool<SocialUUserVo> getUserInfoWithPage(UserInDTO in, Long companyId) {
        // Both the query DTO and the company id are required. The DTO is then changed in place
        // before it is copied into the request.
        GlobalAssert.allNotNull(I18nUtils.translate("用户查询参数不可为空"), in, companyId);
        in.setCompanyId(companyId);

        //userIds赋值到userIdList
        if (Collections3.isNotEmpty(in.getUserIds())) {
            in.setUserIdList(in.getUserIds());
        }
        // A page size of zero or less becomes 10. For example, itemsPerPage 0 leads to a request
        // for 10 rows, and the same 10 goes into the PagingTool.
        if (in.getItemsPerPage() <= 0) {
            in.setItemsPerPage(10);
        }

        try {
            SoaSdkRequest request = (SoaSdkRequest) (Object) new UserGetUserOnlyByConditionsWithPageRequest().copyFrom(in);
            PageResponse<UserGetUserOnlyByConditionsWithPageResponse> pageResponse = (PageResponse) SoaSdk.invoke(request);
            Assert.notNull(pageResponse, "pageResponse" + I18nUtils.translate("不可以为空"));

            List<SocialUUserVo> userOutDtos = null;
            // When the response has no list, the list stays null and the PagingTool carries a null
            // list. The total still comes from the response.
            if (pageResponse != null && pageResponse.getListObj() != null) {
                List<UserOutDTO> userOutDTOS = DeepCopier.copy(pageResponse.getListObj(), UserOutDTO.class);
                userOutDtos = convertToSocialUsers(userOutDTOS, companyId);
            }

            // The total from the response is narrowed to int, and the page size and current page
            // come from the DTO after the default above has been applied.
            PagingTool<SocialUUserVo> pagingTool = new PagingTool((int) pageResponse.getTotal(), in.getItemsPerPage(), in.getCurrentPage());
            pagingTool.setListObj(userOutDtos);
            return pagingTool;

        } catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e, "020070");
        }

    }

    @Override
    public List<SocialUUserVo> getUserInfo(UserInDTO in, Long companyId) {
        if (in == null) {
            return Collections.emptyList();
        }

        // The companyId argument is applied first. When userIds is present, the ids are copied
        // into userIdList and the company id is replaced by the one from SystemContext, overriding
        // the argument.
        in.setCompanyId(companyId);
        //userIds赋值到userIdList
        if (Collections3.isNotEmpty(in.getUserIds())) {
            in.setUserIdList(in.getUserIds());
            in.setCompanyId(SystemContext.getCompanyId());
        }

        try {
            SoaSdkRequest request = (SoaSdkRequest) (Object) new UserGetUserByConditionsRequest().copyFrom(in);
            Collection outputDTOS = (Collection) SoaSdk.invoke(request);
            List<UserOutDTO> userOutDTOS = DeepCopier.copy(outputDTOS, UserOutDTO.class);
            return convertToSocialUsers(userOutDTOS, companyId);
        } catch (SoaSdkException e) {
            OdyExceptionFactory.log(e);
            log.error("获取用户基本信息异常, ", JSON.toJSONString(in), e);
            return Collections.emptyList();
        }
    }


    @Override
    public List<UserOutDTO> getUserInfo(List<Long> userIds, Long companyId) {
        if (CollectionUtils.isEmpty(userIds)) {
            return Collections.emptyList();
        }

        UserInDTO in = new UserInDTO();
        in.setCompanyId(companyId);
        // One id goes into the id field, and several go into userIdList. For example, [7] sets id
        // 7, while [7, 8] sets userIdList. The DTOs are returned without the nickname fallback
        // applied.
        if (userIds.size() > 1) {
            in.setUserIdList(userIds);
        } else {
            in.setId(userIds.get(0));
        }

        try {
            SoaSdkRequest request = (SoaSdkRequest) (Object) new UserGetUserByConditionsRequest().copyFrom(in);
            Collection outputDTOS = (Collection) SoaSdk.invoke(request);
            List<UserOutDTO> userOutDTOS = DeepCopier.copy(outputDTOS, UserOutDTO.class);
            return userOutDTOS;
        } catch (SoaSdkException e) {
            OdyExceptionFactory.log(e);
            log.error("获取用户基本信息异常, ", JSON.toJSONString(userIds), e);
            throw OdyExceptionFactory.businessException(e, "020070");
        }
    }

    @Override
    public UserIdentityInfoOutputDTO getUserIdentity(Long userId) {

        // The company comes from SystemContext, and the identity type is always C_USER. The caller
        // supplies only the user id.
        UserGetUserInfoDetailRequest userIdentityInputDTO = new UserGetUserInfoDetailRequest();
        userIdentityInputDTO.setCompanyId(SystemContext.getCompanyId());
        userIdentityInputDTO.setUserId(userId);
        userIdentityInputDTO.setIdentityTypeCode(UserIdentityTypeEnum.C_USER.getUserIdentityType());

        try {

            UserIdentityInfoOutputDTO userIdentityInfoOutputDTO = ((UserGetUserInfoDetailResponse) SoaSdk.invoke(userIdentityInputDTO)).copyTo(UserIdentityInfoOutputDTO.class);
            // An empty identity result raises 020070 before the second, CRM member lookup is made.
            if (userIdentityInfoOutputDTO == null) {
                throw OdyExceptionFactory.businessException("020070");
            }

            UserGetDetailRequest param = new UserGetDetailRequest();
            param.setUserId(userId);
            log.info("crm查询会员详情 ",JSON.toJSONString(param));
            UserGetDetailResponse outputDTO = (UserGetDetailResponse) SoaSdk.invoke(param);
            log.info("crm查询会员详情 outputDTO={}",JSON.toJSONString(outputDTO));
            // Member info is attached only when the CRM call returns a response. Its values are
            // read from the nested point, growth, member-level and member-type info objects, and
            // the level id is turned into a string for the level code.
            if (outputDTO != null){
                MemberInfoOutputDTO memberInfoOutputDTO = new MemberInfoOutputDTO();
                memberInfoOutputDTO.setAmountBalance(outputDTO.getPointAccountInfo().getBalanceAmount());
                memberInfoOutputDTO.setAmountFreeze(outputDTO.getPointAccountInfo().getFreezenAmount());
                memberInfoOutputDTO.setGrowthBalence(outputDTO.getGrowthAccountInfo().getBalanceAmount());
                memberInfoOutputDTO.setMemberLevelCode(outputDTO.getMemberLevelInfo().getId().toString());
                memberInfoOutputDTO.setMemberLevelName(outputDTO.getMemberLevelInfo().getLevelName());
                memberInfoOutputDTO.setMemberType(outputDTO.getMemberTypeInfo().getType());
                memberInfoOutputDTO.setMemberTypeName(outputDTO.getMemberTypeInfo().getName());
                userIdentityInfoOutputDTO.setMemberInfo(memberInfoOutputDTO);
            }

            return userIdentityInfoOutputDTO;
        } catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e, "020070");

        }
    }
}

/*
 * Declares the user lookups the social module depends on: a single user, lists with and without
 * paging, addresses, identity details, a new-or-old status check and a full detail record. Most
 * lookups are scoped by company id.
 */
package com.calvatro.social.business.remote;

import com.calvatro.social.model.UserAddressVO;
import com.calvatro.social.model.UserInDTO;
import com.calvatro.social.model.UserOutDTO;
import com.calvatro.social.model.dto.PagingTool;
import com.calvatro.social.model.remote.user.UserIdentityInfoOutputDTO;
import com.calvatro.social.model.vo.remote.SocialUUserVo;

import java.util.List;

import ody.soa.ouser.response.UserGetUserInfoDetailResponse;

public interface UserInfoRemoteService {

    /**
     * 获取用户信息数据
     */
    SocialUUserVo getUserInfoById(Long userId, Long companyId);
    
    /**
     * 获取用户列表信息
     */
    List<SocialUUserVo> getUserInfo(UserInDTO inDTO, Long companyId);

    /**
     * 分页获取用户列表信息
     */
    PagingTool<SocialUUserVo> getUserInfoWithPage(UserInDTO inDTO, Long companyId);
    
    /**
     * 根据ID获取用户地址信息
     */
    UserAddressVO getUserAddressById(Long id);

	/**
	 * 根据用户id与企业id获取用户信息集合
	 */
	List<UserOutDTO> getUserInfo(List<Long> userIds, Long companyId);

	/**
	 * 获取用户身份等信息
	 */
    UserIdentityInfoOutputDTO getUserIdentity(Long userId);

	/**
	 * Gives one Boolean for the whole list of user ids, scoped by company and channel.
	 */
	Boolean getUserStatusIsNewOrOld(List<String> userIds,Long companyId, String channelCode);

    /**
     * Returns the SOA user detail response type itself rather than a module DTO.
     */
    UserGetUserInfoDetailResponse getUserInfoDetail(Long userId, Long companyId, Integer type);

}

/*
 * Thin wrappers around remote user-center requests: a user's identity detail, a paged user query
 * by ids, and a user's shipping addresses. getUserAddress builds on getAddressByUserIdAreaIdBatch,
 * fetching every address of the user and picking the one with the requested id. The three fetch
 * methods turn a SoaSdkException into a business exception with code 020070, 020071 or 130096,
 * while getUserAddress logs a SoaSdkException and returns null.
 */
package com.calvatro.social.business.remote;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.model.UserAddressVO;
import com.calvatro.social.model.enums.UserIdentityTypeEnum;
import com.calvatro.social.model.remote.user.UserIdentityInfoOutputDTO;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.ouser.request.ShippingAddressGetAddressByUserIdAreaIdBatchRequest;
import ody.soa.ouser.request.UserGetUserInfoDetailRequest;
import ody.soa.ouser.request.UserQueryUserInfoByPageRequest;
import ody.soa.ouser.response.ShippingAddressGetAddressByUserIdAreaIdBatchResponse;
import ody.soa.ouser.response.UserQueryUserInfoByPageResponse;
import ody.soa.util.DeepCopier;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service("userRemoteService")
public class UserRemoteService {

    /**
     * 通过用户id获取用户的相关信息
     *
     * @param userId
     * @return
     */
    public UserIdentityInfoOutputDTO getUserInfoDetail(Long userId, Long companyId) {
        // The identity type is fixed to C_USER, and the response is copied into
        // UserIdentityInfoOutputDTO.
        UserGetUserInfoDetailRequest userInputDTO = new UserGetUserInfoDetailRequest();
        userInputDTO.setUserId(userId);
        userInputDTO.setIdentityTypeCode(UserIdentityTypeEnum.C_USER.getUserIdentityType());
        userInputDTO.setCompanyId(companyId);
        try {
            return SoaSdk.invoke(userInputDTO).copyTo(UserIdentityInfoOutputDTO.class);
        } catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e, "020070");
        }
    }

    /**
     * 根据用户的id获取用户的信息
     * @param userIds
     * @return
     */
    public PageResponse<UserQueryUserInfoByPageResponse> queryUserInfoByPage(List<Long> userIds) {
        // Only the user id list is set on the request, and the page response is returned as
        // received.
        UserQueryUserInfoByPageRequest userInfoInputDTO = new UserQueryUserInfoByPageRequest();
        userInfoInputDTO.setUserIds(userIds);
        try {
            return SoaSdk.invoke(userInfoInputDTO);
        } catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e, "020071");
        }
    }

	public UserAddressVO getUserAddress(Long userId, Long receiverId) {
		try {
			List<UserAddressVO> addressList =  getAddressByUserIdAreaIdBatch(userId);
			// A null or empty address list gives null.
			if (!CollectionUtils.isNotEmpty(addressList)) {
				return null;
			}

			 // Objects.equals compares the Long ids by value, so a boxed receiverId matches
			 // whatever its instance, and a null receiverId matches only an address whose id is
			 // null.
			 Optional<UserAddressVO> address = addressList.stream().filter(i -> Objects.equals(i.getId(), receiverId)).findFirst();
			if (!address.isPresent()) {
				return null;
			}

			return address.get();
		}catch (SoaSdkException e){
			OdyExceptionFactory.log(e);
		}
		return null;
	}


	public List<UserAddressVO> getAddressByUserIdAreaIdBatch(Long userId) {
		try {
			ShippingAddressGetAddressByUserIdAreaIdBatchRequest input  =  new 	ShippingAddressGetAddressByUserIdAreaIdBatchRequest();
			input.setUserId(userId);
			List<ShippingAddressGetAddressByUserIdAreaIdBatchResponse> addressList  = SoaSdk.invoke(input);

			// The response list is deep-copied into UserAddressVO.
			return DeepCopier.copy(addressList, UserAddressVO.class);
		} catch (SoaSdkException e) {
			throw OdyExceptionFactory.businessException(e,"130096");
		}
	}
}

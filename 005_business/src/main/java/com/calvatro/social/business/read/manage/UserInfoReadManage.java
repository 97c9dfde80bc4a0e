/*
 * Declares user reads: base info for an input VO, new-or-old status by channel codes and system
 * code, an order placement check, and a promotion-side user DTO.
 */
package com.calvatro.social.business.read.manage;

import com.calvatro.social.model.vo.sns.UserInputVO;
import com.calvatro.social.model.vo.sns.UserIsNewOrOldVO;
import com.calvatro.social.model.vo.sns.UserOutputVO;

import com.calvatro.user.client.model.dto.UserInfo;
import ody.soa.promotion.request.UserInfoDTO;

import java.util.List;

public interface UserInfoReadManage {

    List<UserOutputVO> getUserBaseInfo(UserInputVO userVO);

    UserIsNewOrOldVO getUserStatusIsNewOrOld(UserInfo userInfo, List<String> channelCodeList, String sysCode);

    Boolean getUserInfoForPlaceOrder(UserInfo userInfo, Long companyId, Integer userType);

    /**
     * Returns the promotion SOA request type UserInfoDTO, not the user client UserInfo.
     */
    UserInfoDTO getUserInfoForPromotion(Long userId, List<String> channelSearchCodes);

}

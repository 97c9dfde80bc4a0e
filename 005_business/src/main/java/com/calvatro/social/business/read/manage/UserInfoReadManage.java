package com.calvatro.social.business.read.manage;

import com.calvatro.social.model.vo.sns.UserInputVO;
import com.calvatro.social.model.vo.sns.UserOutputVO;

import java.util.List;

/**
 * Read access to users' base information.
 */
public interface UserInfoReadManage {

    /**
     * Looks up base information for the users described by the input VO.
     */
    List<UserOutputVO> getUserBaseInfo(UserInputVO userVO);

}

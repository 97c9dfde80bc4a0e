/*
 * Reads basic user profiles from UserInfoRemoteService for a list of user ids and a company.
 * getUserBaseInfo first merges the single userId into the userIds list, and toOutputVos converts
 * each returned UserOutDTO to a UserOutputVO by property copying.
 */
package com.calvatro.social.business.impl;

import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.read.manage.UserInfoReadManage;
import com.calvatro.social.business.remote.UserInfoRemoteService;
import com.calvatro.social.model.UserOutDTO;
import com.calvatro.social.model.vo.sns.UserInputVO;
import com.calvatro.social.model.vo.sns.UserOutputVO;
import com.calvatro.social.utils.I18nUtils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("userInfoReadManage")
public class UserInfoReadManageImpl implements UserInfoReadManage {

    @Autowired
    private UserInfoRemoteService userInfoRemoteService;

    @Override
    public List<UserOutputVO> getUserBaseInfo(UserInputVO inputVO) {
        Assert.notNull(inputVO, "UserInputVO" + I18nUtils.translate("入参不可以为空"));
        // Appends userId to the caller's own list, which changes inputVO itself. For example,
        // userIds [3] with userId 5 requests [3, 5], and calling again with the same VO adds 5 a
        // second time.
        if(inputVO != null && inputVO.getUserId() != null){
            List<Long> userIds = inputVO.getUserIds();
            if(userIds == null){
                userIds = new ArrayList<>();
            }
            userIds.add(inputVO.getUserId());
            inputVO.setUserIds(userIds);
        }
        // If both userId and userIds are null, the null id list is passed to the remote service as
        // it is.
        List<UserOutDTO> userBaseList = userInfoRemoteService.getUserInfo(inputVO.getUserIds(), inputVO.getCompanyId());
        return toOutputVos(userBaseList);
    }


    /**
     * Returns null, not an empty list, when the remote result is null; an empty remote list gives
     * an empty list.
     */
    private List<UserOutputVO> toOutputVos(List<UserOutDTO> userBaseList){
        if(userBaseList != null){
            List<UserOutputVO> userVoList = new ArrayList<>();

            for(UserOutDTO dto : userBaseList){
                UserOutputVO outputVO = new UserOutputVO();
                BeanUtils.copyProperties(dto,outputVO);
                userVoList.add(outputVO);
            }
            return userVoList;
        }
        return null;
    }
}

package com.calvatro.social.business.write.manage;

import com.calvatro.social.business.exception.SocialException;
import com.calvatro.social.model.enums.AuthTypeEnum;
import com.calvatro.social.model.live.dto.BatchOperateRetDTO;
import com.calvatro.social.model.vo.remote.SocialUUserVo;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.List;

/**
 * Video permission grants in batches; failures are counted and reported, not thrown one by one.
 */
public interface SnsVideoAuthWriteMange {
    /**
     * 根据用户Id批量插入。
     * @param uUserVolist 用户列表
     * @param authType 用户权限
     * @param userInfo 操作人信息
     * @param isSync
     * @return BatchOperateRetDTO 包含成功数，失败数，以及失败ID列表
     * @throws SocialException
     */
    public BatchOperateRetDTO insertByUserIdWithTx(List<SocialUUserVo> uUserVolist, AuthTypeEnum authType,UserInfo userInfo,boolean isSync) throws SocialException;

    /**
     * 根据用户手机号批量插入。
     * @param mobiles 用户手机号列表
     * @param authType 用户权限
     * @param userInfo 操作人信息
     * @param isSync
     * @return BatchOperateRetDTO 包含成功数，失败数，以及失败ID列表
     * @throws SocialException
     */
    public BatchOperateRetDTO insertByUserMobileWithTx(List<String> mobiles,AuthTypeEnum authType,UserInfo userInfo,boolean isSync) throws SocialException;

    /**
     * 根据用户Id 更新用户权限
     * @param uUserIds 用户ID列表
     * @param authType 用户权限
     * @param userInfo 操作人信息
     * @return
     */
    public BatchOperateRetDTO updateByUserIdWithTx(List<Long> uUserIds,AuthTypeEnum authType ,UserInfo userInfo)throws SocialException;
}

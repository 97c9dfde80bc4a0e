package com.calvatro.social.business.read.manage;

import com.calvatro.social.model.vo.CreateMediaVO;
import com.calvatro.social.model.vo.ExtendInputVO;
import com.calvatro.user.client.model.dto.UserInfo;

/**
 * 扩音器
 *
 */
public interface ExtensionManage {

    /**
     * 发表扩音宣言，生成媒体消息
     *
     * @param extendInputVO
     */
    void extend(UserInfo userInfo, ExtendInputVO extendInputVO);

    /**
     * 分享生成媒体
     *
     * @param createMediaVO
     * @param userInfo
     */
    void createMedia(CreateMediaVO createMediaVO, UserInfo userInfo, Integer appId);
}

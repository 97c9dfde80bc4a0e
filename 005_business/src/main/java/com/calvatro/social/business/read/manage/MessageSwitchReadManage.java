package com.calvatro.social.business.read.manage;

import com.calvatro.exception.BusinessException;

/**
 * 消息开关类
 *
 */
public interface MessageSwitchReadManage {

    /**
     * 获取消息开关
     * @param companyId
     * @param channelId
     * @param channelType
     * @return
     */
    public int getSwitch(Long companyId, Long channelId, Long channelType) throws BusinessException;
}

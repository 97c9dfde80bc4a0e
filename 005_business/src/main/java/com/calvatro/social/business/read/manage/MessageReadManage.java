package com.calvatro.social.business.read.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.vo.MessageSummary;
import com.calvatro.social.model.vo.MsgSummaryInputVO;

import java.util.List;

/**
 * 未读消息接口
 *
 */
public interface MessageReadManage {

    /**
     * 获取未读消息
     *
     * @param type
     * @param companyId
     * @param userId
     * @return
     */
    public Integer countUnreadMsg(Integer type, Long companyId, Long userId, Integer channelId) throws BusinessException;

    /**
     * 获取消息列表（和某商家/品牌商的通知消息）
     *
     * @param type
     * @param companyId
     * @param userId
     * @return
     */
    public List<MessageSummary> getMsgSummary(Integer type, Long companyId, Long userId, MsgSummaryInputVO msgSummaryInputVO) throws BusinessException;
}

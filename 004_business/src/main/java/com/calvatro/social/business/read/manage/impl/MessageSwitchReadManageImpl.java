/*
 * Reads a user's message-delivery switch for one message category within a company. It queries
 * active, non-deleted switch rows through MessageSwitchDAO and returns the first row's switch
 * value as an int, or 0 when there is nothing to read.
 */
package com.calvatro.social.business.read.manage.impl;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.mybatis.dao.MessageSwitchDAO;
import com.calvatro.social.business.read.manage.MessageSwitchReadManage;
import com.calvatro.social.model.example.MessageSwitchPOExample;
import com.calvatro.social.model.po.MessageSwitchPO;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("messageSwitchReadManage")
public class MessageSwitchReadManageImpl implements MessageSwitchReadManage {
    private static final Logger logger = LoggerFactory.getLogger(MessageSwitchReadManage.class);

    @Autowired
    private MessageSwitchDAO messageSwitchDAO;


    /**
     * 查消息到达开关
     *
     * @param userId
     * @param msgCategoryId 消息种类ID
     * @param companyId
     * @return 消息发送开关, 参数缺失或无记录时返回0
     * @throws BusinessException
     */
    @Override
    public int getSwitch(Long userId, Long msgCategoryId, Long companyId) throws BusinessException {
        // Any missing id short-circuits to 0, the same value returned when no row matches.
        if (null == userId || null == msgCategoryId || null == companyId) {
            logger.warn("MessageSwitchReadManageImpl.getSwitch param is null, userId {}, msgCategoryId {}, companyId {}", userId, msgCategoryId, companyId);
            return 0;
        }
        MessageSwitchPOExample example = new MessageSwitchPOExample();
        // Only rows with isAvailable 1 and isDeleted 0 count, so disabled or deleted settings fall
        // through to the default of 0.
        example.createCriteria().andToUserIdEqualTo(userId)
                .andMsgCategoryIdEqualTo(msgCategoryId)
                .andIsAvailableEqualTo(1)
                .andIsDeletedEqualTo(0)
                .andCompanyIdEqualTo(companyId);
        List<MessageSwitchPO> list = this.messageSwitchDAO.selectByExample(example);
        // If several rows match, only the first one returned by the DAO is used. The example sets
        // no ordering.
        if (CollectionUtils.isNotEmpty(list)) {
            return list.get(0).getSwitchon().byteValue();
        }
        return 0;
    }
}

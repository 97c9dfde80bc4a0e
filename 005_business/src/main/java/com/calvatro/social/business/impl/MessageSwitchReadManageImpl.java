/*
 * Reads a user's message switch for one message category within a company. The query keeps only
 * rows that are available and not deleted, and returns the switchon value of the first matching
 * row; any null argument or no matching row gives the default 0 without raising an error.
 */
package com.calvatro.social.business.impl;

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

    @Override
    public int getSwitch(Long userId, Long msgCategoryId, Long companyId) throws BusinessException {
        // Null arguments are logged and answered with the default instead of running the query.
        if (null == userId || null == msgCategoryId || null == companyId) {
            logger.warn("MessageSwitchReadManageImpl.getSwitch param is null, userId {}, msgCategoryId {}, companyId {}",
                    userId, msgCategoryId, companyId);

            return 0;
        }

        MessageSwitchPOExample messageSwitchPOExample = new MessageSwitchPOExample();
        messageSwitchPOExample.createCriteria().andToUserIdEqualTo(userId).andMsgCategoryIdEqualTo(msgCategoryId)
                .andIsAvailableEqualTo(1).andIsDeletedEqualTo(0).andCompanyIdEqualTo(companyId);
        List<MessageSwitchPO> messageSwitchPOS = messageSwitchDAO.selectByExample(messageSwitchPOExample);

        if (CollectionUtils.isNotEmpty(messageSwitchPOS)) {
            // If several rows match, only whichever the query returns first counts; byteValue
            // narrows the stored number to a byte before it widens to int.
            return messageSwitchPOS.get(0).getSwitchon().byteValue();
        }

        /**
         * 开关默认为0
         */
        return 0;
    }
}

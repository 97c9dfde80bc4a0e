/*
 * Builds message-centre data for one user in one company by reading the message send log through
 * MessageSendLogDAO. countUnreadMsg turns its arguments into a JSON parameter map for a single
 * count query. getMsgSummary calls buildMessageSummary twice, once with no message type and once
 * with type 2. Each call makes two DAO reads: the latest message and the unread count, which goes
 * back through countUnreadMsg. A third, customer-service summary is filled only from
 * MessageConfig. The status in the input decides whether the caller gets the three cards or one
 * total.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.mybatis.read.dao.MessageSendLogDAO;
import com.calvatro.social.business.read.manage.MessageReadManage;
import com.calvatro.social.business.remote.SendMessageRemoteService;
import com.calvatro.social.business.utils.MessageConfig;
import com.calvatro.social.business.utils.TimeUtil;
import com.calvatro.social.model.vo.MessageSummary;
import com.calvatro.social.model.vo.MessageVO;
import com.calvatro.social.model.vo.MsgSummaryInputVO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 消息查询manage实现类
 *
 */

@Service("messageReadManage")
public class MessageReadManageImpl implements MessageReadManage {

    private static final Logger logger = LoggerFactory.getLogger(MessageReadManage.class);

    @Autowired
    private MessageSendLogDAO messageSendLogDao;

    @Autowired
    private MessageConfig messageConfig;

    @Autowired
    private SendMessageRemoteService sendMessageRemoteService;

    /**
     * Shared by every instance because it is static, and created once when the class loads.
     */
    private static ExecutorService executorService = null;


    static {
        // Core size 0, no practical maximum, and a SynchronousQueue that holds no tasks. A
        // submitted task is handed to an idle thread or gets a new one, and idle threads end after
        // 60 seconds. AbortPolicy rejects a task by throwing when no thread can take it.
        executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
    }

    /**
     * 查询未读消息数量
     *
     * @param sendType
     * @param userId
     * @param companyId
     * @return
     */
    @Override
    public Integer countUnreadMsg(Integer sendType, Long userId, Long companyId, Integer messageType) throws BusinessException {
        // messageType is not checked and may be null; it is passed to the DAO as it is.
        if (null == sendType || null == userId || null == companyId) {
            logger.warn("MessageWriteManageImpl.countUnreadMsg param is null, sendType {}, userId {}, messageType {}, companyId {}", sendType, userId, messageType, companyId);
            // -1 marks missing required arguments, so callers can tell it apart from a real count
            // of 0.
            return -1;
        }
        JSONObject param = new JSONObject();
        param.put("sendType", sendType);
        param.put("userId", userId);
        param.put("messageType", messageType);
        param.put("companyId", companyId);
        // The map keys must match the parameter names the DAO's query reads.
        Integer num = messageSendLogDao.countUnreadMsg(param);
        return num;
    }

    /**
     * 获取消息摘要
     *
     * @return
     */
    @Override
    public List<MessageSummary> getMsgSummary(Integer sendType, Long userId, Long companyId, MsgSummaryInputVO inputVO) throws BusinessException {
        // Returns null rather than an empty list when a required argument is missing.
        if (null == sendType || null == userId || null == companyId) {
            logger.warn("MessageWriteManageImpl.countUnreadMsg param is null, sendType {}, userId {}, companyId {}", sendType, userId, companyId);
            return null;
        }

        List<MessageSummary> messageSummaryList = new ArrayList<>();

        // Passes a null message type to both DAO queries, so what this card counts depends on how
        // the DAO treats a null type. Its type is then labelled 1.
        MessageSummary sysMessageSummary = buildMessageSummary(sendType, null, userId, companyId);
        sysMessageSummary.setMessageType(1);
        sysMessageSummary.setLabelName(this.messageConfig.getSystemNoticeLabelName());
        sysMessageSummary.setIconUrl(this.messageConfig.getSystemIconUrl());

        // Passes type 2 to both queries, and the card is labelled 2.
        MessageSummary activityMessageSummary = buildMessageSummary(sendType, 2, userId, companyId);
        activityMessageSummary.setMessageType(2);
        activityMessageSummary.setLabelName(this.messageConfig.getActivityNoticeLabelName());
        activityMessageSummary.setIconUrl(this.messageConfig.getActivityIconUrl());

        // 暂无数据
        MessageSummary customServiceMessageSummary = new MessageSummary();
        // Has no DAO data. It only gets a type, a label and an icon, so its count and
        // latest-message fields keep their defaults.
        customServiceMessageSummary.setMessageType(3);
        customServiceMessageSummary.setLabelName(this.messageConfig.getCustomServiceNoticeLabelName());
        customServiceMessageSummary.setIconUrl(this.messageConfig.getCustomServiceIconUrl());

        // A status of exactly 0 asks for one total. A missing input, a missing status or any other
        // value returns the three cards in the fixed order 1, 2, 3.
        if (null == inputVO || null == inputVO.getStatus() || !inputVO.getStatus().equals(0)) {
            messageSummaryList.add(sysMessageSummary);
            messageSummaryList.add(activityMessageSummary);
            messageSummaryList.add(customServiceMessageSummary);
        } else {
            MessageSummary sumMessageSummary = new MessageSummary();
            // Only the system and activity counts are added, for example 3 + 5 = 8; the
            // customer-service card has no count to add. The other fields of this summary stay
            // unset.
            sumMessageSummary.setUnReadMsgCount(sysMessageSummary.getUnReadMsgCount() + activityMessageSummary.getUnReadMsgCount());
            messageSummaryList.add(sumMessageSummary);
        }

        return messageSummaryList;
    }

    /**
     * triggerType goes into the message-type key for the latest-message query and also into the
     * unread count. The count therefore uses the same type filter as the latest message.
     */
    private MessageSummary buildMessageSummary(Integer sendType, Integer triggerType, Long userId, Long companyId) throws BusinessException {
        JSONObject param = new JSONObject();
        param.put("sendType", sendType);
        param.put("messageType", triggerType);
        param.put("userId", userId);
        param.put("companyId", companyId);
        MessageVO messageVO = this.messageSendLogDao.getLatestMsg(param);
        // 未读消息的数目
        Integer unReadCount = countUnreadMsg(sendType, userId, companyId, triggerType);
        MessageSummary messageSummary = new MessageSummary();
        messageSummary.setUnReadMsgCount(unReadCount);
        // With no message found, only the unread count is set. The time, title, content and URLs
        // stay unset.
        if (null != messageVO) {
            messageSummary.setLatestTime(messageVO.getSendTime());
            messageSummary.setLatestTimeStr(TimeUtil.getRelativeTime2(messageVO.getSendTime()));
            messageSummary.setMsgTitle(messageVO.getMsgTitle());
            messageSummary.setMsgContent(messageVO.getMsgContent());
            messageSummary.setCoverUrl(messageVO.getCoverUrl());
            messageSummary.setAppUrl(messageVO.getAppUrl());
            messageSummary.setH5Url(messageVO.getH5Url());
        }
        return messageSummary;
    }
}

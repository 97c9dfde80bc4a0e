/*
 * Reads message-center data for one user within one company, producing unread counts and
 * per-category summaries. getMsgSummary builds the system and activity summaries through
 * getMessageSendLog. That helper fetches the newest message and then calls countUnreadMsg with the
 * same filters. The customer-service summary is filled only from MessageConfig labels and icons.
 * Every query reaches MessageSendLogDAO as a JSONObject keyed by sendType, userId, messageType and
 * companyId.
 */
package com.calvatro.social.business.read.manage.impl;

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

@Service("messageReadManage")
public class MessageReadManageImpl implements MessageReadManage {
    private static final Logger logger = LoggerFactory.getLogger(MessageReadManage.class);

    @Autowired
    private MessageSendLogDAO messageSendLogDAO;

    @Autowired
    private MessageConfig messageConfig;

    @Autowired
    private SendMessageRemoteService sendMessageRemoteService;

    private static ExecutorService es = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            new SynchronousQueue(),
            Executors.defaultThreadFactory(),
            new ThreadPoolExecutor.AbortPolicy());


    /**
     * 查未读消息数
     *
     * @param sendType
     * @param userId
     * @param companyId
     * @param messageType
     * @return
     * @throws BusinessException
     */
    @Override
    public Integer countUnreadMsg(Integer sendType, Long userId, Long companyId, Integer messageType) throws BusinessException {
        // messageType may be null and is passed on as-is. Only sendType, userId and companyId are
        // required, and a missing one returns -1 instead of a count.
        if (null == sendType || null == userId || null == companyId) {
            logger.warn("MessageWriteManageImpl.countUnreadMsg param is null, sendType {}, userId {}, messageType {}, companyId {}", sendType, userId, messageType, companyId);
            return -1;
        }

        JSONObject param = new JSONObject();
        param.put("sendType", sendType);
        param.put("userId", userId);
        param.put("messageType", messageType);
        param.put("companyId", companyId);

        // The DAO result is returned unchanged, so the count's meaning depends on the keys placed
        // in the parameter map above.
        Integer num = messageSendLogDAO.countUnreadMsg(param);

        return num;
    }

    /**
     * 查消息概要信息
     *
     * @param sendType
     * @param userId
     * @param companyId
     * @return
     * @throws BusinessException
     */
    @Override
    public List<MessageSummary> getMsgSummary(final Integer sendType, final Long userId, final Long companyId, final MsgSummaryInputVO inputVO) throws BusinessException {
        // Missing required parameters return null rather than an empty list. This check also
        // guarantees that getMessageSendLog never receives null ids.
        if (null == sendType || null == userId || null == companyId) {
            logger.warn("MessageWriteManageImpl.countUnreadMsg param is null, sendType {}, userId {}, companyId {}", sendType, userId, companyId);
            return null;
        }

        List<MessageSummary> messageSummaryList = new ArrayList<MessageSummary>();
        // A null triggerType means the system query has no messageType in its parameters, while
        // the activity query below passes 2.
        MessageSummary sysMessageSummary = getMessageSendLog(sendType, null, userId, companyId);
        sysMessageSummary.setMessageType(1);
        sysMessageSummary.setLabelName(this.messageConfig.getSystemNoticeLabelName());
        sysMessageSummary.setIconUrl(this.messageConfig.getSystemIconUrl());

        MessageSummary activityMessageSummary = getMessageSendLog(sendType, 2, userId, companyId);
        activityMessageSummary.setMessageType(2);
        activityMessageSummary.setLabelName(this.messageConfig.getActivityNoticeLabelName());
        activityMessageSummary.setIconUrl(this.messageConfig.getActivityIconUrl());

        // The customer-service entry makes no DAO call, so its unread count, latest time and
        // message fields stay unset.
        MessageSummary customServiceMessageSummary = new MessageSummary();
        customServiceMessageSummary.setMessageType(3);
        customServiceMessageSummary.setLabelName(this.messageConfig.getCustomServiceNoticeLabelName());
        customServiceMessageSummary.setIconUrl(this.messageConfig.getCustomServiceIconUrl());

        // When inputVO has status 0, the caller receives a one-element list that holds only an
        // unread count. A null inputVO or any other status gives three entries, in the order
        // system, activity, customer service.
        if (null != inputVO && null != inputVO.getStatus() && inputVO.getStatus().equals(0)) {
            MessageSummary sumMessageSummary = new MessageSummary();
            sumMessageSummary.setUnReadMsgCount(sysMessageSummary.getUnReadMsgCount() + activityMessageSummary.getUnReadMsgCount());
            sumMessageSummary.setUnReadMsgCount(sysMessageSummary.getUnReadMsgCount());
            messageSummaryList.add(sumMessageSummary);
        } else {
            messageSummaryList.add(sysMessageSummary);
            messageSummaryList.add(activityMessageSummary);
            messageSummaryList.add(customServiceMessageSummary);
        }

        return messageSummaryList;
    }

    /**
     * Runs two DAO queries with the same filters: one for the newest message and one for the
     * unread count. The caller then sets the type, label and icon.
     */
    private MessageSummary getMessageSendLog(Integer sendType, Integer triggerType, Long userId, Long companyId) throws BusinessException {
        JSONObject param = new JSONObject();
        param.put("sendType", sendType);
        param.put("messageType", triggerType);
        param.put("userId", userId);
        param.put("companyId", companyId);

        MessageVO messageVO = this.messageSendLogDAO.getLatestMsg(param);
        Integer count = countUnreadMsg(sendType, userId, companyId, triggerType);

        MessageSummary messageSummary = new MessageSummary();
        messageSummary.setUnReadMsgCount(count);
        // With no message found, only the unread count is filled in. Time, title, content and URLs
        // stay null.
        if (null != messageVO) {
            messageSummary.setLatestTime(messageVO.getSendTime());
            // Both the raw send time and a relative-time string derived from it by TimeUtil are
            // stored.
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

/*
 * Writes in-app messages with their send-log rows and keeps the per-user message summary cache in
 * step. saveMsgWithTx and batchSaveMsgWithTx map each receiver to a message row through
 * initMessagePo, then hand the rows to batchInsertMsgWithTx. That method is gated by the
 * inner.msg.enable setting; it inserts each message with an unread send-log row, then updates the
 * summary cache once for the whole list. getMsgListWithTx pages through the messages and can first
 * mark them read via changeToReadWithTx, which resets the summary cache entry after its update.
 */
package com.calvatro.social.business.write.manage.impl;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.page.Pagination;
import com.calvatro.social.business.mybatis.read.dao.MessageDAO;
import com.calvatro.social.business.mybatis.read.dao.MessageSendLogDAO;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.business.utils.MessageCacheUtils;
import com.calvatro.social.business.utils.MessageStatusEnum;
import com.calvatro.social.business.utils.MessageTriggerTypeEnum;
import com.calvatro.social.business.utils.TimeUtil;
import com.calvatro.social.business.write.manage.MessageWriteManage;
import com.calvatro.social.model.enums.ConfigFileEnum;
import com.calvatro.social.model.enums.MessageTypeEnum;
import com.calvatro.social.model.enums.MessageWarnTypeEnum;
import com.calvatro.social.model.po.MessagePO;
import com.calvatro.social.model.po.MessageSendLogPO;
import com.calvatro.social.model.vo.MessageVO;
import com.calvatro.social.model.vo.MsgRecevier;
import com.calvatro.social.model.vo.PaginationOutVO;
import com.calvatro.social.utils.GlobalConfig;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("messageWriteManage")
public class MessageWriteManageImpl implements MessageWriteManage {
    private Logger logger = LoggerFactory.getLogger(MessageWriteManageImpl.class);

    @Autowired
    private MessageSendLogDAO messageSendLogDAO;

    @Autowired
    private MessageDAO messageDAO;

    @Resource
    private MessageCacheUtils messageCacheUtils;


    /**
     * Marks the user's messages of messageType in the company read through the send-log DAO,
     * passing msgId as given, null included, then resets the cached summary for that user and
     * type. Returns null in every case; a null userId or companyId skips the update.
     */
    @Override
    public MessageVO changeToReadWithTx(Long userId, Long companyId, Integer messageType, Long msgId) throws BusinessException {
        if (null == userId || null == companyId) {
            logger.warn("MessageWriteManageImpl.changeToRead param is null, userId {}, messageType {}, companyId {}", userId, messageType, companyId);
            return null;
        }

        JSONObject param = new JSONObject();
        param.put("sendType", MessageTypeEnum.MESSAGE.ordinal());
        param.put("userId", userId);
        param.put("companyId", companyId);
        param.put("messageType", messageType);
        param.put("msgId", msgId);
        messageSendLogDAO.changeToReadWithTx(param);
        //清除缓存
        messageCacheUtils.putEmptyMsgSummary(userId, messageType, companyId);
        return null;
    }

    /**
     * Returns one page of the user's messages of messageType with the total count, or null when
     * userId, companyId, pageNo or pageSize is null. isUpdate is unboxed, so it must be non-null.
     */
    @Override
    public PaginationOutVO getMsgListWithTx(Long userId, Long companyId, Integer messageType, Boolean isUpdate, Integer pageNo, Integer pageSize) throws BusinessException {
        if(CommonUtil.hasNull(userId,companyId,pageNo,pageSize)){
            logger.warn("MessageWriteManageImpl.changeToRead param is null, userId {}, companyId {}, pageNo {}, pageSize {}", userId, companyId, pageNo, pageSize);
            return null;
        }
        // A negative page number becomes 1, and a page size that is negative or at least 100
        // becomes 10; zero passes unchanged in both. For example, pageNo -2 with pageSize 150
        // yields page 1 of size 10.
        if(pageNo < 0){
            pageNo = 1;
        }
        if(pageSize < 0 || pageSize >= 100){
            pageSize = 10;
        }

        // Runs before the count and list queries, with msgId null, so those queries see the
        // updated rows.
        if (isUpdate) {
            changeToReadWithTx(userId, companyId, messageType, null);
        }
        int totalRows = 0;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sendType", MessageTypeEnum.MESSAGE.ordinal());
        jsonObject.put("userId", userId);
        jsonObject.put("messageType", messageType);
        jsonObject.put("companyId", companyId);
        totalRows = messageSendLogDAO.msgTotalNum(jsonObject);
        PaginationOutVO paginationOut = new PaginationOutVO();
        paginationOut.setTotalCount(totalRows);
        paginationOut.setPageSize(pageSize);
        paginationOut.setPageNo(pageNo);
        // With no rows the page carries its counts but no data, and the list query is skipped.
        if(totalRows == 0){
            return paginationOut;
        }
        int start = Pagination.getStartItem(pageNo, pageSize);
        JSONObject param = new JSONObject();
        param.put("userId", userId);
        param.put("messageType", messageType);
        param.put("sendType", MessageTypeEnum.MESSAGE.ordinal());
        param.put("companyId", companyId);
        param.put("start", start);
        param.put("pageSize", pageSize);
        List<MessageVO> messageList = messageSendLogDAO.getMsgList(param);
        // Each send time is also rendered as a relative time string for display.
        for(MessageVO vo : messageList){
            vo.setSendTimeStr(TimeUtil.getRelativeTime2(vo.getSendTime()));
        }
        paginationOut.setData(messageList);
        return paginationOut;
    }

    /**
     * Saves one message for one receiver through the same batch path as batchSaveMsgWithTx. A null
     * receiver or null companyId only logs a warning.
     */
    @Override
    public void saveMsgWithTx(MsgRecevier msgRecevier) throws BusinessException {
    	if(null == msgRecevier || CommonUtil.hasNull(msgRecevier,msgRecevier.getCompanyId())){
            logger.warn("MessageWriteManageImpl.saveMsgWithTx param is null, msgRecevier {}", JSONObject.toJSONString(msgRecevier));
            return;
        }
        if (logger.isInfoEnabled()) {
            logger.info("saveMsgWithTx {}", JSONObject.toJSONString(msgRecevier));
        }
        List<MessagePO> messagePoList = Lists.newArrayList();
        MessagePO messagePo = this.initMessagePo(msgRecevier);
        messagePoList.add(messagePo);
        this.batchInsertMsgWithTx(messagePoList);
    }

    /**
     * Converts every receiver and writes them all in one batch; the list and its elements are
     * dereferenced without checks, so they must be non-null.
     */
    @Override
    public void batchSaveMsgWithTx(List<MsgRecevier> msgRecevierList) throws BusinessException {
        if (logger.isInfoEnabled()) {
            logger.info("batchSaveMsgWithTx {}", JSONObject.toJSONString(msgRecevierList));
        }
        List<MessagePO> messagePoList = Lists.newArrayList();
        for (MsgRecevier msgRecevier : msgRecevierList) {
            messagePoList.add(this.initMessagePo(msgRecevier));
        }

        this.batchInsertMsgWithTx(messagePoList);
    }

    /**
     * Maps a receiver to a new available, non-deleted message row addressed to and created by the
     * receiver; a null pageType or msgCategoryId is stored as 0.
     */
    private MessagePO initMessagePo(MsgRecevier msgRecevier) {
        MessagePO messagePo = new MessagePO();
        messagePo.setCompanyId(msgRecevier.getCompanyId());
        messagePo.setCreateUserid(msgRecevier.getRecevierId());
        messagePo.setPageType(msgRecevier.getPageType() != null ? msgRecevier.getPageType() : 0);
        messagePo.setCoverUrl(msgRecevier.getCoverUrl());
        messagePo.setH5Url(msgRecevier.getH5Url());
        messagePo.setAppUrl(msgRecevier.getAppUrl());
        // A non-empty event must match a MessageWarnTypeEnum constant name exactly; its ordinal is
        // stored with the Auto trigger. An unknown name is logged and stored as -1, still Auto. No
        // event stores 0 with the Handle trigger.
        if (StringUtils.isNotEmpty(msgRecevier.getEvent())) {
            try {
                messagePo.setEvent(MessageWarnTypeEnum.valueOf(msgRecevier.getEvent()).ordinal());
            } catch (IllegalArgumentException e) {
                OdyExceptionFactory.log(e);
                messagePo.setEvent(-1);
            }
            messagePo.setTriggerType(MessageTriggerTypeEnum.Auto.getCode());
        } else {
            messagePo.setEvent(0);
            messagePo.setTriggerType(MessageTriggerTypeEnum.Handle.getCode());
        }
        messagePo.setToUserId(msgRecevier.getRecevierId());
        messagePo.setSendType(MessageTypeEnum.MESSAGE.ordinal());
        messagePo.setMsgTitle(msgRecevier.getMsgTitle());
        messagePo.setMsgContent(msgRecevier.getMsgContent());
        messagePo.setIsAvailable(1);
        messagePo.setIsDeleted(0);
        messagePo.setCreateUserid(msgRecevier.getRecevierId());
        messagePo.setVersionNo(0);
        if (null != msgRecevier.getMsgCategoryId()) {
            messagePo.setMsgCategoryId(msgRecevier.getMsgCategoryId());
        } else {
            messagePo.setMsgCategoryId(0l);
        }
        return messagePo;
    }

    @SuppressWarnings("unused")
	private void saveMsgSendLog(MsgRecevier msgRecevier, Long msgId, Date sendTime) throws SQLException {
        MessageSendLogPO messageSendLogPo = new MessageSendLogPO();
        messageSendLogPo.setMsgId(msgId);
        messageSendLogPo.setCompanyId(msgRecevier.getCompanyId());
        messageSendLogPo.setIsRead(MessageStatusEnum.UnRead.getCode());
        messageSendLogPo.setSendType(MessageTypeEnum.MESSAGE.ordinal());
        messageSendLogPo.setSendTime(sendTime);
        messageSendLogPo.setCreateUserid(msgRecevier.getRecevierId());
        messageSendLogPo.setIsAvailable(1);
        messageSendLogPo.setIsDeleted(0);
        messageSendLogPo.setVersionNo(0);
        messageSendLogDAO.insert(messageSendLogPo);
    }

    /**
     * Inserts each message followed by its send-log row, then updates the summary cache once with
     * the whole list.
     */
    private void batchInsertMsgWithTx(List<MessagePO> messagePOList) {
        Boolean sendInnerMsg = GlobalConfig.getBooleanConfigValue(ConfigFileEnum.CONFIG, "inner.msg.enable");
        // Sending is skipped only when the setting is present and false; a missing setting, read
        // as null, lets messages through.
        if (sendInnerMsg != null && true != sendInnerMsg) {
            logger.warn("inner.msg.enable value is {}, skip send message", sendInnerMsg);
            return;
        }
        if (logger.isInfoEnabled()) {
            logger.info("start batchSaveMsgWithTx with param {}", JSONObject.toJSONString(messagePOList));
        }
        for (MessagePO messagePo : messagePOList) {
            messageDAO.insert(messagePo);
            MessageSendLogPO messageSendLogPo = new MessageSendLogPO();
            // The log row takes the message id from the PO right after its insert, so it depends
            // on that insert filling in the generated key.
            messageSendLogPo.setMsgId(messagePo.getId());
            messageSendLogPo.setCompanyId(messagePo.getCompanyId());
            messageSendLogPo.setIsRead(MessageStatusEnum.UnRead.getCode());
            messageSendLogPo.setSendType(MessageTypeEnum.MESSAGE.ordinal());
            messageSendLogPo.setSendTime(new Date());
            messageSendLogPo.setIsAvailable(1);
            messageSendLogPo.setCreateUserid(0l);
            messageSendLogPo.setIsDeleted(0);
            messageSendLogPo.setVersionNo(1);
            messageSendLogDAO.insert(messageSendLogPo);
        }
        // Reached only after every insert in the batch has run; if any insert throws, the summary
        // cache is not updated.
        messageCacheUtils.cacheMsgSummary(messagePOList);
    }
}

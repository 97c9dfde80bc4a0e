/*
 * Writes in-app messages for a user within a company and manages their read state. Saving turns
 * each receiver into a message row; then, unless the inner.msg.enable setting is false, it inserts
 * each message with an unread send-log row and refreshes the cached summary. Marking read updates
 * send-log rows and resets the cached summary for that user, type and company. Listing can first
 * mark the type read, then counts and pages the send log, formatting each send time for display.
 */
package com.calvatro.social.business.impl;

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
	private MessageSendLogDAO messageSendLogDao;
	@Autowired
	private MessageDAO messageDao;
	@Resource
	private MessageCacheUtils messageCacheUtils;

	/**
	 * Always returns null, since only the side effects matter; getMsgListWithTx calls this with a
	 * null msgId, and the filter always carries the MESSAGE ordinal as sendType.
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
		param.put("msgId",msgId);
		messageSendLogDao.changeToReadWithTx(param);
		// Runs after the DAO update, so the cached summary for this user, type and company is
		// reset once the read state has changed.
		messageCacheUtils.putEmptyMsgSummary(userId,messageType,companyId);
		return null;
	}

	@Override
	public PaginationOutVO getMsgListWithTx(Long userId, Long companyId, Integer messageType,Boolean isUpdate, Integer pageNo, Integer pageSize) throws BusinessException {
		// Null in any of these four values returns null; messageType and isUpdate are not checked,
		// and a null isUpdate would throw at the unboxing below.
		if (CommonUtil.hasNull(userId, companyId, pageNo, pageSize)) {
			logger.warn("MessageWriteManageImpl.changeToRead param is null, userId {}, companyId {}, pageNo {}, pageSize {}", userId,messageType, companyId, pageNo, pageSize);
			return null;
		}
		// Negative page numbers become 1, while zero is kept as is.
		if (pageNo < 0) {
			pageNo = 1;
		}
		// Page sizes below 0 or at 100 and above fall back to 10: for example, 150 becomes 10,
		// while 99 and 0 stay.
		if (pageSize < 0 || pageSize >=100) {
			pageSize = 10;
		}
		if(isUpdate){
			// Marks every message of this type read before counting, by passing a null msgId.
			changeToReadWithTx(userId,companyId,messageType,null);
		}
		int totalRows = 0 ;
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("sendType", MessageTypeEnum.MESSAGE.ordinal());
		jsonObject.put("userId",userId);
		jsonObject.put("messageType",messageType);
		jsonObject.put("companyId",companyId);
		// The count uses the same filter as the page query; a zero skips the list query and
		// returns the page with totals but no data set.
		totalRows = messageSendLogDao.msgTotalNum(jsonObject);

		PaginationOutVO paginationOut = new PaginationOutVO();
		paginationOut.setTotalCount(totalRows);
		paginationOut.setPageSize(pageSize);
		paginationOut.setPageNo(pageNo);

		if (totalRows != 0){
			// Pagination.getStartItem turns the page number and size into the row offset that the
			// DAO receives as start.
			int start = Pagination.getStartItem(pageNo, pageSize);
			JSONObject param = new JSONObject();
			param.put("userId", userId);
			param.put("messageType",messageType);
			param.put("sendType", MessageTypeEnum.MESSAGE.ordinal());
			param.put("companyId", companyId);
			param.put("start", start);
			param.put("pageSize", pageSize);
			List<MessageVO> messageList = messageSendLogDao.getMsgList(param);
			// Each row gets a display string for its send time from TimeUtil.getRelativeTime2.
			for(MessageVO vo:messageList){
				vo.setSendTimeStr(TimeUtil.getRelativeTime2(vo.getSendTime()));
			}
			paginationOut.setData(messageList);
			return paginationOut;
		}else {
			return paginationOut;
		}
	}

	@Override
	public void saveMsgWithTx(MsgRecevier msgRecevier) throws BusinessException {
		// Returns without saving when the receiver or its companyId is null.
		if (msgRecevier == null || CommonUtil.hasNull(msgRecevier,msgRecevier.getCompanyId())) {
			logger.warn("MessageWriteManageImpl.saveMsgWithTx param is null, msgRecevier {}",JSONObject.toJSONString(msgRecevier));
			return;
		}
        if(logger.isInfoEnabled()){
            logger.info("saveMsgWithTx {}", JSONObject.toJSONString(msgRecevier));
        }

		// A single message still goes through the list path, so it shares the config check and
		// cache refresh with batch saves.
		List<MessagePO> messagePoList = Lists.newArrayList();
		messagePoList.add(convertToMessagePo(msgRecevier));
		this.saveMessageList(messagePoList);
		return;
	}

	/**
	*@Description 批量插入消息
	*@Params [msgRecevierList]
	*@Return void
	*/
	@Override
	public void batchSaveMsgWithTx(List<MsgRecevier> msgRecevierList) throws BusinessException {
	    if(logger.isInfoEnabled()){
            logger.info("batchSaveMsgWithTx {}", JSONObject.toJSONString(msgRecevierList));
        }
	    List<MessagePO> messagePoList = Lists.newArrayList();
		// A null list throws here; each receiver is converted in order, with no null check on
		// companyId, unlike the single save.
		for(MsgRecevier msgRecevier: msgRecevierList){
			messagePoList.add(convertToMessagePo(msgRecevier));
		}
        this.saveMessageList(messagePoList);
		return;
	}

	private MessagePO convertToMessagePo(MsgRecevier msgRecevier){
		MessagePO messagePo = new MessagePO();
		messagePo.setCompanyId(msgRecevier.getCompanyId());
		messagePo.setCreateUserid(msgRecevier.getRecevierId());
		// A missing page type is stored as 0.
		messagePo.setPageType(msgRecevier.getPageType() == null ? 0 : msgRecevier.getPageType());//消息跳转页面区分
		messagePo.setCoverUrl(msgRecevier.getCoverUrl());
		messagePo.setH5Url(msgRecevier.getH5Url());
		messagePo.setAppUrl(msgRecevier.getAppUrl());
		// A non-empty event name marks the message as Auto triggered and stores its
		// MessageWarnTypeEnum ordinal; a name that matches no constant makes valueOf throw, which
		// is logged and stored as -1. Without an event, the message is Handle triggered with event
		// 0.
		if(StringUtils.isNotEmpty(msgRecevier.getEvent())){
			try{
				messagePo.setEvent(MessageWarnTypeEnum.valueOf(msgRecevier.getEvent()).ordinal());
			}catch (IllegalArgumentException e){
				OdyExceptionFactory.log(e);
				messagePo.setEvent(-1);
			}
			messagePo.setTriggerType(MessageTriggerTypeEnum.Auto.getCode());
		}else {
			messagePo.setEvent(0);
			messagePo.setTriggerType(MessageTriggerTypeEnum.Handle.getCode());
		}
		// The receiver id is written both as the recipient and as the creator.
		messagePo.setToUserId(msgRecevier.getRecevierId());
		messagePo.setSendType(MessageTypeEnum.MESSAGE.ordinal());
		messagePo.setMsgTitle(msgRecevier.getMsgTitle());
		messagePo.setMsgContent(msgRecevier.getMsgContent());
		messagePo.setIsAvailable(1);
		messagePo.setIsDeleted(0);
		messagePo.setCreateUserid(msgRecevier.getRecevierId());
		messagePo.setVersionNo(0);
		// A missing category is stored as 0.
		if(null != msgRecevier.getMsgCategoryId()){
			messagePo.setMsgCategoryId(msgRecevier.getMsgCategoryId());
		}else{
			messagePo.setMsgCategoryId(0l);
		}
		return messagePo;
	}

	public static void main(String[] args) {
		System.out.println(MessageWarnTypeEnum.valueOf("we").ordinal());
	}

	/**
	 * Builds one unread send-log row for the given message id and send time, with the receiver as
	 * creator and version 0.
	 */
	private void insertSendLog(MsgRecevier msgRecevier, Long msgId, Date sendTime) throws SQLException {
		MessageSendLogPO messageSendLogPo = new MessageSendLogPO();
		messageSendLogPo.setMsgId(msgId);
		messageSendLogPo.setCompanyId(msgRecevier.getCompanyId());
		messageSendLogPo.setIsRead(MessageStatusEnum.UnRead.getCode());//未读
		messageSendLogPo.setSendType(MessageTypeEnum.MESSAGE.ordinal());//消息
		messageSendLogPo.setSendTime(sendTime);
		messageSendLogPo.setCreateUserid(msgRecevier.getRecevierId());
		messageSendLogPo.setIsAvailable(1);
		messageSendLogPo.setIsDeleted(0);
		messageSendLogPo.setVersionNo(0);
		messageSendLogDao.insert(messageSendLogPo);
	}
	// 批量保存消息及发送记录，站内信开关关闭时跳过
	private void saveMessageList(List<MessagePO> messagePOList){
		// The setting is read on every call; a null value counts as enabled, so only an explicit
		// false skips saving.
		Boolean sendInnerMsg = GlobalConfig.getBooleanConfigValue(ConfigFileEnum.CONFIG, "inner.msg.enable");
		if (sendInnerMsg == null || sendInnerMsg == true) {
			if(logger.isInfoEnabled()){
				logger.info("start batchSaveMsgWithTx with param {}",JSONObject.toJSONString(messagePOList));
			}
			for(MessagePO messagePo: messagePOList){
				// Order matters here: the log row copies messagePo.getId() after this insert, and
				// that id links the two rows.
				messageDao.insert(messagePo);
				MessageSendLogPO messageSendLogPo = new MessageSendLogPO();
				messageSendLogPo.setMsgId(messagePo.getId());
				messageSendLogPo.setCompanyId(messagePo.getCompanyId());
				messageSendLogPo.setIsRead(MessageStatusEnum.UnRead.getCode());//未读
				messageSendLogPo.setSendType(MessageTypeEnum.MESSAGE.ordinal());//消息
				messageSendLogPo.setSendTime(new Date());
				messageSendLogPo.setIsAvailable(1);
				// Log rows written here get creator 0 and version 1, whereas insertSendLog uses
				// the receiver and version 0.
				messageSendLogPo.setCreateUserid(0L);
				messageSendLogPo.setIsDeleted(0);
				messageSendLogPo.setVersionNo(1);
				messageSendLogDao.insert(messageSendLogPo);
			}
			// The cached summary is updated once for the whole list, after all inserts.
			messageCacheUtils.cacheMsgSummary(messagePOList);
		} else {
			logger.warn("inner.msg.enable value is {}, skip send message", sendInnerMsg);
		}
	}
}

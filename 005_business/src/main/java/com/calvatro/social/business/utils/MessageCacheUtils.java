package com.calvatro.social.business.utils;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.model.po.MessagePO;
import com.calvatro.social.model.vo.MessageSummary;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("messageCacheUtils")
public class MessageCacheUtils {

	private Logger logger = LoggerFactory.getLogger(MessageCacheUtils.class);
	private final String cacheKeyPattern = "MESSAGE_CACHE_USER_%s_CATEGORY_%s_COMPANY_%s";
	private final String cacheKeyName = "MESSAGE_CACHE_KEY";

	@Resource
	private SocialCacheUtils socialCacheUtils;
	@Autowired
	private MessageConfig messageConfig;
	
	/*
	 * 对系统规定的消息摘要进行缓存
	 */
	public void cacheMsgSummary(List<MessagePO> messagePoList){
		try{
			if(CollectionUtils.isNotEmpty(messagePoList)){
				for(MessagePO messagePo : messagePoList){
					// Reading and writing back is not atomic, so concurrent calls for the same key
					// may lose increments.
					MessageSummary messageSummary = getMsgSummary(messagePo.getToUserId(), messagePo.getMessageType(), messagePo.getCompanyId());
					if(null != messageSummary){//缓存存在
						// Each message adds the whole list size, not 1. With 3 messages for one
						// user and type, the count grows by 3 on every pass, so it rises by 9 in
						// total.
						messageSummary.setUnReadMsgCount((messageSummary.getUnReadMsgCount()==null?0:messageSummary.getUnReadMsgCount())+messagePoList.size());
						messageSummary.setMsgContent(messagePo.getMsgContent());
						messageSummary.setMsgTitle(messagePo.getMsgTitle());
						messageSummary.setLatestTime(messagePo.getCreateTime());
					}else {//缓存不存在
						messageSummary = new MessageSummary();
						messageSummary.setLabelName(messageConfig.getSystemNoticeLabelName());
						messageSummary.setUnReadMsgCount(messagePoList.size());
						messageSummary.setMsgContent(messagePo.getMsgContent());
						messageSummary.setMsgTitle(messagePo.getMsgTitle());
						messageSummary.setLatestTime(messagePo.getCreateTime());
					}
					putMsgSummary(messagePo.getToUserId(), messagePo.getMessageType(), messagePo.getCompanyId(), messageSummary);
				}
			}
		}catch(Exception ex){
			OdyExceptionFactory.log(ex);
			logger.error("MessageCacheUtils.cacheMsgSummary", ex);
		}
		
	}
	
	/*
	 * 获取消息缓存摘要
	 */
	public MessageSummary getMsgSummary(Long userId, Integer messageType, Long companyId){
		try{
			Map<String, Object> paramMap =  new HashMap<String, Object>();
			// The key holds user, message type and company, so each such triple has its own
			// summary.
			paramMap.put(cacheKeyName, String.format(cacheKeyPattern, userId, messageType, companyId));
			// The class and method name passed here must match the ones in putMsgSummary, or reads
			// and writes use different cache keys.
			Object object = socialCacheUtils.get(SocialCachePrefixEnum.SOCIAL_INNER_MESSAGE, MessageCacheUtils.class, "cacheMsgSummary", paramMap);
			if(null == object)
				return null;
			else 
				return (MessageSummary)object;
		}catch(Exception ex){
			OdyExceptionFactory.log(ex);
			logger.error("MessageCacheUtils.getMsgSummary", ex);
		}
		return null;
	}
	
	/*
	 * 更新消息缓存
	 */
	public void putMsgSummary(Long userId, Integer messageType, Long companyId, MessageSummary messageSummary){
		Map<String, Object> paramMap =  new HashMap<String, Object>();
		paramMap.put(cacheKeyName, String.format(cacheKeyPattern, userId, messageType, companyId));
		Boolean isSuccess = socialCacheUtils.put(SocialCachePrefixEnum.SOCIAL_INNER_MESSAGE, MessageCacheUtils.class, "cacheMsgSummary", paramMap, messageSummary, SocialCacheTimeEnum.CACHE_TIME_LONG);
		// A null result from put would throw here when it is unboxed.
		if(!isSuccess)
			logger.warn("缓存消息摘要失败！");
	}
	
	/*
	 * 当缓存不存在时，如果查看到的消息列表是空列表，那么缓存未读消息数为0的消息摘要，缓存起来
	 */
	public void putEmptyMsgSummary(Long userId, Integer messageType, Long companyId){
		MessageSummary messageSummary = new MessageSummary();
		messageSummary.setUnReadMsgCount(0);
		messageSummary.setLabelName(messageConfig.getSystemNoticeLabelName());
		putMsgSummary(userId, messageType, companyId, messageSummary);
	}
}

/*
 * Builds in-site messages from configured message types and templates, pushes them asynchronously
 * through a message producer, and stores them through the write manager. Message types come from
 * the remote service by warn type. Each enabled type names a receiver key that picks a user id out
 * of the caller's receiver map, and its template text is filled from the caller's variables.
 * Device aliases are read from device mappings through a query cache and attached to each message.
 * One static thread pool, shared by every call, runs the pushes and nothing waits on them, so a
 * record may be saved before its push, or saved without any push.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.base.Function;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.MD5Support;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.social.business.mybatis.read.dao.DeviceMappingDAO;
import com.calvatro.social.business.remote.SendMessageRemoteService;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.business.utils.MessageConfig;
import com.calvatro.social.business.utils.SocialCachePrefixEnum;
import com.calvatro.social.business.utils.SocialCacheTimeEnum;
import com.calvatro.social.business.utils.SocialCacheUtils;
import com.calvatro.social.business.utils.msg.MessageProducer;
import com.calvatro.social.business.write.manage.MessageWriteManage;
import com.calvatro.social.business.write.manage.SendMessageManage;
import com.calvatro.social.model.example.DeviceMappingPOExample;
import com.calvatro.social.model.po.DeviceMappingPO;
import com.calvatro.social.model.remote.osc.MessageTypeEnum;
import com.calvatro.social.model.remote.osc.MessageWarnTypeEnum;
import com.calvatro.social.model.remote.other.dto.MessageTypeDTO;
import com.calvatro.social.model.vo.HandleSendMessageArgs;
import com.calvatro.social.model.vo.MsgRecevier;
import com.calvatro.social.model.vo.SendMessageArgs;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service(value = "sendMessageManage")
public class InnerSiteMessageSender implements SendMessageManage {

	private Logger logger = LoggerFactory.getLogger(InnerSiteMessageSender.class);

	/**
	 * Twice the processor count plus two. With 4 processors, 4 << 1 = 8, plus 2 gives 10 threads.
	 */
	private static Integer poolSize = (Runtime.getRuntime().availableProcessors() << 1) + 2;

	/**
	 * Core and maximum size are equal and the queue is unbounded, so extra tasks wait in the queue
	 * instead of adding threads. The abort policy only applies once the pool can no longer take
	 * work, such as after shutdown.
	 */
	private static ExecutorService threadPool = new ThreadPoolExecutor(poolSize, poolSize, 0L,
			TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
			Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());

	@Autowired
	private SendMessageRemoteService sendMessageRemoteService;

	@Autowired
	private MessageWriteManage messageWriteManage;

	@Autowired
	private DeviceMappingDAO deviceMappingDAO;

	@Autowired
	private MessageConfig messageConfig;

	@Autowired
	private MessageProducer messageProducer;

	@Autowired
	private SocialCacheUtils socialCacheUtils;

	/**
	 * 根据SendMessageArgs获取消息模板，替换变量构建消息对象并补齐设备别名，然后推送并写入数据库
	 */
	@Override
	public void sendInnterSiteMessageWithTx(SendMessageArgs sendMessageArgs) throws BusinessException {
		// A template code and a company id are both required. Without them the call only logs and
		// returns, and nothing is pushed or saved.
		if (null == sendMessageArgs || StringUtils.isEmpty(sendMessageArgs.getTemplateCode()) || null == sendMessageArgs.getCompanyId()) {
			logger.warn("SendMessageManageImpl.sendInnterSiteMessage param is null, sendMessageArgs {}", JSON.toJSONString(sendMessageArgs));
			return;
		}
		// 获取并构建消息
		List<Map<String, Object>> messageObjList = buildMessageObjects(sendMessageArgs);

		if (logger.isInfoEnabled()) {
			logger.info("SendMessageManageImpl.sendInnterSiteMessage param messageObjList:{}", JSON.toJSONString(messageObjList));
		}
		// The send window is checked once per call, against the company in the system context.
		// Outside the window messages are still saved but not pushed.
		final boolean isInTime = sendMessageRemoteService.isCanSend(SystemContext.getCompanyId());
		if (!isInTime) logger.warn("sendInnterSiteMessageWithTx no in time range");

		for (final Map<String, Object> msgObj : messageObjList) {
			// 异步发送
			if (isInTime) {
				// Each push is queued on the shared pool without waiting. The save below runs on
				// the caller thread right away, so the order of push and save is not fixed.
				threadPool.submit(new Runnable() {
					@Override
					public void run() {
						messageProducer.sendMessage(msgObj, ProtocolType.JSON);
					}
				});
			}
			// 写入数据库
			messageWriteManage.saveMsgWithTx(JSONObject.parseObject(JSONObject.toJSONString(msgObj), MsgRecevier.class));
		}
	}

	/**
	 * 有设备别名且使用推送通道时异步推送，使用消息通道时批量写入数据库
	 */
	@Override
	public void handleSendInnerSiteMessage(HandleSendMessageArgs args) throws BusinessException {
		// Returns early when the company, the receiver list, the title or the content is null, or
		// when the receiver list is empty.
		if (CommonUtil.hasNull(args, args.getCompanyId(), args.getRecevier(),
				args.getMsgTitle(), args.getMsgContent()) || args.getRecevier().size() == 0) {
			logger.warn("SendMessageManageImpl.handleSendInnerSiteMessage param is null, param {}", JSONObject.toJSONString(args));
			return;
		}

		List<Long> recevierIdList = args.getRecevier();

		// A receiver list over the configured limit raises business exception 020120. The list is
		// not cut down to the limit.
		if (recevierIdList.size() > messageConfig.getSendMsgMaxLimit()) throw OdyExceptionFactory.businessException("020120");

		final List<Long> receiverIdList = args.getRecevier();
		final Long companyId = args.getCompanyId();
		// Aliases are keyed by user id. A user repeated in the list gets each alias twice, because
		// of appendDuplicateUserDevices.
		final Map<Long, String[]> aliasMap = getDeviceAliasMap(receiverIdList, companyId);

		final List<MsgRecevier> msgRecevierList = Lists.newArrayList();
		final boolean isInTime = sendMessageRemoteService.isCanSend(SystemContext.getCompanyId());
		if (!isInTime) logger.warn("sendInnterSiteMessageWithTx no in time range");
		// When no receiver has aliases, every receiver gets a record with no alias and nothing is
		// pushed.
		if (null != aliasMap && aliasMap.size() > 0) {
			for (Long receiverId : receiverIdList) {
				String[] alias = aliasMap.get(receiverId);
				// A push happens only when the receiver has aliases, the caller asked for the push
				// channel and the window is open. The record is kept for saving either way.
				if (null != alias && args.isUsePushChannel()) {
					final MsgRecevier msgRecevier = buildMsgRecevier(companyId, receiverId, args.getPageType(), args.getMsgTitle(),
							args.getMsgContent(), args.getCoverUrl(), args.getH5Url(), args.getAppUrl(), alias, null);
					msgRecevierList.add(msgRecevier);
					if (isInTime) {
						threadPool.submit(new Runnable() {
							@Override
							public void run() {
								try {
									// A JSON round trip turns the record into the Map the producer
									// takes. Failures are logged inside the task because nothing
									// reads its future.
									messageProducer.sendMessage(JSONObject.parseObject(JSONObject.toJSONString(msgRecevier), Map.class), ProtocolType.JSON);
								} catch (Exception e1) {
									OdyExceptionFactory.log(e1);
									logger.error("SendMessageManageImpl.batchAutoSendInnerSiteMessage is error", e1);
								}
							}
						});
					}
				} else {
					// Receivers without aliases, and calls without the push channel, still get a
					// record, with a null alias.
					final MsgRecevier msgRecevier = buildMsgRecevier(companyId, receiverId, args.getPageType(), args.getMsgTitle(),
							args.getMsgContent(), args.getCoverUrl(), args.getH5Url(), args.getAppUrl(), null, null);
					msgRecevierList.add(msgRecevier);
				}
			}
		} else {
			for (Long receiverId : receiverIdList) {
				final MsgRecevier msgRecevier = buildMsgRecevier(companyId, receiverId, args.getPageType(), args.getMsgTitle(),
						args.getMsgContent(), args.getCoverUrl(), args.getH5Url(), args.getAppUrl(), null, null);
				msgRecevierList.add(msgRecevier);
			}
		}

		// Records are saved in one batch only when the message channel is requested. Otherwise the
		// built records are dropped after any pushes.
		if (CollectionUtils.isNotEmpty(msgRecevierList) && args.isUseMsgChannel()) {
			messageWriteManage.batchSaveMsgWithTx(msgRecevierList);
		}

	}

	/**
	 * Handles the list as one batch. The first element's company and template code select the
	 * message types for all elements. For each enabled type, the type's receiver key picks one
	 * user id per element, and elements without that key are left out for that type. When the
	 * window is open the messages are pushed on the shared pool. Each type's records are saved in
	 * one batch whether or not they were pushed.
	 */
	@Override
	public void batchAutoSendInnerSiteMessage(List<SendMessageArgs> args) throws BusinessException {

		if (CommonUtil.hasNull(args) || args.size() == 0) {
			logger.warn("SendMessageManageImpl.batchAutoSendInnerSiteMessage param is null, param {}", JSONObject.toJSONString(args));
			return;
		}

		// The limit counts argument elements, not distinct receivers.
		if (args.size() > messageConfig.getSendMsgMaxLimit()) throw OdyExceptionFactory.businessException("020120");

		// 获取消息类型
		Long companyId = args.get(0).getCompanyId();
		List<MessageTypeDTO> messageTypeDtos = getMessageTypes(args.get(0));
		if (CollectionUtils.isNotEmpty(messageTypeDtos)) {
			final boolean isInTime = sendMessageRemoteService.isCanSend(SystemContext.getCompanyId());
			if (!isInTime) {
				logger.warn("sendInnterSiteMessageWithTx no in time range");
			}
			for (MessageTypeDTO msg : messageTypeDtos) {
				Boolean isSend = msg.getStatus();
				String receiverKey = msg.getMessageReceiver();
				if (isSend) {
					List<Long> receiverIdList = collectReceiverIds(args, receiverKey);
					if (CollectionUtils.isNotEmpty(receiverIdList)) {
						Map<Long, String[]> aliasMap = getDeviceAliasMap(receiverIdList, companyId);
						List<ReceiverVars> varsList = buildReceiverVars(args, receiverKey);
						List<MsgRecevier> msgRecevierList = Lists.newArrayList();
						// The type's warn type is passed as the event name. msgRecevierList is
						// filled in place with the same records that back the returned maps.
						List<Map<String, Object>> messageObjList = buildBatchMessageObjects(msg, varsList, msg.getMessageWarnType(), aliasMap, msgRecevierList);
						if (isInTime) {
							for (final Map<String, Object> msgObj : messageObjList) {
								threadPool.submit(new Runnable() {
									@Override
									public void run() {
										try {
											messageProducer.sendMessage(msgObj, ProtocolType.JSON);
										} catch (Exception e1) {
											OdyExceptionFactory.log(e1);
											logger.error("SendMessageManageImpl.batchAutoSendInnerSiteMessage is error", e1);
										}
									}
								});
							}
						}
						messageWriteManage.batchSaveMsgWithTx(msgRecevierList);
					} else {
						logger.info("+++ receiverKey {}, receiverIdList is empty +++", receiverKey);
					}
				} else {
					if (logger.isInfoEnabled()) {
						logger.info("++++++++++++++++++++++++++++++++++++");
						logger.info("is not allowed to send msg, detail {}", JSONObject.toJSONString(msg));
						logger.info("++++++++++++++++++++++++++++++++++++");
					}
				}
			}
		}
	}

	/**
	 * Collects, in element order, the user id that each element maps to receiverKey. Elements
	 * without the key are skipped and repeats are kept, so the same user can appear twice.
	 */
	private List<Long> collectReceiverIds(List<SendMessageArgs> args, String receiverKey) {
		if (CollectionUtils.isNotEmpty(args)) {
			List<Long> receiverIds = Lists.newArrayList();
			for (SendMessageArgs args1 : args) {
				Long id = args1.getRecevier().get(receiverKey);
				if (null != id) {
					receiverIds.add(id);
				}
			}
			return receiverIds;
		} else {
			return Lists.newArrayList();
		}

	}

	/**
	 * Uses the same filter and order as collectReceiverIds, so the n-th entry here belongs to the
	 * n-th id there. Each entry holds its element's vars map.
	 */
	private List<ReceiverVars> buildReceiverVars(List<SendMessageArgs> args, String receiverKey) {
		List<ReceiverVars> varsList = Lists.newArrayList();
		for (SendMessageArgs args1 : args) {
			Long receiverId = args1.getRecevier().get(receiverKey);
			if (null != receiverId) {
				ReceiverVars receiverVars = new ReceiverVars();
				receiverVars.setUserId(receiverId);
				receiverVars.setVars(args1.getVars());
				varsList.add(receiverVars);
			}
		}
		return varsList;
	}

	/**
	 * Pairs a receiver id with the template variables of the argument element it came from.
	 */
	class ReceiverVars {
		private Long userId;
		private Map<String, Object> vars;

		public Long getUserId() {
			return userId;
		}

		public void setUserId(Long userId) {
			this.userId = userId;
		}

		public Map<String, Object> getVars() {
			return vars;
		}

		public void setVars(Map<String, Object> var) {
			this.vars = var;
		}
	}

	/**
	 * Handles a single argument. For each message type it looks up the receiver id by the type's
	 * receiver key and skips types whose key is blank or has no id. It then builds one message per
	 * enabled type. An empty list is returned when there are no message types.
	 */
	private List<Map<String, Object>> buildMessageObjects(SendMessageArgs sendMessageArgs) {
		List<Map<String, Object>> list = Lists.newArrayList();

		List<MessageTypeDTO> messageTypeDtos = getMessageTypes(sendMessageArgs);
		if (CollectionUtils.isNotEmpty(messageTypeDtos)) {
			for (MessageTypeDTO msg : messageTypeDtos) {
				Boolean isSend = msg.getStatus();
				String receiver = msg.getMessageReceiver();
				Long receiverId = sendMessageArgs.getRecevier().get(receiver);
				if (StringUtils.isEmpty(receiver) || null == receiverId) {
					logger.warn("-------------------------");
					logger.warn("receiver is null, receiver {}, receiverId {}", receiver, receiverId);
					logger.warn("-------------------------");
					continue;
				}
				// 判断该类型消息是否需要发送
				if (isSend) {
					// 构建消息
					list.add(buildMessageMap(msg, sendMessageArgs.getVars(), sendMessageArgs.getTemplateCode(), receiverId));
				} else {
					if (logger.isWarnEnabled()) {
						logger.warn("============================");
						logger.warn("is not allowed to send msg");
						logger.warn("receiver {} receiverid {} , detail {}", receiver, receiverId, JSONObject.toJSONString(sendMessageArgs));
						logger.warn("============================");
					}
				}
			}
			return list;
		}
		return Lists.newArrayList();
	}

	/**
	 * Title, content and both landing URLs are filled from the same vars. This receiver's aliases
	 * come from their own single-user query. The record goes back as a Map through a JSON round
	 * trip, and the cover URL is null.
	 */
	private Map<String, Object> buildMessageMap(MessageTypeDTO msg, Map<String, Object> vars, String templateCode, Long receiver) {

		String title = replaceTemplateVars(vars, msg.getTitle());
		String content = replaceTemplateVars(vars, msg.getContent());
		String h5Url = replaceTemplateVars(vars, msg.getH5landPageTemplate());
		String appUrl = replaceTemplateVars(vars, msg.getAppLandPageTemplate());
		Integer pageType = msg.getLandPageType();
		String[] alias = getDeviceAliases(receiver, msg.getCompanyId());

		MsgRecevier msgRecevier = buildMsgRecevier(msg.getCompanyId(), receiver, pageType, title, content, null, h5Url, appUrl, alias, templateCode);
		Map<String, Object> mapObject = JSONObject.parseObject(JSONObject.toJSONString(msgRecevier), Map.class);
		return mapObject;

	}

	/**
	 * Builds one record per ReceiverVars entry from that entry's own vars, so receivers of the
	 * same type can get different text. A receiver missing from the alias map gets a null alias.
	 * Each record goes into msgRecevierList for saving and its Map form into the returned list for
	 * pushing, with both lists in the same order.
	 */
	private List<Map<String, Object>> buildBatchMessageObjects(MessageTypeDTO msg, List<ReceiverVars> varsList, String templateCode, Map<Long, String[]> aliasMap, List<MsgRecevier> msgRecevierList) {

		List<Map<String, Object>> msgObjList = Lists.newArrayList();
		for (ReceiverVars var : varsList) {
			Long recevierId = var.getUserId();
			String title = replaceTemplateVars(var.getVars(), msg.getTitle());
			String content = replaceTemplateVars(var.getVars(), msg.getContent());
			String h5Url = replaceTemplateVars(var.getVars(), msg.getH5landPageTemplate());
			String appUrl = replaceTemplateVars(var.getVars(), msg.getAppLandPageTemplate());
			Integer pageType = msg.getLandPageType();
			MsgRecevier msgRecevier = buildMsgRecevier(msg.getCompanyId(), recevierId, pageType, title, content, null, h5Url, appUrl, aliasMap.get(recevierId), templateCode);
			Map<String, Object> mapObject = JSONObject.parseObject(JSONObject.toJSONString(msgRecevier), Map.class);
			msgObjList.add(mapObject);
			msgRecevierList.add(msgRecevier);
		}
		return msgObjList;
	}

	/**
	 * Returns one alias per active mapping row of the user, in query order. When the user has no
	 * rows the array is empty.
	 */
	private String[] getDeviceAliases(Long userId, Long companyId) {
		List<DeviceMappingPO> list = queryDeviceMappingsByUserId(userId, companyId);
		if (CollectionUtils.isNotEmpty(list)) {
			// Lists.transform gives a lazy view, which the toArray call below turns into an array.
			// A null row becomes an empty string.
			List<String> deviceList = Lists.transform(list, new Function<DeviceMappingPO, String>() {

				public String toAlias(DeviceMappingPO deviceMappingPo) {
					return null != deviceMappingPo ? deviceMappingPo.getAlias() : "";
				}

				@Override
				public String apply(DeviceMappingPO deviceMappingPO) {
					return toAlias(deviceMappingPO);
				}

			});

			return (String[]) deviceList.toArray(new String[list.size()]);
		}

		return new String[0];
	}

	private MsgRecevier buildMsgRecevier(Long companyId, Long recevierId, Integer pagetype, String msgTitle,
										 String msgContent, String coverUrl, String h5Url, String appUrl, String[] alias, String templateCode) {
		MsgRecevier msgRecevier = new MsgRecevier();
		msgRecevier.setCompanyId(companyId);
		// A null page type is stored as 0.
		msgRecevier.setPageType(pagetype == null ? 0 : pagetype);
		msgRecevier.setRecevierId(recevierId);
		msgRecevier.setMsgTitle(msgTitle);
		msgRecevier.setMsgContent(msgContent);
		msgRecevier.setCoverUrl(coverUrl);
		msgRecevier.setH5Url(h5Url);
		msgRecevier.setAppUrl(appUrl);
		msgRecevier.setAlias(alias);
		msgRecevier.setEvent(templateCode);
		return msgRecevier;
	}

	private List<MessageTypeDTO> getMessageTypes(SendMessageArgs sendMessageArgs) {
		String templateCode = sendMessageArgs.getTemplateCode();
		// The template code must equal the name of a MessageWarnTypeEnum constant. Otherwise
		// valueOf throws IllegalArgumentException, and a null code throws NullPointerException.
		// Only the MESSAGE type is requested.
		MessageWarnTypeEnum messageWarnTypeEnum = MessageWarnTypeEnum.valueOf(templateCode);
		List<MessageTypeDTO> messageTypeDtos = sendMessageRemoteService.getMessageTypeDTO(
				sendMessageArgs.getCompanyId(), messageWarnTypeEnum,
				MessageTypeEnum.MESSAGE);
		return messageTypeDtos;
	}

	/**
	 * Groups alias strings by user id, adding each row's alias to that user's array. Example:
	 * userIds [7, 7, 9] with rows (7,'a') and (9,'b') become [(7,'a'), (9,'b'), (7,'a')] after the
	 * duplicate step, which gives {7: ['a','a'], 9: ['b']}. Users with no rows are absent, and an
	 * empty query gives an empty map.
	 */
	private Map<Long, String[]> getDeviceAliasMap(List<Long> userIds, Long companyId) {

		List<DeviceMappingPO> list = queryDeviceMappingsByUserIds(userIds, companyId);

		list = appendDuplicateUserDevices(list, userIds);

		Map<Long, String[]> deviceMapping = Maps.newHashMap();
		if (CollectionUtils.isNotEmpty(list)) {
			for (DeviceMappingPO deviceMappingPo : list) {
				if (deviceMapping.containsKey(deviceMappingPo.getUserId())) {
					deviceMapping.put(deviceMappingPo.getUserId(), ArrayUtils.add(deviceMapping.get(deviceMappingPo.getUserId()), deviceMappingPo.getAlias()));
				} else {
					deviceMapping.put(deviceMappingPo.getUserId(), new String[]{deviceMappingPo.getAlias()});
				}
			}
		} else {
			logger.info("*** there is no device_mapping data exists ***");
			return Maps.newHashMap();
		}

		return deviceMapping;
	}

	// 对 userIds 中重复出现的用户，把其设备记录再追加一份到 list
	private List<DeviceMappingPO> appendDuplicateUserDevices(List<DeviceMappingPO> list, List<Long> userIds) {

		// reEleList gets every occurrence after the first. A user listed three times appears here
		// twice, so its rows are appended twice.
		List<Long> reEleList = Lists.newArrayList();
		Set<Long> set = Sets.newHashSet();
		for (Long userId : userIds) {
			if (set.contains(userId)) {
				reEleList.add(userId);
				continue;
			}
			set.add(userId);
		}

		if(reEleList.size() == 0) return list;

		List<DeviceMappingPO> leftDeviceList = Lists.newArrayList();
		for(Long leftUserId : reEleList) {
			for(DeviceMappingPO  deviceMapping : list) {
				if(leftUserId.equals(deviceMapping.getUserId())) {
					leftDeviceList.add(deviceMapping);
				}
			}
		}

		// The rows are appended to the given list itself, not to a copy.
		list.addAll(leftDeviceList);

		return list;
	}

	/**
	 * Looks up the active, not deleted mappings for these users in one company, trying the cache
	 * first. The cache key map holds the MD5 of the example's string form. Only a non-empty cached
	 * list counts as a hit, so an empty result goes to the database on every call. The list read
	 * from the database is cached for the normal cache time.
	 */
	private List<DeviceMappingPO> queryDeviceMappingsByUserIds(List<Long> userIds, Long companyId) {

		DeviceMappingPOExample example = new DeviceMappingPOExample();
		example.createCriteria().andUserIdIn(userIds).andCompanyIdEqualTo(companyId).andIsAvailableEqualTo(1).andIsDeletedEqualTo(0);

		Map<String, Object> map = Maps.newHashMap();
		map.put("userIdList", MD5Support.MD5(example.toString()));

		List<DeviceMappingPO> list;

		if (CollectionUtils.isNotEmpty(list = (List<DeviceMappingPO>) socialCacheUtils.get(SocialCachePrefixEnum.SOCIAL_INNER_MESSAGE,
				InnerSiteMessageSender.class, "getDeviceAlias", map))) {
			logger.info("!!! get device mapping from cache");
			return list;
		}

		list = deviceMappingDAO.selectByExample(example);
		logger.info("!!! get device mapping from db");
		socialCacheUtils.put(SocialCachePrefixEnum.SOCIAL_INNER_MESSAGE,
				InnerSiteMessageSender.class, "getDeviceAlias", map, list, SocialCacheTimeEnum.CACHE_TIME_NORMAL);

		return list;
	}

	/**
	 * Single-user form of the lookup above. Its key map uses the entry name userId, where the
	 * batch form uses userIdList, under the same method name.
	 */
	private List<DeviceMappingPO> queryDeviceMappingsByUserId(Long userId, Long companyId) {

		DeviceMappingPOExample example = new DeviceMappingPOExample();
		example.createCriteria().andUserIdEqualTo(userId).andCompanyIdEqualTo(companyId).andIsAvailableEqualTo(1).andIsDeletedEqualTo(0);

		Map<String, Object> map = Maps.newHashMap();
		map.put("userId", MD5Support.MD5(example.toString()));

		List<DeviceMappingPO> list;

		if (CollectionUtils.isNotEmpty(list = (List<DeviceMappingPO>) socialCacheUtils.get(SocialCachePrefixEnum.SOCIAL_INNER_MESSAGE,
				InnerSiteMessageSender.class, "getDeviceAlias", map))) {
			logger.info("!!! get device mapping from cache");
			return list;
		}
		logger.info("!!! get device mapping from db");
		list = deviceMappingDAO.selectByExample(example);
		socialCacheUtils.put(SocialCachePrefixEnum.SOCIAL_INNER_MESSAGE,
				InnerSiteMessageSender.class, "getDeviceAlias", map, list, SocialCacheTimeEnum.CACHE_TIME_NORMAL);

		return list;
	}

	/**
	 * Replaces each variable key, as a literal substring, with its value's toString; null values
	 * become empty strings. Keys are applied in the map's iteration order. Example: vars
	 * {'${name}': 'Ann'} turn 'Hi ${name}' into 'Hi Ann'. A null template becomes an empty string,
	 * and null vars leave the text unchanged.
	 */
	private static String replaceTemplateVars(Map<String, Object> vars, String str) {
		if (str == null) str = "";
		if (null != vars) {
			Set<String> keySet = vars.keySet();
			for (String key : keySet) {
				Object valObj = vars.get(key);
				String val = valObj != null ? valObj.toString() : "";
				str = str.replace(key, val);
			}

			return str;
		}

		return str;
	}


	public static void main(String[] args) {

		Multimap<String, String> map = ArrayListMultimap.create();

		map.put("hello", "world");
		map.put("hello", "world2");

		Iterator<String> iterator = map.keySet().iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();
			Collection<String> val = map.get(key);

			System.out.println("key: " + key + " val: " + val);
		}
	}

}

/*
 * Turns in-site message requests into per-receiver MsgRecevier records, optionally pushes them to
 * devices through the message producer, and stores them through MessageWriteManage. Templates come
 * from SendMessageRemoteService by template code, and their title, content and landing URLs are
 * filled by plain text substitution of the caller's vars. Device aliases for push come from
 * DeviceMappingDAO behind SocialCacheUtils. The single-send path looks them up per receiver, and
 * the two list paths look them up in one batch. Pushes run on a shared static thread pool and only
 * when isCanSend allows it for the context company, while storing never depends on that time
 * check.
 */
package com.calvatro.social.business.write.manage.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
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

@Service("sendMessageManage")
public class SendMessageManageImpl implements SendMessageManage {

    private Logger logger = LoggerFactory.getLogger(SendMessageManageImpl.class);

    /**
     * Pool size is twice the processor count plus two, so 4 processors give 10 threads.
     */
    private static Integer THREAD_SIZE = Runtime.getRuntime().availableProcessors() * 2 + 2;
    /**
     * Core and maximum size are equal and the LinkedBlockingQueue has no bound, so extra push
     * tasks wait in the queue instead of adding threads, and AbortPolicy in practice only rejects
     * after shutdown. The pool is static, so every instance of this class shares it.
     */
    private static ExecutorService es = new ThreadPoolExecutor(THREAD_SIZE, THREAD_SIZE, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),new ThreadPoolExecutor.AbortPolicy());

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
    private SocialCacheUtils cacheUtils;

    @Override
    public void sendInnterSiteMessageWithTx(SendMessageArgs sendMessageArgs) throws BusinessException {
        // Null args, an empty template code or a missing company id only log a warning and return,
        // with no exception.
        if (null == sendMessageArgs || StringUtils.isEmpty(sendMessageArgs.getTemplateCode()) ||
                null == sendMessageArgs.getCompanyId()) {
            logger.warn("SendMessageManageImpl.sendInnterSiteMessage param is null, sendMessageArgs {}",
                    JSON.toJSONString(sendMessageArgs));
            return;
        }
        // Each map is one enabled template entry whose receiver key resolved to an id in the args.
        List<Map<String, Object>> messageObjList = renderTemplateMsg(sendMessageArgs);

        if (logger.isInfoEnabled()) {
            logger.info("SendMessageManageImpl.sendInnterSiteMessage param messageObjList:{}", JSON.toJSONString(messageObjList));
        }
        // The window is checked once per call, using the company id from SystemContext rather than
        // the one in sendMessageArgs. Outside the window messages are still saved but not pushed.
        boolean isInTime = sendMessageRemoteService.isCanSend(SystemContext.getCompanyId());
        if(!isInTime){
            logger.warn("sendInnterSiteMessageWithTx no in time range");
        }
        for (final Map<String, Object> msgObj : messageObjList) {
            if(isInTime){
                // 支持时间段推送
                es.submit(new Runnable() {
                    @Override
                    public void run() {
                        messageProducer.sendMessage(msgObj, ProtocolType.JSON);
                    }
                });
            }
            // The JSON round trip builds a fresh MsgRecevier for saving, separate from the map the
            // push task is still reading.
            messageWriteManage.saveMsgWithTx(JSONObject.parseObject(JSONObject.toJSONString(msgObj), MsgRecevier.class));
        }

    }

    @Override
    public void handleSendInnerSiteMessage(HandleSendMessageArgs args) throws BusinessException {
        // Besides the hasNull check on args and its required fields, an empty receiver list also
        // ends the call with only a warning.
        if (null == args || CommonUtil.hasNull(args, args.getCompanyId(), args.getRecevier(), args.getMsgTitle(), args.getMsgContent()) ||
                args.getRecevier().size() == 0) {
            logger.warn("SendMessageManageImpl.handleSendInnerSiteMessage param is null, param {}", JSONObject.toJSONString(args));
            return;
        }

        List<Long> recevierIdList = args.getRecevier();
        // More receivers than messageConfig's send limit are rejected with business error 020120
        // before any lookup or send.
        if (recevierIdList.size() > messageConfig.getSendMsgMaxLimit()) {
            throw OdyExceptionFactory.businessException("020120", new Object[0]);
        }

        List<Long> receiverIdList = args.getRecevier();
        Long companyId = args.getCompanyId();
        // One batched lookup maps receiver ids to their aliases, and ids with no active device are
        // absent from the map.
        Map<Long, String[]> aliasMap = batchGetDeviceAlias(receiverIdList, companyId);
        List<MsgRecevier> msgRecevierList = Lists.newArrayList();
        boolean isInTime = sendMessageRemoteService.isCanSend(SystemContext.getCompanyId());
        if(!isInTime){
            logger.warn("sendInnterSiteMessageWithTx no in time range");
        }
        // With no aliases for anyone, the else branch still builds a plain record per receiver, so
        // storing does not depend on device registration.
        if (null != aliasMap && aliasMap.size() > 0) {
            // A receiver id listed twice yields two records and, when it has an alias, two pushes.
            for (Long receiverId : receiverIdList) {
                // 推送消息列表
                String[] alias = aliasMap.get(receiverId);
                // The push branch needs both an alias and usePushChannel, otherwise the record
                // carries a null alias. The record joins the list even when no push is submitted
                // because the time window is closed.
                if (null != alias && args.isUsePushChannel()) {
                    final MsgRecevier msgRecevier = initMsgRecevier(companyId, receiverId, args.getPageType(), args.getMsgTitle(),
                            args.getMsgContent(), args.getCoverUrl(), args.getH5Url(),args.getAppUrl(), alias, null);
                    msgRecevierList.add(msgRecevier);
                    if(isInTime){
                        // 支持时间段推送
                        es.submit(new Runnable() {
                            @Override
                            public void run() {
                                // The failure is logged inside the task because nothing reads the
                                // task's result.
                                try {
                                    // 推送receiver消息
                                    messageProducer.sendMessage(JSONObject.parseObject(JSONObject.toJSONString(msgRecevier), Map.class), ProtocolType.JSON);
                                } catch (Exception e) {
                                    OdyExceptionFactory.log(e);
                                    logger.error("SendMessageManageImpl.batchAutoSendInnerSiteMessage is error", e);
                                }
                            }
                        });
                    }
                } else {
                    // 非推送消息列表
                    final MsgRecevier msgRecevier = initMsgRecevier(companyId, receiverId, args.getPageType(), args.getMsgTitle(),
                            args.getMsgContent(), args.getCoverUrl(), args.getH5Url(),args.getAppUrl(), null, null);
                    msgRecevierList.add(msgRecevier);
                }
            }

        } else {
            for(Long receiverId : receiverIdList){
                // 非推送消息列表
                final MsgRecevier msgRecevier = initMsgRecevier(companyId, receiverId, args.getPageType(), args.getMsgTitle(),
                        args.getMsgContent(), args.getCoverUrl(), args.getH5Url(),args.getAppUrl(), null, null);
                msgRecevierList.add(msgRecevier);
            }
        }
        // 将消息存入商户中心告警消息表
        if(CollectionUtils.isNotEmpty(msgRecevierList) && args.isUseMsgChannel()){
            messageWriteManage.batchSaveMsgWithTx(msgRecevierList);
        }
    }

    @Override
    public void batchAutoSendInnerSiteMessage(List<SendMessageArgs> args) throws BusinessException {
        // An empty list logs a warning and returns.
        if (CommonUtil.hasNull(args) || args.size() == 0) {
            logger.warn("SendMessageManageImpl.batchAutoSendInnerSiteMessage param is null, param {}", JSONObject.toJSONString(args));
            return;
        }

        // The limit counts elements of args, not receiver ids, and one element can give an id for
        // every template entry.
        if (args.size() > messageConfig.getSendMsgMaxLimit()) {
            throw OdyExceptionFactory.businessException("020120", new Object[0]);
        }

        // The company id and the template code come from the first element only, so all elements
        // are expected to share them. getMsgTemplate throws if that code is not a
        // MessageWarnTypeEnum constant name.
        Long companyId = args.get(0).getCompanyId();
        List<MessageTypeDTO> messageTypeDtos = getMsgTemplate(args.get(0));

        if (CollectionUtils.isNotEmpty(messageTypeDtos)) {
            boolean isInTime = sendMessageRemoteService.isCanSend(SystemContext.getCompanyId());
            if(!isInTime){
                logger.warn("sendInnterSiteMessageWithTx no in time range");
            }
            for (MessageTypeDTO msg : messageTypeDtos) {
                Boolean isSend = msg.getStatus();
                String receiverKey = msg.getMessageReceiver();
                if (isSend) {
                    // Ids are gathered in args order, skipping elements without this receiver key.
                    // extractVars applies the same filter, so both lists stay aligned.
                    List<Long> receiverIdList = extractReceiverId(args, receiverKey);
                    if (CollectionUtils.isNotEmpty(receiverIdList)) {
                        Map<Long, String[]> aliasMap = batchGetDeviceAlias(receiverIdList, companyId);
                        List<MsgVar> varsList = extractVars(args, receiverKey);
                        List<MsgRecevier> msgRecevierList = Lists.newArrayList();

                        // The warn type is passed as the event code. batchConvertToMsgObj fills
                        // msgRecevierList as it builds the returned push maps, one entry in each
                        // per extracted id.
                        List<Map<String, Object>> messageObjList = batchConvertToMsgObj(msg, varsList, msg.getMessageWarnType(), aliasMap, msgRecevierList);

                        // Pushes are skipped outside the window, but the records below are still
                        // saved.
                        if(isInTime){
                            // 支持时间段推送
                            for (final Map<String, Object> msgObj : messageObjList) {
                                es.submit(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A failed push is logged inside its task and stops
                                        // neither the other pushes nor the save.
                                        try {
                                            // 推送receiver消息
                                            messageProducer.sendMessage(msgObj, ProtocolType.JSON);
                                        } catch (Exception e) {
                                            OdyExceptionFactory.log(e);
                                            logger.error("SendMessageManageImpl.batchAutoSendInnerSiteMessage is error", e);
                                        }
                                    }
                                });
                            }
                        }

                        // 将消息存入商户中心告警消息表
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

    private List<Long> extractReceiverId(List<SendMessageArgs> args, String receiverKey) {
        // Empty args give an empty list. Otherwise the list has one id per element whose receiver
        // map holds receiverKey, in element order, with duplicates kept.
        if (CollectionUtils.isNotEmpty(args)) {
            List<Long> receiverIds = Lists.newArrayList();
            for (SendMessageArgs arg : args) {
                // The stored value must be a Long, since the cast throws ClassCastException for
                // other types such as Integer.
                Long id = (Long) arg.getRecevier().get(receiverKey);
                if (null != id) {
                    receiverIds.add(id);
                }
            }
            return receiverIds;
        }
        return Lists.newArrayList();
    }

    /**
     * Pairs each receiver id with the vars of the element it came from, so each receiver's text is
     * rendered from its own element.
     */
    private List<MsgVar> extractVars(List<SendMessageArgs> args, String receiverKey) {
        List<MsgVar> varsList = Lists.newArrayList();

        for (SendMessageArgs messageArgs : args) {
            Long receiverId = (Long) messageArgs.getRecevier().get(receiverKey);
            if (null != receiverId) {
                MsgVar var = new MsgVar();
                var.setUserId(receiverId);
                var.setVar(messageArgs.getVars());
                varsList.add(var);
            }
        }
        return varsList;
    }

    /**
     * Holds one receiver id and the vars used to render that receiver's text. As a non-static
     * inner class each instance keeps a reference to the enclosing manager.
     */
    class MsgVar {
        private Long userId;
        private Map<String, Object> var;

        public Long getUserId() {
            return userId;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public Map<String, Object> getVar() {
            return var;
        }

        public void setVar(Map<String, Object> var) {
            this.var = var;
        }
    }

    /**
     * 渲染模板消息
     * @param sendMessageArgs
     * @return
     */
    private List<Map<String, Object>> renderTemplateMsg(SendMessageArgs sendMessageArgs) {
        // A null or empty template list gives an empty result.
        List<Map<String, Object>> list = Lists.newArrayList();

        List<MessageTypeDTO> messageTypeDtos = getMsgTemplate(sendMessageArgs);
        if (CollectionUtils.isNotEmpty(messageTypeDtos)) {
            for (MessageTypeDTO msg : messageTypeDtos) {
                Boolean isSend = msg.getStatus();
                String receiver = msg.getMessageReceiver();
                // A missing key gives a null id, and such entries are skipped just below.
                Long receiverId = (Long) sendMessageArgs.getRecevier().get(receiver);

                if (StringUtils.isEmpty(receiver) || null == receiverId) {
                    logger.warn("-------------------------");
                    logger.warn("receiver is null, receiver {}, receiverId {}", receiver, receiverId);
                    logger.warn("-------------------------");
                    continue;
                }

                // Disabled entries are only logged, so the result can be shorter than the template
                // list.
                if (isSend) {
                    list.add(convertToMsgObj(msg, sendMessageArgs.getVars(),
                            sendMessageArgs.getTemplateCode(), receiverId));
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
     * 消息对象转map
     * @param msg
     * @param vars
     * @param receiverId
     */
    private Map<String, Object> convertToMsgObj(MessageTypeDTO msg,
                                                Map<String, Object> vars, String templateCode,
                                                Long receiverId) {
        // Title, content and both landing URLs are rendered with the same vars, and null template
        // fields come back as empty strings.
        String title = replaceVars(vars, msg.getTitle());
        String content = replaceVars(vars, msg.getContent());
        String h5Url = replaceVars(vars, msg.getH5landPageTemplate());
        String appUrl = replaceVars(vars, msg.getAppLandPageTemplate());
        Integer pageType = msg.getLandPageType();
        // Aliases are fetched for this one receiver, one cached query per call, unlike the batch
        // paths.
        String[] alias = getDeviceAlias(receiverId, msg.getCompanyId());

        // Template messages carry no cover URL, and the template code becomes the record's event.
        MsgRecevier msgRecevier = initMsgRecevier(msg.getCompanyId(), receiverId, pageType, title, content, null,
                h5Url, appUrl, alias, templateCode);
        Map<String, Object> mapObject = JSONObject.parseObject(JSONObject.toJSONString(msgRecevier), Map.class);
        return mapObject;
    }

    private List<Map<String, Object>> batchConvertToMsgObj(MessageTypeDTO msg,
                                                           List<MsgVar> varsList, String templateCode,
                                                           Map<Long, String[]> aliasMap,
                                                           List<MsgRecevier> msgRecevierList) {

        // Builds one push map and one record per MsgVar from the same MsgRecevier, so both lists
        // have the same length and order.
        List<Map<String, Object>> msgObjList = Lists.newArrayList();
        for (MsgVar var : varsList) {
            Long recevierId = var.getUserId();

            String title = replaceVars(var.getVar(), msg.getTitle());
            String content = replaceVars(var.getVar(), msg.getContent());
            String h5Url = replaceVars(var.getVar(), msg.getH5landPageTemplate());
            String appUrl = replaceVars(var.getVar(), msg.getAppLandPageTemplate());
            Integer pageType = msg.getLandPageType();

            MsgRecevier msgRecevier = initMsgRecevier(msg.getCompanyId(), recevierId, pageType, title, content, null,
                    h5Url, appUrl, aliasMap.get(recevierId), templateCode);
            Map<String, Object> mapObject = JSONObject.parseObject(JSONObject.toJSONString(msgRecevier), Map.class);
            msgObjList.add(mapObject);
            msgRecevierList.add(msgRecevier);
        }
        return msgObjList;
    }

    /**
     * 获取设备别名
     * @param userId
     * @param companyId
     * @return
     */
    private String[] getDeviceAlias(Long userId, Long companyId) {
        final List<DeviceMappingPO> list = selectDeviceMappingByExample(userId, companyId);
        if (CollectionUtils.isNotEmpty(list)) {
            // A null row maps to an empty string. Lists.transform is a lazy view, which toArray
            // copies out.
            List<String> deviceList = Lists.transform(list, new Function<DeviceMappingPO, String>() {
                @Override
                public String apply(DeviceMappingPO deviceMappingPo) {
                    return null != deviceMappingPo ? deviceMappingPo.getAlias() : "";
                }
            });
            return deviceList.toArray(new String[list.size()]);
        }
        // No rows give an empty array rather than null.
        return new String[0];
    }

    /**
     * 初始化对象
     * @param companyId
     * @param receiverId
     * @param pageType
     * @param msgTitle
     * @param msgContent
     * @param coverUrl
     * @param h5Url
     * @param alias
     * @return
     */
    private MsgRecevier initMsgRecevier(Long companyId, Long receiverId, Integer pageType, String msgTitle, String msgContent, String coverUrl, String h5Url, String appUrl, String[] alias, String templateCode) {
        MsgRecevier msgRecevier = new MsgRecevier();
        msgRecevier.setCompanyId(companyId);
        // A null page type is stored as 0, and every other field is copied as given, including a
        // null alias or event.
        msgRecevier.setPageType(pageType != null?pageType:0);
        msgRecevier.setRecevierId(receiverId);
        msgRecevier.setMsgTitle(msgTitle);
        msgRecevier.setMsgContent(msgContent);
        msgRecevier.setCoverUrl(coverUrl);
        msgRecevier.setH5Url(h5Url);
        msgRecevier.setAppUrl(appUrl);
        msgRecevier.setAlias(alias);
        msgRecevier.setEvent(templateCode);
        return msgRecevier;
    }

    /**
     * 调用远程接口获取配置数据
     * @param sendMessageArgs
     * @return
     */
    private List<MessageTypeDTO> getMsgTemplate(SendMessageArgs sendMessageArgs) {
        String templateCode = sendMessageArgs.getTemplateCode();
        // valueOf throws IllegalArgumentException unless the code exactly matches a constant name,
        // and NullPointerException if it is null. The single-send path rejects an empty code
        // first, the batch path does not.
        MessageWarnTypeEnum messageWarnTypeEnum = MessageWarnTypeEnum.valueOf(templateCode);
        return sendMessageRemoteService.getMessageTypeDTO(sendMessageArgs.getCompanyId(), messageWarnTypeEnum, MessageTypeEnum.MESSAGE);
    }

    /**
     * 批量获取别名ID对应关系
     *
     * @param userIds
     * @param companyId
     * @return Map<Long, String[]> <userId, Alias>
     */
    private Map<Long, String[]> batchGetDeviceAlias(List<Long> userIds, Long companyId) {
        List<DeviceMappingPO> list = selectDeviceMappingByExample(userIds, companyId);
        // When userIds repeats an id, that id's rows are appended again, so its aliases appear
        // more than once in the grouped array.
        list = dealWithDeviceAlias(list, userIds);
        Map<Long, String[]> deviceMapping = Maps.newHashMap();

        if (CollectionUtils.isNotEmpty(list)) {
            // Aliases are grouped by user id, and ArrayUtils.add returns a new, longer array: rows
            // (1,a),(1,b),(2,c) give {1:[a,b], 2:[c]}.
            for (DeviceMappingPO deviceMappingPo : list) {
                if (deviceMapping.containsKey(deviceMappingPo.getUserId())) {
                    deviceMapping.put(deviceMappingPo.getUserId(), ArrayUtils.add(deviceMapping.get(deviceMappingPo.getUserId()), deviceMappingPo.getAlias()));
                } else {
                    deviceMapping.put(deviceMappingPo.getUserId(), new String[]{deviceMappingPo.getAlias()});
                }
            }
            return deviceMapping;
        } else {
            logger.info("*** there is no device_mapping data exists ***");
            // An empty query result gives a new empty map, so callers never receive null.
            return Maps.newHashMap();
        }
    }

    /**
     * 处理重复的userId对应的设备对象
     *
     * @param list
     * @param userIds
     * @return
     */
    private List<DeviceMappingPO> dealWithDeviceAlias(List<DeviceMappingPO> list, List<Long> userIds) {
        // Each occurrence of an id after its first goes into duplicatedUserIds, and that id's rows
        // are appended once per such occurrence. Trace: userIds [7,7,8] with rows (7,x),(8,y) give
        // duplicates [7] and the list (7,x),(8,y),(7,x).
        List<Long> duplicatedUserIds = Lists.newArrayList();
        Set<Long> set = Sets.newHashSet();
        // find duplicated userIds
        for (Long userId : userIds) {
            if (set.contains(userId)) {
                duplicatedUserIds.add(userId);
            } else {
                set.add(userId);
            }
        }

        // Without repeats the list is returned untouched.
        if (duplicatedUserIds.size() == 0) {
            return list;
        }

        // collect device mappings of duplicated userIds
        List<DeviceMappingPO> leftDeviceList = Lists.newArrayList();
        for (Long leftUserId : duplicatedUserIds) {
            for (DeviceMappingPO deviceMapping : list) {
                if (leftUserId.equals(deviceMapping.getUserId())) {
                    leftDeviceList.add(deviceMapping);
                }
            }
        }
        // The passed-in list is modified in place and returned, not copied.
        list.addAll(leftDeviceList);
        return list;
    }

    /**
     * 通过userId和商家id查询设备关联信息
     * @param userIds
     * @param companyId
     * @return
     */
    private List<DeviceMappingPO> selectDeviceMappingByExample(List<Long> userIds, Long companyId) {
        DeviceMappingPOExample example = new DeviceMappingPOExample();
        // Only rows with isAvailable 1 and isDeleted 0 count, matched by an IN clause over all
        // given ids.
        example.createCriteria()
                .andUserIdIn(userIds)
                .andCompanyIdEqualTo(companyId)
                .andIsAvailableEqualTo(1)
                .andIsDeletedEqualTo(0);

        // 使用缓存
        Map<String, Object> map = Maps.newHashMap();
        // The cache key is an MD5 of the example's string form under the key name userIdList,
        // distinct from the userId key name used by the single-user lookup.
        map.put("userIdList", MD5Support.MD5(example.toString()));
        List<DeviceMappingPO> list = (List<DeviceMappingPO>) cacheUtils.get(SocialCachePrefixEnum.SOCIAL_INNER_MESSAGE,
                SendMessageManageImpl.class, "getDeviceAlias", map);
        // An empty cached list counts as a miss, so a lookup that finds no devices goes to the
        // database again on every call.
        if (CollectionUtils.isNotEmpty(list)) {
            logger.info("!!! get device mapping from cache");
            return list;
        }

        list = deviceMappingDAO.selectByExample(example);
        logger.info("!!! get device mapping from db");

        // Whatever the query returned, including an empty list, is cached for CACHE_TIME_NORMAL.
        cacheUtils.put(SocialCachePrefixEnum.SOCIAL_INNER_MESSAGE, SendMessageManageImpl.class,
                "getDeviceAlias", map, list, SocialCacheTimeEnum.CACHE_TIME_NORMAL);

        return list;
    }

    /**
     * 根据userId，商家id查询设备关联信息
     * @param userId
     * @param companyId
     * @return
     */
    private List<DeviceMappingPO> selectDeviceMappingByExample(Long userId, Long companyId) {
        DeviceMappingPOExample example = new DeviceMappingPOExample();
        // Same filters as the batch query, but for one user id.
        example.createCriteria()
                .andUserIdEqualTo(userId)
                .andCompanyIdEqualTo(companyId)
                .andIsAvailableEqualTo(1)
                .andIsDeletedEqualTo(0);

        // 使用缓存
        Map<String, Object> map = Maps.newHashMap();
        // The key name userId keeps this entry's key apart from the batch lookup's userIdList.
        map.put("userId", MD5Support.MD5(example.toString()));
        List<DeviceMappingPO> list = (List<DeviceMappingPO>) cacheUtils.get(SocialCachePrefixEnum.SOCIAL_INNER_MESSAGE,
                SendMessageManageImpl.class, "getDeviceAlias", map);
        if (CollectionUtils.isNotEmpty(list)) {
            logger.info("!!! get device mapping from cache");
            return list;
        }

        logger.info("!!! get device mapping from db");
        list = deviceMappingDAO.selectByExample(example);

        cacheUtils.put(SocialCachePrefixEnum.SOCIAL_INNER_MESSAGE, SendMessageManageImpl.class,
                "getDeviceAlias", map, list, SocialCacheTimeEnum.CACHE_TIME_NORMAL);
        return list;
    }

    /**
     * 替换字符串中的变量
     * @param vars
     * @param str
     * @return
     */
    private static String replaceVars(Map<String, Object> vars, String str) {
        // A null template becomes an empty string, so callers never get null back.
        if (str == null) {
            str = "";
        }

        if (null != vars) {
            Set<String> keySet = vars.keySet();
            // Each key is replaced literally wherever it appears, with no added delimiters and no
            // regex. A null value becomes an empty string, so vars {X1=5} turn "a X1 b" into "a 5
            // b". Keys apply in the map's iteration order, so when one key contains another the
            // result depends on that order.
            for (String key : keySet) {
                Object valObj = vars.get(key);
                String val = valObj != null ? valObj.toString() : "";
                str = str.replace(key, val);
            }
            return str;
        }
        return str;
    }

}

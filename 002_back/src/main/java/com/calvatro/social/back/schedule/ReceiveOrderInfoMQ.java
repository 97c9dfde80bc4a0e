/*
 * Subscribes to the order_status_change topic at bean startup. For each confirm-receipt or
 * completed order message, it creates an empty trial report when the order belongs to a trial
 * application that has no report yet. afterPropertiesSet calls init, which builds a
 * client-acknowledge consumer with ten threads and sends every message to handleMessage.
 * handleMessage filters by operation, sets the company context and claims a short-lived cache key
 * built from order code, status and user, so a repeated message is dropped. It then looks up the
 * application and its reports before writing. Business failures are logged and swallowed.
 */
package com.calvatro.social.back.schedule;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.mq.common.consumer.ConsumerType;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.consumer.Consumer;
import com.calvatro.mq.consumer.ConsumerConfig;
import com.calvatro.mq.consumer.ConsumerFactory;
import com.calvatro.mq.consumer.MessageListener;
import com.calvatro.mq.consumer.impl.ConsumerFactoryImpl;
import com.calvatro.social.business.read.manage.TrialApplicedReadManage;
import com.calvatro.social.business.read.manage.TrialReportReadManage;
import com.calvatro.social.business.utils.SocialCachePrefixEnum;
import com.calvatro.social.business.utils.SocialCacheTimeEnum;
import com.calvatro.social.business.utils.SocialCacheUtils;
import com.calvatro.social.business.write.manage.TrialReportWriteManage;
import com.calvatro.social.model.po.ext.TrialApplicedPOExt;
import com.calvatro.social.model.po.ext.TrialReportPOExt;
import com.calvatro.social.model.remote.order.OrderStatusChangeNotifyInputDTO;
import com.calvatro.social.model.vo.SocialConstants;
import com.calvatro.social.model.vo.trial.TrialApplicedVO;
import com.calvatro.social.model.vo.trial.TrialReportVO;
import com.calvatro.social.utils.Collections3;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 监听订单mq消息
 */
@Component
public class ReceiveOrderInfoMQ implements InitializingBean {
    private static final Logger logger = LogUtils.getLogger(ReceiveOrderInfoMQ.class);
    /**
     * Group name passed together with the topic when init creates the consumer.
     */
    private static final String RECEIVE_ORDER_INFO = "receive_order_info";//群组
    @Autowired
    private TrialReportWriteManage trialReportWriteManage;
    @Autowired
    private SocialCacheUtils socialCacheUtils;
    @Autowired
    private TrialApplicedReadManage trialApplicedReadManage;
    @Autowired
    private TrialReportReadManage trialReportReadManage;

    @Override
    public void afterPropertiesSet() {
        // Spring calls this after the autowired managers are injected, so the listener is never
        // registered before its dependencies exist.
        init();
    }

    private void init() {
        // Any startup failure is logged and swallowed, so the bean still loads but no consumer is
        // started.
        try {
            ConsumerFactory consumerFactory = ConsumerFactoryImpl.getInstance();
            ConsumerConfig config = new ConsumerConfig();
            config.setConsumerType(ConsumerType.CLIENT_ACKNOWLEDGE);
            // With ten threads, two copies of the same message can be handled at the same moment;
            // the cache add in handleMessage is the first duplicate check.
            config.setThreadPoolSize(10);
            Destination dest = Destination.topic("order_status_change");
            Consumer consumer = consumerFactory.createLocalConsumer(
                    dest, RECEIVE_ORDER_INFO, config);
            consumer.setListener(new MessageListener() {
                @Override
                public void onMessage(Message msg) {
                    handleMessage(msg);
                }
            });
            consumer.start();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("PushOrderInfoMQ.init:启动MQ服务监听异常：", e);
        }

    }

    private void handleMessage(Message msg) {
        // The conversion may yield null; the guard below returns early in that case.
        OrderStatusChangeNotifyInputDTO orderStatusChangeNotifyInputDTO = (OrderStatusChangeNotifyInputDTO) msg.transferContentToBean(OrderStatusChangeNotifyInputDTO.class);
        logger.info("获取订单消息队列：orderStatusChangeNotifyInputDTO:{}", JSON.toJSON(orderStatusChangeNotifyInputDTO));
        //确认收货或者订单完成状态更改
        if (null == orderStatusChangeNotifyInputDTO || null == orderStatusChangeNotifyInputDTO.getOperate()
                || !(orderStatusChangeNotifyInputDTO.getOperate().equals(SocialConstants.ORDER_OPERATE_CONFIRM_RECEIPT) || orderStatusChangeNotifyInputDTO.getOperate().equals(SocialConstants.ORDER_OPERATE_COMPLETED))) {
            // Only confirm-receipt and completed operations get past this point. A null DTO, a
            // null operate or any other operation ends here without touching the cache or the
            // database.
            return;
        }
        try {

            // Puts the message's company into SystemContext before any cache or manage call below
            // runs.
            SystemContext.setCompanyId(orderStatusChangeNotifyInputDTO.getCompanyId());
            //用户的报告一笔订单只能生成一份否则就直接返回
            Map<String, Object> paramCacheMap = Maps.newHashMap();
            // Order code, order status and user id together form the dedup key, so the same order
            // arriving with a different status yields a distinct key and is processed again.
            paramCacheMap.put("orderCode", orderStatusChangeNotifyInputDTO.getOrderCode());
            paramCacheMap.put("orderStatus", orderStatusChangeNotifyInputDTO.getOrderStatus());
            paramCacheMap.put("userId", orderStatusChangeNotifyInputDTO.getUserId());
            //存放缓存
            String cacheKey = socialCacheUtils.getCacheKey(SocialCachePrefixEnum.SOCIAL_GENERATE_PREFIX,
                    ReceiveOrderInfoMQ.class, "handleMessage", paramCacheMap);
            // A false result means an equal key was already stored within the short cache time, so
            // the message counts as a repeat. A true result claims the key for this handling.
            Boolean isExit = socialCacheUtils.getCacheProxy().add(cacheKey, orderStatusChangeNotifyInputDTO, SocialCacheTimeEnum.CACHE_TIME_SHOT.getCacheTime());
            if (!isExit) {
                logger.info("重复监听消息：orderCode:{},orderStatus:{},userId:{}", orderStatusChangeNotifyInputDTO.getOrderCode(), orderStatusChangeNotifyInputDTO.getOrderStatus(), orderStatusChangeNotifyInputDTO.getUserId());
                return;
            }
            // Looks up the trial application by order code, user, company and channel, with the
            // message's sysSource used as the channel code.
            TrialApplicedVO trialApplicedVO = new TrialApplicedVO();
            trialApplicedVO.setOrderCode(orderStatusChangeNotifyInputDTO.getOrderCode());
            trialApplicedVO.setUserId(orderStatusChangeNotifyInputDTO.getUserId());
            trialApplicedVO.setCompanyId(orderStatusChangeNotifyInputDTO.getCompanyId());
            trialApplicedVO.setChannelCode(orderStatusChangeNotifyInputDTO.getSysSource());
            List<TrialApplicedPOExt> trialApplicedPoExts = trialApplicedReadManage.queryTrialAppliced(trialApplicedVO);
            if (Collections3.isEmpty(trialApplicedPoExts)) {
                // Orders that are not trial applications stop here; the cache key stays set until
                // it expires.
                return;
            }
            TrialReportVO trialReportVO = new TrialReportVO();
            // Only the first matching application is checked for existing reports.
            trialReportVO.setTrialApplicedId(trialApplicedPoExts.get(0).getId());
            List<TrialReportPOExt> trialReportPoExts = trialReportReadManage.queryFrontTrialReportList(trialReportVO);
            // The double negation reads as "no report exists yet", which inserts one empty report
            // for this order; otherwise the message is logged as a repeat.
            if (!Collections3.isNotEmpty(trialReportPoExts)) {
                trialReportWriteManage.insertEmptyReport(orderStatusChangeNotifyInputDTO);
            } else {
                logger.info("重复监听消息：orderCode:{},orderStatus:{},userId:{}", orderStatusChangeNotifyInputDTO.getOrderCode(), orderStatusChangeNotifyInputDTO.getOrderStatus(), orderStatusChangeNotifyInputDTO.getUserId());
                return;
            }
        } catch (BusinessException e) {
            // Only BusinessException is caught here; any other runtime exception propagates out of
            // handleMessage through onMessage.
            OdyExceptionFactory.log(e);
            return;
        }
    }
}

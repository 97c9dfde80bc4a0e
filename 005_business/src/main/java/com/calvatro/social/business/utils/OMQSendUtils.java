/*
 * Sends objects as JSON to a message queue topic through an async producer cached per topic. The
 * cache stores each producer with the time it was last used. A producer idle for more than ten
 * minutes is closed and replaced on the next send. A shutdown hook closes every cached producer.
 * Send failures are logged and never thrown to the caller.
 */
package com.calvatro.social.business.utils;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.Producer;
import com.calvatro.mq.producer.ProducerConfig;
import com.calvatro.mq.producer.SendMode;
import com.calvatro.mq.producer.impl.ProducerFactoryImpl;

import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OMQSendUtils {

    private static Logger log = LoggerFactory.getLogger(com.calvatro.social.business.utils.OMQSendUtils.class);

    /**
     * 10 * 60 * 1000 = 600000 ms of idle time before a producer is replaced.
     */
    private static final long producerExpireMillis = 10 * 60 * 1000L;

    private static Map<String, Pair<Long, Producer>> producerCache = Maps.newConcurrentMap();

    static {
        Runtime.getRuntime().addShutdownHook(new Thread(()->{
            if(!producerCache.isEmpty()){
                for(Pair<Long, Producer> pair : producerCache.values()){
                    pair.getRight().close();
                }
                producerCache.clear();
            }
        }));
    }

    private OMQSendUtils() { }

    public static void sendMessageMQ(Object content, String topic) {
        ProducerConfig config = new ProducerConfig();
        config.setMode(SendMode.ASYNC_MODE);
        // The config is built on every call but only used when a new producer is created.
        config.setAsyncRetryTimes(1);
        //线程池大小
        config.setThreadPoolSize(5);
        // compute runs atomically per topic on the concurrent map, so two threads cannot create
        // two producers for one topic at once.
        Pair<Long, Producer> pair = producerCache.compute(topic, (k, v)->{
            long now = System.currentTimeMillis();
            if(v != null){
                long ctime = v.getLeft();
                if(now - ctime > producerExpireMillis){
                    v.getRight().close();
                    return Pair.of(now, ProducerFactoryImpl.getInstance().createProducer(Destination.topic(k), config));
                }else{
                    // The timestamp is refreshed on each use, so expiry counts from the last send,
                    // not from creation.
                    return Pair.of(now, v.getRight());
                }
            }else{
                return Pair.of(now, ProducerFactoryImpl.getInstance().createProducer(Destination.topic(k), config));
            }
        });
        try {
            // Content is serialised only for this log line; sendMessage gets the original object.
            log.error("发送omq消息topic:"+topic +" content:" + JSON.toJSONString(content));
            String result = pair.getRight().sendMessage(content, ProtocolType.JSON);
            log.error("发送omq消息返回:{}",result);
        } catch (Exception e){
            OdyExceptionFactory.log(e);
            log.error("发送omq消息异常:", e);
        }
    }

}

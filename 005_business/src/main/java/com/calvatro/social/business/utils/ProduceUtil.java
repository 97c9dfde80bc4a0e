/*
 * Sends a message to a message-queue topic synchronously and returns the send result. It keeps one
 * producer per topic code in a shared concurrent map. Each send takes or builds the topic's
 * producer, stamps it with the current time, and replaces it once it has been idle past the limit.
 * A shutdown hook closes every cached producer when the JVM exits.
 */
package com.calvatro.social.business.utils;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.inner.exceptions.SendFailedException;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.Producer;
import com.calvatro.mq.producer.ProducerConfig;
import com.calvatro.mq.producer.SendMode;
import com.calvatro.mq.producer.impl.ProducerFactoryImpl;
import com.calvatro.social.model.enums.MqProduceTopicEnum;

import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProduceUtil {

    private static final Logger logger = LoggerFactory.getLogger(ProduceUtil.class);

    /**
     * Idle limit in milliseconds; 600000 is ten minutes.
     */
    private static final long producerIdleMillis = 600000;

    // Pair { [0]最近使用时间 , [1]Producer }
    private static Map<String, Pair<Long, Producer>> producers = Maps.newConcurrentMap();

    static {
        // Registered once at class load; at JVM shutdown it closes each cached producer and then
        // empties the map.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if(!producers.isEmpty()) {
                for(Pair<Long, Producer> pair : producers.values()) {
                    pair.getRight().close();
                }
                producers.clear();
            }
        }));
    }

    private ProduceUtil() {

    }

    public static String sendMq(MqProduceTopicEnum topic, Object messageObj) throws SendFailedException {
        // A fresh config is built on every call, but it is only used when a producer has to be
        // created below.
        ProducerConfig config = new ProducerConfig();
        //生产失败重试次数
        config.setSyncRetryTimes(5);
        config.setThreadPoolSize(1);
        //同步发送
        config.setMode(SendMode.SYNC_MODE);

        // compute runs atomically per key, so two sends to the same topic cannot both create a
        // producer. The left value is the last-use time and is reset to now on every send. A
        // producer last used 660000 ms ago exceeds 600000, so it is closed and replaced; one used
        // 300000 ms ago is reused.
        Pair<Long, Producer> pair = producers.compute(topic.getCode(), (k, v) -> {
            long now = System.currentTimeMillis();
            if (v != null) {
                long ctime = v.getLeft();
                if ((now - ctime) > producerIdleMillis) {
                    // 关闭
                    v.getRight().close();
                    Producer newInstance = ProducerFactoryImpl.getInstance().createProducer(Destination.topic(k), config);
                    return Pair.of(now, newInstance);
                } else {
                    return Pair.of(now, v.getRight());
                }
            } else {
                Producer newInstance = ProducerFactoryImpl.getInstance().createProducer(Destination.topic(k), config);
                return Pair.of(now, newInstance);
            }
        });

        logger.info("MQ消息-topic:"+ topic.getCode()+"开始生产，消息内容："+JSON.toJSONString(messageObj));
        String result = pair.getRight().sendMessage(messageObj, ProtocolType.JSON);
        logger.info("MQ消息-topic:"+ topic.getCode()+"生产成功，消息内容："+JSON.toJSONString(messageObj)+",返回结果："+result);

        return result;
    }
}

/*
 * Sends messages to MQ topics through producers cached per topic code, each paired with the time
 * it was last used. sendMq reuses a topic's producer unless it has been idle longer than TIMEOUT;
 * in that case the producer is closed and replaced. A JVM shutdown hook closes every cached
 * producer.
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
     * 10分钟，超过该时间未使用的生产者会被关闭并重新创建
     */
    private static final long TIMEOUT = 600000;

    /**
     * Maps each topic code to a pair of the last send time in epoch millis and that topic's
     * producer.
     */
    private static Map<String, Pair<Long, Producer>> producerMap = Maps.newConcurrentMap();

    static {
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (!producerMap.isEmpty()) {
                for (Pair<Long, Producer> pair : producerMap.values()) {
                    pair.getRight().close();
                }
                producerMap.clear();
            }
        }));
    }

    private ProduceUtil() {
    }

    public static String sendMq(MqProduceTopicEnum topic, Object messageObj)
            throws SendFailedException {
        // The config is built on every call but is only used when a producer has to be created.
        ProducerConfig config = new ProducerConfig();
        config.setSyncRetryTimes(5);
        config.setThreadPoolSize(1);
        config.setMode(SendMode.SYNC_MODE);
        // compute does the idle check, the close and the creation for one topic in a single
        // remapping call, so concurrent senders do not each create a producer for that topic. For
        // example, with the last send at 0 ms and the next at 601000 ms, 601000 > 600000, so the
        // old producer is closed and a new one is made.
        Pair<Long, Producer> pair = producerMap.compute(topic.getCode(), (k, v) -> {
            long now = System.currentTimeMillis();
            if (v != null) {
                long ctime = v.getLeft();
                if (now - ctime > TIMEOUT) {
                    // 已超过10分钟没有生产过消息，关闭后重新创建生产者
                    v.getRight().close();
                    return Pair.of(now, ProducerFactoryImpl.getInstance().createProducer(Destination.topic(k), config));
                }
                return Pair.of(now, v.getRight());
            }
            return Pair.of(now, ProducerFactoryImpl.getInstance().createProducer(Destination.topic(k), config));
        });
        logger.info("MQ消息-topic:" + topic.getCode() + "开始生产，消息内容：" + JSON.toJSONString(messageObj));
        // The send is synchronous, and a SendFailedException propagates to the caller while the
        // producer stays cached.
        String result = pair.getRight().sendMessage(messageObj, ProtocolType.JSON);
        logger.info("MQ消息-topic:" + topic.getCode() + "生产成功，消息内容：" + JSON.toJSONString(messageObj) + ",返回结果：" + result);
        return result;
    }
}

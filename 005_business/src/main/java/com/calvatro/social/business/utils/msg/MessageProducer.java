/*
 * Publishes messages to a configurable topic through a synchronous producer that is created
 * lazily. sendMessage fetches the shared producer, building it on first use, then sends and logs
 * the returned id. Any failure is turned into a BusinessException with code 030. The producer is
 * built once per bean with double-checked locking.
 */
package com.calvatro.social.business.utils.msg;

import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.Producer;
import com.calvatro.mq.producer.ProducerConfig;
import com.calvatro.mq.producer.SendMode;
import com.calvatro.mq.producer.impl.ProducerFactoryImpl;
import com.calvatro.social.business.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Sends the app-push messages to the message push topic (setting social.message.push.topic).
 */
@Component
public class MessageProducer {

    private static final Logger logger = LoggerFactory.getLogger(MessageProducer.class);

    /**
     * The property replaces the field's default only when Spring builds the bean; otherwise the
     * initializer keeps the same topic name.
     */
    @Value("${social.message.push.topic:social_message_push}")
    private String topic = "social_message_push";

    /**
     * Volatile, so threads that read it without the lock see the fully built producer that was
     * published inside the lock.
     */
    private volatile Producer producer;

    /** Sends the message; answers the message id. A failed send is a BusinessException. */
    public String sendMessage(Object message, ProtocolType protocolType) {
        try {
            String id = producer().sendMessage(message, protocolType);
            logger.info("message sent to {}: {}", topic, id);
            return id;
        } catch (Exception e) {
            logger.error("send message to " + topic + " failed", e);
            throw new BusinessException("030", "send message failed: " + e.getMessage(), e);
        }
    }

    private Producer producer() {
        Producer p = producer;
        if (p == null) {
            synchronized (this) {
                if (producer == null) {
                    ProducerConfig config = new ProducerConfig();
                    // Synchronous sends, retried up to three times, on a single worker thread.
                    config.setSyncRetryTimes(3);
                    config.setThreadPoolSize(1);
                    config.setMode(SendMode.SYNC_MODE);
                    producer = ProducerFactoryImpl.getInstance().createProducer(Destination.topic(topic), config);
                }
                p = producer;
            }
        }
        return p;
    }

    public String getTopic() {
        return topic;
    }
}

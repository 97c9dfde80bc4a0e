// Stand-in for the platform's MQ server: delivers each topic's messages to every consumer group of that topic in this program; keeps the last messages of each topic.
package com.calvatro.mq.producer.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.consumer.MessageListener;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class InProcessBroker {

    private static final Logger LOGGER = LoggerFactory.getLogger(InProcessBroker.class);
    private static final int KEEP_PER_TOPIC = 100;
    private static final InProcessBroker INSTANCE = new InProcessBroker();

    private final Map<Destination, Map<String, MessageListener>> subscribers = new ConcurrentHashMap<>();
    private final Map<Destination, Deque<Message>> history = new ConcurrentHashMap<>();
    private final ExecutorService async = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "in-process-mq");
            t.setDaemon(true);
            return t;
        }
    });

    private InProcessBroker() {
    }

    public static InProcessBroker get() {
        return INSTANCE;
    }

    public void subscribe(Destination destination, String group, MessageListener listener) {
        subscribers.computeIfAbsent(destination, d -> new LinkedHashMap<>());
        synchronized (subscribers.get(destination)) {
            subscribers.get(destination).put(group, listener);
        }
    }

    public void unsubscribe(Destination destination, String group) {
        Map<String, MessageListener> groups = subscribers.get(destination);
        if (groups != null) {
            synchronized (groups) {
                groups.remove(group);
            }
        }
    }

    /** Builds the message, records it, and hands it to each group's listener (on this thread or another). */
    public Message publish(Destination destination, Object content, ProtocolType protocolType, boolean sync) {
        String body = content instanceof String ? (String) content : JSON.toJSONString(content);
        Message message = new Message(UUID.randomUUID().toString(), destination, body, protocolType);
        Deque<Message> kept = history.computeIfAbsent(destination, d -> new ArrayDeque<>());
        synchronized (kept) {
            kept.addLast(message);
            while (kept.size() > KEEP_PER_TOPIC) {
                kept.removeFirst();
            }
        }
        List<MessageListener> listeners = new ArrayList<>();
        Map<String, MessageListener> groups = subscribers.get(destination);
        if (groups != null) {
            synchronized (groups) {
                listeners.addAll(groups.values());
            }
        }
        for (MessageListener listener : listeners) {
            Runnable delivery = () -> {
                try {
                    listener.onMessage(message);
                } catch (RuntimeException e) {
                    LOGGER.error("consumer of {} failed on message {}", destination, message.getMessageId(), e);
                }
            };
            if (sync) {
                delivery.run();
            } else {
                async.execute(delivery);
            }
        }
        return message;
    }

    /** The last messages sent to a topic, oldest first. */
    public List<Message> sent(Destination destination) {
        Deque<Message> kept = history.get(destination);
        if (kept == null) {
            return new ArrayList<>();
        }
        synchronized (kept) {
            return new ArrayList<>(kept);
        }
    }
}

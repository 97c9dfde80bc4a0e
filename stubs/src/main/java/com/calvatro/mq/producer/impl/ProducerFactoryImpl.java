// Stand-in for the platform's MQ client: producers that publish to the in-process broker.
package com.calvatro.mq.producer.impl;

import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.inner.exceptions.SendFailedException;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.Producer;
import com.calvatro.mq.producer.ProducerConfig;
import com.calvatro.mq.producer.SendMode;

public final class ProducerFactoryImpl {

    private static final ProducerFactoryImpl INSTANCE = new ProducerFactoryImpl();

    private ProducerFactoryImpl() {
    }

    public static ProducerFactoryImpl getInstance() {
        return INSTANCE;
    }

    public Producer createProducer(Destination destination, ProducerConfig config) {
        ProducerConfig settings = config == null ? new ProducerConfig() : config;
        return new Producer() {
            private volatile boolean closed;

            @Override
            public String sendMessage(Object content, ProtocolType protocolType) throws SendFailedException {
                if (closed) {
                    throw new SendFailedException("producer of " + destination + " is closed");
                }
                if (content == null) {
                    throw new SendFailedException("empty message for " + destination);
                }
                try {
                    boolean sync = settings.getMode() != SendMode.ASYNC_MODE;
                    return InProcessBroker.get().publish(destination, content, protocolType, sync).getMessageId();
                } catch (RuntimeException e) {
                    throw new SendFailedException("sending to " + destination + " failed", e);
                }
            }

            @Override
            public void close() {
                closed = true;
            }
        };
    }
}

// Stand-in for the platform's MQ client: consumers that subscribe to the in-process broker.
package com.calvatro.mq.consumer.impl;

import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.consumer.Consumer;
import com.calvatro.mq.consumer.ConsumerConfig;
import com.calvatro.mq.consumer.ConsumerFactory;
import com.calvatro.mq.consumer.MessageListener;
import com.calvatro.mq.producer.impl.InProcessBroker;

public final class ConsumerFactoryImpl implements ConsumerFactory {

    private static final ConsumerFactoryImpl INSTANCE = new ConsumerFactoryImpl();

    private ConsumerFactoryImpl() {
    }

    public static ConsumerFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Consumer createLocalConsumer(Destination destination, String consumerName, ConsumerConfig config) {
        return new LocalConsumer(destination, consumerName, config == null ? new ConsumerConfig() : config);
    }

    static final class LocalConsumer implements Consumer {

        private final Destination destination;
        private final String consumerName;
        private final ConsumerConfig config;
        private volatile MessageListener listener;

        LocalConsumer(Destination destination, String consumerName, ConsumerConfig config) {
            this.destination = destination;
            this.consumerName = consumerName;
            this.config = config;
        }

        @Override
        public Destination getDestination() {
            return destination;
        }

        @Override
        public String getConsumerName() {
            return consumerName;
        }

        public ConsumerConfig getConfig() {
            return config;
        }

        public MessageListener getListener() {
            return listener;
        }

        @Override
        public void setListener(MessageListener listener) {
            this.listener = listener;
        }

        @Override
        public void start() {
            if (listener == null) {
                throw new IllegalStateException("no listener set on consumer " + consumerName);
            }
            InProcessBroker.get().subscribe(destination, consumerName, listener);
        }

        @Override
        public void close() {
            InProcessBroker.get().unsubscribe(destination, consumerName);
        }
    }
}

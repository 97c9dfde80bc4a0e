// Stand-in for the platform's MQ client: makes consumers.
package com.calvatro.mq.consumer;

import com.calvatro.mq.common.message.Destination;

public interface ConsumerFactory {

    Consumer createLocalConsumer(Destination destination, String consumerName, ConsumerConfig config);
}

// Stand-in for the platform's MQ client: a subscription of one group to one topic in this program.
package com.calvatro.mq.consumer;

import com.calvatro.mq.common.message.Destination;

public interface Consumer {

    Destination getDestination();

    String getConsumerName();

    void setListener(MessageListener listener);

    void start();

    void close();
}

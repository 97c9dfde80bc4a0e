// Stand-in for the platform's MQ client: receives the messages of a consumer.
package com.calvatro.mq.consumer;

import com.calvatro.mq.common.message.Message;

public interface MessageListener {

    void onMessage(Message message);
}

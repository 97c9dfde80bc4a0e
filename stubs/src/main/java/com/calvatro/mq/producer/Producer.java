// Stand-in for the platform's MQ client: sends messages to one topic.
package com.calvatro.mq.producer;

import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.inner.exceptions.SendFailedException;

public interface Producer {

    /** Sends the object (as JSON) to the topic's consumers; answers the message id. */
    String sendMessage(Object content, ProtocolType protocolType) throws SendFailedException;

    void close();
}

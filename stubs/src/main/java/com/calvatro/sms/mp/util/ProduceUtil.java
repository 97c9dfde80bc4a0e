// Stand-in for the message centre's MQ helper: sends an object to a topic of the in-process MQ; a failed send is thrown as IllegalStateException.
package com.calvatro.sms.mp.util;

import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.inner.exceptions.SendFailedException;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.ProducerConfig;
import com.calvatro.mq.producer.impl.ProducerFactoryImpl;

public final class ProduceUtil {

    private ProduceUtil() {
    }

    public static String sendMq(String topic, Object message) {
        try {
            return ProducerFactoryImpl.getInstance().createProducer(Destination.topic(topic), new ProducerConfig())
                    .sendMessage(message, ProtocolType.JSON);
        } catch (SendFailedException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}

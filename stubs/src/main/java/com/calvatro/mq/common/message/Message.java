// Stand-in for the platform's MQ client: one delivered message, its body kept as JSON text.
package com.calvatro.mq.common.message;

import com.alibaba.fastjson.JSON;
import com.calvatro.mq.common.ProtocolType;

public class Message {

    private final String messageId;
    private final Destination destination;
    private final String content;
    private final ProtocolType protocolType;

    public Message(String messageId, Destination destination, String content, ProtocolType protocolType) {
        this.messageId = messageId;
        this.destination = destination;
        this.content = content;
        this.protocolType = protocolType;
    }

    public String getMessageId() {
        return messageId;
    }

    public Destination getDestination() {
        return destination;
    }

    public String getContent() {
        return content;
    }

    public ProtocolType getProtocolType() {
        return protocolType;
    }

    public Object transferContentToBean(Class<?> type) {
        return content == null ? null : JSON.parseObject(content, type);
    }
}

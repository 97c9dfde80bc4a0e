/*
 * Text message body: the envelope set up by MessageBodyWrapper plus type "txt" and the text,
 * written into the shared message node on the first getBody().
 */
package com.calvatro.social.business.impl;

import com.fasterxml.jackson.databind.node.ContainerNode;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Text message: type "txt" and the text under "msg".
 */
public class MessageBody extends MessageBodyWrapper {

    private final String msg;

    public MessageBody(String targetType, String[] targets, String from, Map<String, String> ext, String msg) {
        super(targetType, targets, from, ext);
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public ContainerNode<?> getBody() {
        // The init flag ensures the two fields are written into the shared node only once. Later
        // calls return the same node unchanged.
        if (!isInit()) {
            getMsgBody().put("type", "txt");
            getMsgBody().put("msg", msg);
            setInit(true);
        }
        return getMsgBody();
    }

    @Override
    public Boolean validate() {
        // Besides the envelope checks, the text must not be null, empty or whitespace.
        return super.validate() && StringUtils.isNotBlank(msg);
    }
}

package com.calvatro.social.business.impl;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

/**
 * Message body base under the name the audio message uses; bodyNode() is the message node.
 */
public abstract class ImMessage extends MessageBodyWrapper {

    public ImMessage(String targetType, String[] targets, String from, Map<String, String> ext) {
        super(targetType, targets, from, ext);
    }

    protected ObjectNode bodyNode() {
        return getMsgBody();
    }
}

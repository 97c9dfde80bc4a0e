package com.calvatro.social.business.impl;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.calvatro.social.business.im.comm.wrapper.BodyWrapper;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Base of the IM message bodies. The envelope (target_type, target, from, ext) is written into the
 * message node at construction; subclasses add their own fields to the same node once, in getBody().
 */
public abstract class MessageBodyWrapper implements BodyWrapper {

    private final String targetType;
    private final String[] targets;
    private final String from;
    private final Map<String, String> ext;
    private final ObjectNode msgBody = JsonNodeFactory.instance.objectNode();
    /**
     * Set by a subclass after it adds its fields, so repeated getBody calls never write them
     * twice.
     */
    private boolean init;

    public MessageBodyWrapper(String targetType, String[] targets, String from, Map<String, String> ext) {
        this.targetType = targetType;
        // Copied, so a later change to the caller's array changes neither the targets nor the
        // "target" node.
        this.targets = targets == null ? null : Arrays.copyOf(targets, targets.length);
        this.from = from;
        this.ext = ext;
        msgBody.put("target_type", targetType);
        // "target" is always written; with null targets it stays an empty array, which validate
        // rejects.
        ArrayNode targetNode = msgBody.putArray("target");
        if (this.targets != null) {
            for (String target : this.targets) {
                targetNode.add(target);
            }
        }
        // Null from, and null or empty ext, leave their keys out of the node.
        if (from != null) {
            msgBody.put("from", from);
        }
        if (ext != null && !ext.isEmpty()) {
            ObjectNode extNode = msgBody.putObject("ext");
            // Entries become string fields in the map's iteration order; a null value is written
            // as JSON null.
            ext.forEach(extNode::put);
        }
    }

    public String getTargetType() {
        return targetType;
    }

    public String[] getTargets() {
        // A copy, so callers cannot change the array held here.
        return targets == null ? null : Arrays.copyOf(targets, targets.length);
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getExt() {
        // Returned as given; the node already holds its own text values, so later map changes do
        // not reach it.
        return ext;
    }

    protected ObjectNode getMsgBody() {
        return msgBody;
    }

    protected boolean isInit() {
        return init;
    }

    protected void setInit(boolean init) {
        this.init = init;
    }

    /**
     * A target type and at least one non-blank target are required; the sender and ext are optional.
     */
    @Override
    public Boolean validate() {
        if (StringUtils.isBlank(targetType) || targets == null || targets.length == 0) {
            return Boolean.FALSE;
        }
        for (String target : targets) {
            if (StringUtils.isBlank(target)) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }
}

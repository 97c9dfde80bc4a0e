/*
 * Holds a chat room's name, description and maximum user count and renders them as a JSON object
 * with keys name, description and maxusers. getBody does no checking of its own; validate is the
 * separate check that all three values are present.
 */
package com.calvatro.social.business.impl;

import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.calvatro.social.business.im.comm.wrapper.BodyWrapper;

import org.apache.commons.lang3.StringUtils;

public class ChatRoomCreateWrapper implements BodyWrapper {

    private String name;
    private String desc;
    private Long maxUsers;

    public ChatRoomCreateWrapper(String name, String desc, Long maxUsers) {
        this.name = name;
        this.desc = desc;
        this.maxUsers = maxUsers;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public Long getMaxUsers() {
        return maxUsers;
    }

    @Override
    public ContainerNode<?> getBody() {
        // Each put returns the same ObjectNode, which allows the chaining. A null value is stored
        // as a JSON null.
        return JsonNodeFactory.instance.objectNode()
                .put("name", name)
                .put("description", desc)
                .put("maxusers", maxUsers);
    }

    @Override
    public Boolean validate() {
        // Name and description must be non-blank, so whitespace-only text fails. maxUsers must
        // only be non-null; zero or negative values pass.
        return StringUtils.isNotBlank(name) && StringUtils.isNotBlank(desc) && null != maxUsers;
    }

}

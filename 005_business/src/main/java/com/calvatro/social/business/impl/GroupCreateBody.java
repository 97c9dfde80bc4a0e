/*
 * Holds the name, description and member cap for a new chat group and renders them as a JSON
 * object body.
 */
package com.calvatro.social.business.impl;

import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.calvatro.social.business.im.comm.wrapper.BodyWrapper;

import org.apache.commons.lang3.StringUtils;

public class GroupCreateBody implements BodyWrapper {
    private String groupName;
    private String desc;
    private Long maxUsers;

    public GroupCreateBody(String groupName, String desc, Long maxUsers) {
        this.groupName = groupName;
        this.desc = desc;
        this.maxUsers = maxUsers;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDesc() {
        return desc;
    }

    public Long getMaxUsers() {
        return maxUsers;
    }

    @Override
    public ContainerNode<?> getBody() {
        // Fields are sent as groupname, description and maxusers, and a null maxUsers is written
        // as JSON null.
        return JsonNodeFactory.instance.objectNode().put("groupname", groupName)
                .put("description", desc).put("maxusers", maxUsers);
    }

    @Override
    public Boolean validate() {
        // Valid only when name and description are both non-blank and maxUsers is set, so a
        // description made only of spaces fails.
        return StringUtils.isNotBlank(groupName) && StringUtils.isNotBlank(desc) && null != maxUsers;
    }
}

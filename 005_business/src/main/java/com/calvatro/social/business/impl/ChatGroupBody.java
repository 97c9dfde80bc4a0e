package com.calvatro.social.business.impl;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Arrays;

/**
 * Chat room to create or modify: name, description and maximum of the room body, plus its owner
 * and first members (both optional, so the same body serves to modify a room).
 */
public class ChatGroupBody extends ChatRoomCreateWrapper {

    private final String owner;
    private final String[] members;

    public ChatGroupBody(String name, String desc, Long maxUsers, String owner, String[] members) {
        super(name, desc, maxUsers);
        this.owner = owner;
        this.members = members == null ? null : Arrays.copyOf(members, members.length);
    }

    public String getOwner() {
        return owner;
    }

    public String[] getMembers() {
        return members == null ? null : Arrays.copyOf(members, members.length);
    }

    @Override
    public ContainerNode<?> getBody() {
        ObjectNode body = (ObjectNode) super.getBody();
        if (owner != null) {
            body.put("owner", owner);
        }
        if (members != null && members.length > 0) {
            ArrayNode memberNode = body.putArray("members");
            for (String member : members) {
                memberNode.add(member);
            }
        }
        return body;
    }
}

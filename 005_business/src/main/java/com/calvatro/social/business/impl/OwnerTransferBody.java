/*
 * Carries the user who should become a group's new owner and renders it as a one-field JSON body.
 */
package com.calvatro.social.business.impl;

import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.calvatro.social.business.im.comm.wrapper.BodyWrapper;

import org.apache.commons.lang3.StringUtils;

public class OwnerTransferBody implements BodyWrapper {
    private String newOwner;

    public OwnerTransferBody(String newOwner) {
        this.newOwner = newOwner;
    }

    public String getNewOwner() {
        return newOwner;
    }


    @Override
    public ContainerNode<?> getBody() {
        // Sent under the key newowner.
        return JsonNodeFactory.instance.objectNode().put("newowner", newOwner);
    }

    @Override
    public Boolean validate() {
        // Rejects a null, empty or whitespace-only owner.
        return StringUtils.isNotBlank(newOwner);
    }
}

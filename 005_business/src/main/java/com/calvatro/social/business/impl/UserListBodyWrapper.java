/*
 * Bundles several UserBodyWrapper entries into one JSON array body whose elements are each user's
 * own body. validate passes only for a non-empty list in which every entry is non-null and valid.
 */
package com.calvatro.social.business.impl;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.calvatro.social.business.im.comm.wrapper.BodyWrapper;

import java.util.List;

public class UserListBodyWrapper implements BodyWrapper{

    private List<UserBodyWrapper> users;

    public UserListBodyWrapper(List<UserBodyWrapper> users) {
        this.users = users;
    }

    @Override
    public ContainerNode<?> getBody() {
        ArrayNode root = JsonNodeFactory.instance.arrayNode();
        // There are no null checks here: a null list or entry throws NullPointerException, and
        // validate is where those cases are caught.
        for (UserBodyWrapper user : users) {
            root.add(user.getBody());
        }
        return root;
    }

    @Override
    public Boolean validate() {
        if(null == users || users.isEmpty()) {
            return Boolean.FALSE;
        }
        for (UserBodyWrapper user : users) {
            if(null == user || !user.validate()) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }


}

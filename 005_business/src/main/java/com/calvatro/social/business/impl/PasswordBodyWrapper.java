/*
 * Carries a new password for the BodyWrapper contract and renders it as a one-field JSON object
 * keyed "newpassword". validate accepts the password only when it is not null, empty or
 * whitespace.
 */
package com.calvatro.social.business.impl;

import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.calvatro.social.business.im.comm.wrapper.BodyWrapper;

import org.apache.commons.lang3.StringUtils;

public class PasswordBodyWrapper implements BodyWrapper {
    /**
     * 新密码
     */
    private String password;

    public PasswordBodyWrapper(String newPassword) {
        this.password = newPassword;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String newPassword) {
        password = newPassword ;
    }

    @Override
    public ContainerNode<?> getBody() {

        // ObjectNode.put returns the ObjectNode itself, so the cast to ContainerNode always holds.
        return (ContainerNode<?>) JsonNodeFactory.instance.objectNode().put("newpassword", password);
    }

    @Override
    public Boolean validate() {
        return StringUtils.isNotBlank(password);
    }


}

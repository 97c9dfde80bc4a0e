/*
 * Request body of one IM user. getBody() builds a fresh JSON object from the three fields on each
 * call, and validate() checks the two required ones.
 */
package com.calvatro.social.business.impl;

import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.calvatro.social.business.im.comm.wrapper.BodyWrapper;

import org.apache.commons.lang3.StringUtils;

/**
 * One IM user to register: {"username","password","nickname"}; the nickname is optional.
 */
public class UserBodyWrapper implements BodyWrapper {

    private String username;
    private String password;
    private String nickname;

    public UserBodyWrapper(String username, String password, String nickname) {
        this.username = username;
        this.password = password;
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getNickname() {
        return nickname;
    }

    @Override
    public ContainerNode<?> getBody() {
        // A null username or password is still written, as JSON null, while a null nickname is
        // left out entirely.
        ObjectNode body = JsonNodeFactory.instance.objectNode().put("username", username).put("password", password);
        if (nickname != null) {
            body.put("nickname", nickname);
        }
        return body;
    }

    @Override
    public Boolean validate() {
        // Blank means null, empty or whitespace only. The nickname is not checked.
        return StringUtils.isNotBlank(username) && StringUtils.isNotBlank(password);
    }
}

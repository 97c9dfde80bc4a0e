/*
 * Wraps a nickname change request as a JSON object with a single nickname field, and validate
 * rejects a nickname that is null, empty or only whitespace.
 */
package com.calvatro.social.business.impl;

import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.calvatro.social.business.im.comm.wrapper.BodyWrapper;

import org.apache.commons.lang3.StringUtils;

/**
 * 用于处理更改昵称 请求
 */
public class NicknameBodyWrapper implements BodyWrapper {
    private String nickname;

    public NicknameBodyWrapper(String nickname){
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public ContainerNode<?> getBody() {
        // A new node is built on each call, so a nickname changed through setNickname shows up in
        // the next body.
        return JsonNodeFactory.instance.objectNode().put("nickname", nickname);
    }

    @Override
    public Boolean validate() {
        return StringUtils.isNotBlank(nickname);
    }
}

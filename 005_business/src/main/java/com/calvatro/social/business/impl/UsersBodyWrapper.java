/*
 * Wraps user names as the JSON body {"usernames": [...]} for IM requests, and validate requires a
 * non-null, non-empty array.
 */
package com.calvatro.social.business.impl;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.calvatro.social.business.im.comm.wrapper.BodyWrapper;

import java.util.Arrays;

/**
 * 用于处理ids 请求
 */
public class UsersBodyWrapper implements BodyWrapper {
	private String[] users;

	public UsersBodyWrapper(String[] users){
		// The array is stored as a copy, so later edits to the caller's array do not change the
		// body. A null array throws NullPointerException here.
		this.users = Arrays.copyOf(users,users.length);
	}

	public String[] getUsers() {
		// The internal array is returned as is, so edits made through it do change later bodies.
		return users;
	}

	public void setUsers(String[] users) {
		this.users = Arrays.copyOf(users,users.length);
	}

	@Override
	public ContainerNode<?> getBody() {
		ObjectNode body = JsonNodeFactory.instance.objectNode();
		ArrayNode names = JsonNodeFactory.instance.arrayNode();
		body.set("usernames", names);
		// Names are added in array order, and a null entry becomes a JSON null.
		for(String user :users){
			names.add(user);
		}
		return body;
	}

	@Override
	public Boolean validate() {
		return null != users && users.length > 0;
	}
}

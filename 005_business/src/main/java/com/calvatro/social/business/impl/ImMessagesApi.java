/*
 * Sends IM messages by POSTing a body wrapper to the context's base URL plus /messages, with a
 * header that carries a token, through the shared invoker.
 */
package com.calvatro.social.business.impl;

import com.calvatro.social.business.im.api.SendMessageAPI;
import com.calvatro.social.business.im.comm.wrapper.BodyWrapper;

/**
 * 消息模块
 */
public class ImMessagesApi extends AbstractImFileApi implements SendMessageAPI {

	private static final String MESSAGES_PATH = "/messages";


	@Override
	public String getResourceRootURI() {
		return MESSAGES_PATH;
	}

    @Override
    public ChatRoomResponse sendMessage(Object payload) {
        String url = getContext().getBaseUrl() + getResourceRootURI();
        RequestHeaders header = ShareHeaderBuilder.baseHeaderWithToken();
        // The payload must be a BodyWrapper, and any other type throws ClassCastException before a
        // request is made.
        BodyWrapper body = (BodyWrapper)payload;
        return getInvoker().sendRequest("POST", url, header, body, null);
    }


}

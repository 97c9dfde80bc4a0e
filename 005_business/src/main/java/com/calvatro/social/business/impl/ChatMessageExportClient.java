/*
 * Sends a request to the chat messages resource at the context base URL plus a fixed path, with a
 * token header and limit, cursor and query parameters, and returns the invoker's result.
 */
package com.calvatro.social.business.impl;

import com.calvatro.social.business.im.api.ChatMessageAPI;

public class ChatMessageExportClient extends AbstractImFileApi implements ChatMessageAPI {

    private static final String CHAT_MESSAGES_PATH = "/chatmessages";

    @Override
    public Object exportChatMessages(Long limit, String cursor, String query) {
        String url = getContext().getBaseUrl() + getResourceRootURI();
        RequestHeaders header = ShareHeaderBuilder.baseHeaderWithToken();
        QueryWrapper queryWrapper = QueryWrapper.create()
                .setLimit(limit)
                .setCursor(cursor)
                .setQl(query);
        // The HTTP method is DELETE and the body is null, so every parameter goes in the query
        // wrapper.
        return getInvoker().sendRequest("DELETE", url, header, null, queryWrapper);
    }

    @Override
    public String getResourceRootURI() {
        return CHAT_MESSAGES_PATH;
    }
}

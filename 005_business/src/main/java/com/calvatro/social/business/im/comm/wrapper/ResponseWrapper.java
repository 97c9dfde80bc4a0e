package com.calvatro.social.business.im.comm.wrapper;

import com.calvatro.social.business.impl.ChatRoomResponse;

/**
 * The name the older IM managers give to the response of an IM REST call. The invoker builds every
 * response as a ResponseWrapper; of() wraps one that was built elsewhere.
 */
public class ResponseWrapper extends ChatRoomResponse {

    public static ResponseWrapper of(ChatRoomResponse response) {
        if (response == null || response instanceof ResponseWrapper) {
            return (ResponseWrapper) response;
        }
        ResponseWrapper wrapper = new ResponseWrapper();
        wrapper.setResponseStatus(response.getResponseStatus());
        wrapper.setBody(response.getBody());
        wrapper.setMessages(response.getMessages());
        return wrapper;
    }
}

package com.calvatro.social.business.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of one IM REST call: the HTTP status (null when no answer came back), the parsed body
 * (fastjson JSONObject/JSONArray, the raw text when it is no JSON, or the File of a download) and
 * the messages of a call that failed before or while sending.
 */
public class ChatRoomResponse {

    private Integer responseStatus;
    private Object body;
    private List<String> messages = new ArrayList<>();

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(Integer responseStatus) {
        this.responseStatus = responseStatus;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public List<String> getMessages() {
        return messages;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    public void addMessage(String message) {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messages.add(message);
    }
}

package com.calvatro.social.business.im.api;

import com.calvatro.social.business.impl.ChatRoomResponse;

/**
 * Send message 消息 API
 */
public interface SendMessageAPI {



    /**
     * 发送消息
     * @param messages
     * @return
     */
    ChatRoomResponse sendMessage(Object messages);


}

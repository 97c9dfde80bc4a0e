package com.calvatro.social.business.im.api;

/**
 * 聊天消息导出
 */
public interface ChatMessageAPI {

    /**
     * 导出聊天消息
     *
     * @param limit
     * @param cursor
     * @param queryParams
     * @return
     */
    Object exportChatMessages(Long limit, String cursor, String queryParams);
}

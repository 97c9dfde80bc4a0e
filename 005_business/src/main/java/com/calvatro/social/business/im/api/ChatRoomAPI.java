package com.calvatro.social.business.im.api;

import com.calvatro.social.business.impl.ChatRoomResponse;

/**
 * Every operation returns the raw ChatRoomResponse rather than a typed result, so callers must
 * check its status themselves before reading the body.
 */
public interface ChatRoomAPI {

    /**
     * 创建聊天室
     * @param chatRoom
     * @return
     */
    ChatRoomResponse createChatRoom(Object chatRoom);

    /**
     * 修改聊天室信息
     * @param roomId
     * @param chatRoom
     * @return
     */
    ChatRoomResponse modifyChatRoom(String roomId,Object chatRoom);

    /**
     * 删除聊天室
     * @param roomId
     * @return
     */
    ChatRoomResponse deleteChatRoom(String roomId);

    /**
     * 获取所有聊天室
     * @return
     */
    ChatRoomResponse getAllChatRooms();

    /**
     * 聊天室详情
     * @param roomId
     * @return
     */
    ChatRoomResponse getChatRoomDetail(String roomId);

    /**
     *  增加单个户到聊天室
     * @param roomId
     * @param username
     * @return
     */
    ChatRoomResponse addSingleUserToChatRoom(String roomId,String  username);

    /**
     * 增加多个户到聊天室
     * @param roomId
     * @param usernames
     * @return
     */
    ChatRoomResponse addBatchUsersToChatRoom(String roomId,Object usernames);

    /**
     *  删除聊天室单个用户
     * @param roomId
     * @param username
     * @return
     */
    ChatRoomResponse removeSingleUserFromChatRoom(String roomId,String  username);


    /**
     * 删除聊天室多个用户
     * @param roomId
     * @param usernames
     * @return
     */
    ChatRoomResponse removeBatchUsersFromChatRoom(String roomId,String[] usernames);
}

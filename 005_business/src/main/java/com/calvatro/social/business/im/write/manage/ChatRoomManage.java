/*
 * Chat room management. Create and modify take a ChatGroupBody, and every call returns a
 * ChatRoomResponse, covering the room lifecycle, lookups and single or batch membership changes.
 */
package com.calvatro.social.business.im.write.manage;

import com.calvatro.social.business.impl.ChatGroupBody;
import com.calvatro.social.business.impl.ChatRoomResponse;
import com.calvatro.social.model.im.vo.ChatRoomDeleteVO;

public interface ChatRoomManage {

    ChatRoomResponse createRoom(ChatGroupBody roomBody);

    ChatRoomResponse modifyChatRoom(String roomId,ChatGroupBody roomBody);

    ChatRoomResponse deleteChatRoom(String roomId);

    ChatRoomResponse getAllChatRooms();

    ChatRoomResponse getChatRoomDetail(String roomId);

    ChatRoomResponse addSingleUserToChatRoom(String roomId,String  username);

    /**
     * Batch add takes a ChatRoomDeleteVO for the names, while batch removal takes a plain String
     * array.
     */
    ChatRoomResponse addBatchUsersToChatRoom(String roomId, ChatRoomDeleteVO usernames);

    ChatRoomResponse removeSingleUserFromChatRoom(String roomId,String  username);

    ChatRoomResponse removeBatchUsersFromChatRoom(String roomId,String[] usernames);

}

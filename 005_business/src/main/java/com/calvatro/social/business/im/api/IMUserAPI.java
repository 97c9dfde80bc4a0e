package com.calvatro.social.business.im.api;

import com.calvatro.social.business.impl.ChatRoomResponse;

/**
 * IM user API: register, look up, delete and change users, contacts, block lists, status and
 * chat groups.
 */
public interface IMUserAPI {

    ChatRoomResponse createNewIMUserSingle(Object user);

    ChatRoomResponse createNewIMUserBatch(Object users);

    ChatRoomResponse getIMUsersByUserName(String username);

    /**
     * Reads users a page at a time: limit caps the page and cursor says where it starts.
     */
    ChatRoomResponse getIMUsersBatch(Long limit, String cursor);

    ChatRoomResponse deleteIMUserByUserName(String username);

    /**
     * The new value is passed as an Object body, not as plain text.
     */
    ChatRoomResponse modifyIMUserPasswordWithAdminToken(String username, Object newPassword);

    ChatRoomResponse modifyIMUserNickNameWithAdminToken(String username, Object nickname);

    ChatRoomResponse addFriendSingle(String username, String friendUsername);

    ChatRoomResponse getBlackList(String username);

    /**
     * Blocks several users at once, while removal takes one user per call.
     */
    ChatRoomResponse addToBlackList(String username, String[] usernames);

    ChatRoomResponse removeFromBlackList(String username, String blockedUsername);

    ChatRoomResponse getIMUserStatus(String username);

    ChatRoomResponse getOfflineMsgCount(String username);

    ChatRoomResponse getSpecifiedOfflineMsgStatus(String username, String msgId);

    ChatRoomResponse deactivateIMUser(String username);

    ChatRoomResponse activateIMUser(String username);

    ChatRoomResponse disconnectIMUser(String username);

    ChatRoomResponse getIMUserAllChatGroups(String username);
}

package com.calvatro.social.business.im.write.manage;

import com.calvatro.social.business.im.comm.body.IMUserBody;
import com.calvatro.social.business.im.comm.wrapper.ResponseWrapper;
import com.calvatro.social.business.impl.ChatRoomResponse;
import com.calvatro.social.business.impl.ImUserDTO;
import com.calvatro.social.business.impl.ImUserDTOBatch;

/**
 * IM user operations; each returns the response of the IM user API.
 */
public interface EasemobIMUserManage {

    ChatRoomResponse createNewIMUserSingle(ImUserDTO user);

    /**
     * The same registration for callers that hold an IMUserBody and read a ResponseWrapper.
     */
    default ResponseWrapper createNewIMUserSingle(IMUserBody user) {
        return ResponseWrapper.of(createNewIMUserSingle((ImUserDTO) user));
    }

    ChatRoomResponse createNewIMUserBatch(ImUserDTOBatch users);

    ChatRoomResponse getIMUsersByUserName(String username);

    ChatRoomResponse getIMUsersBatch(Long limit, String cursor);

    ChatRoomResponse deleteIMUserByUserName(String username);

    ChatRoomResponse modifyIMUserPasswordWithAdminToken(String username, Object newPassword);

    ChatRoomResponse modifyIMUserNickNameWithAdminToken(String username, Object nickname);

    ChatRoomResponse addFriendSingle(String username, String friendUsername);

    ChatRoomResponse getBlackList(String username);

    ChatRoomResponse addToBlackList(String username, String[] usernames);

    ChatRoomResponse removeFromBlackList(String username, String blockedUsername);

    ChatRoomResponse getIMUserStatus(String username);

    ChatRoomResponse getOfflineMsgCount(String username);

    ChatRoomResponse getSpecifiedOfflineMsgStatus(String username, String msgId);

    ChatRoomResponse deactivateIMUser(String username);

    ChatRoomResponse activateIMUser(String username);

    ChatRoomResponse disconnectIMUser(String username);

    ChatRoomResponse getIMUserAllChatRooms(String username);
}

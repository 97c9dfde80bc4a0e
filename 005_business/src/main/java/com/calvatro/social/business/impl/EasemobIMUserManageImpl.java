/*
 * Exposes IM user administration calls by forwarding each one to an IMUserAPI object and returning
 * its ChatRoomResponse unchanged. The API object is fetched from the inherited client under the
 * name "EasemobIMUsers" the first time a method needs it. It is then kept in a field, so init does
 * no set-up of its own.
 */
package com.calvatro.social.business.impl;

import com.calvatro.social.business.im.api.IMUserAPI;
import com.calvatro.social.business.im.write.manage.EasemobIMUserManage;

import org.springframework.stereotype.Service;

@Service("easemobIMUserManage")
public class EasemobIMUserManageImpl extends AbstractImClient implements EasemobIMUserManage {

    /**
     * Cached API object; it stays null until getImUserApi first runs, and nothing else in this
     * class assigns it.
     */
    IMUserAPI imUserApi = null;

    /**
     * Replaces the inherited init with a no-op; the API object is obtained lazily in getImUserApi
     * instead.
     */
    @Override
    public void init() {
        //overwrite
    }

    /**
     * When the field is null, looks the API up from getClient() by name inside a lock on the
     * class, casts it to IMUserAPI and stores it. Once the field is set, later calls return it
     * without taking the lock.
     */
    private IMUserAPI getImUserApi() {
        if (null == imUserApi) {
            synchronized (EasemobIMUserManageImpl.class) {
                imUserApi = (IMUserAPI) getClient().getApi("EasemobIMUsers");
            }
        }
        return imUserApi;
    }

    /**
     * Each method from here on passes its arguments unchanged to the IMUserAPI method of the same
     * name and returns the response as is. getIMUserAllChatRooms at the end is the one exception
     * to the matching name.
     */
    @Override
    public ChatRoomResponse createNewIMUserSingle(ImUserDTO userDTO) {
        return getImUserApi().createNewIMUserSingle(userDTO);
    }

    @Override
    public ChatRoomResponse createNewIMUserBatch(ImUserDTOBatch imUserDTOBatch) {
        return getImUserApi().createNewIMUserBatch(imUserDTOBatch);
    }

    @Override
    public ChatRoomResponse getIMUsersByUserName(String username) {
        return getImUserApi().getIMUsersByUserName(username);
    }

    @Override
    public ChatRoomResponse getIMUsersBatch(Long limit, String cursor) {
        return getImUserApi().getIMUsersBatch(limit,cursor);
    }

    @Override
    public ChatRoomResponse deleteIMUserByUserName(String username) {
        return getImUserApi().deleteIMUserByUserName(username);
    }

    @Override
    public ChatRoomResponse modifyIMUserPasswordWithAdminToken(String username,Object imUserPassword) {
        return getImUserApi().modifyIMUserPasswordWithAdminToken(username,imUserPassword);
    }

    @Override
    public ChatRoomResponse modifyIMUserNickNameWithAdminToken(String username, Object nickNameDTO) {
        return getImUserApi().modifyIMUserNickNameWithAdminToken(username,nickNameDTO);
    }

    @Override
    public ChatRoomResponse addFriendSingle(String username,String friend_username) {
        return getImUserApi().addFriendSingle(username,friend_username);
    }

    @Override
    public ChatRoomResponse getBlackList(String username) {
        return getImUserApi().getBlackList(username);
    }

    @Override
    public ChatRoomResponse addToBlackList(String username, String[] users_add) {
        return getImUserApi().addToBlackList(username,users_add);
    }


    @Override
    public ChatRoomResponse removeFromBlackList(String username, String users_remove) {
        return getImUserApi().removeFromBlackList(username,users_remove);
    }

    @Override
    public ChatRoomResponse getIMUserStatus(String username) {
        return getImUserApi().getIMUserStatus(username);
    }


    @Override
    public ChatRoomResponse getOfflineMsgCount(String username) {
        return getImUserApi().getOfflineMsgCount(username);
    }

    @Override
    public ChatRoomResponse getSpecifiedOfflineMsgStatus(String username, String msg_id) {
        return getImUserApi().getSpecifiedOfflineMsgStatus(username,msg_id);
    }

    @Override
    public ChatRoomResponse deactivateIMUser(String username) {
        return getImUserApi().deactivateIMUser(username);
    }

    @Override
    public ChatRoomResponse activateIMUser(String username) {
        return getImUserApi().activateIMUser(username);
    }

    @Override
    public ChatRoomResponse disconnectIMUser(String username) {
        return getImUserApi().disconnectIMUser(username);
    }

    @Override
    public ChatRoomResponse getIMUserAllChatRooms(String username) {
        // Unlike the other methods, this one forwards to a differently named API method,
        // getIMUserAllChatGroups.
        return getImUserApi().getIMUserAllChatGroups(username);
    }



}

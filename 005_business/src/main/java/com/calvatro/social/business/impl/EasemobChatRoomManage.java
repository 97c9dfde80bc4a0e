/*
 * Implements the chat-room operations by forwarding each call to a ChatRoomAPI taken from the
 * client inherited from AbstractImClient. The API object is looked up once and cached in a field.
 * Every operation after that passes its arguments straight through and returns the API's response
 * unchanged.
 */
package com.calvatro.social.business.impl;

import com.calvatro.social.business.im.api.ChatRoomAPI;
import com.calvatro.social.business.im.write.manage.ChatRoomManage;
import com.calvatro.social.model.im.vo.ChatRoomDeleteVO;

import org.springframework.stereotype.Service;

@Service("chatRoomManage")
public class EasemobChatRoomManage extends AbstractImClient implements ChatRoomManage{
	/**
	 * Cache for the chat-room API; it stays null until getChatRoomApi first runs.
	 */
	ChatRoomAPI chatRoomApi = null;

	@Override
	public void init() {

	}

	/**
	 * When the field is null, the API is fetched from the client under the name "EasemobChatRoom"
	 * while holding the class lock. Later calls return the cached object.
	 */
	private ChatRoomAPI getChatRoomApi() {
		if(chatRoomApi == null) {
			synchronized (EasemobChatRoomManage.class) {
				chatRoomApi = (ChatRoomAPI) getClient().getApi("EasemobChatRoom");
			}
		}
		return chatRoomApi;
	}





	@Override
	public ChatRoomResponse createRoom(ChatGroupBody inputVO) {
		logger.debug("create room now.");
		ChatRoomResponse response;
		// The response is returned as is, and a null from the API also comes back as null.
		if ((response = getChatRoomApi().createChatRoom(inputVO)) != null) {
			return response;
		}
		return null;
	}




	@Override
	public ChatRoomResponse modifyChatRoom(String roomId, ChatGroupBody inputVO) {
		return getChatRoomApi().modifyChatRoom(roomId, inputVO);
	}



	@Override
	public ChatRoomResponse deleteChatRoom(String roomId) {
		return getChatRoomApi().deleteChatRoom(roomId);
	}

	@Override
	public ChatRoomResponse getAllChatRooms() {
		return getChatRoomApi().getAllChatRooms();
	}

	@Override
	public ChatRoomResponse getChatRoomDetail(String roomId) {
		return getChatRoomApi().getChatRoomDetail(roomId);
	}

	@Override
	public ChatRoomResponse addSingleUserToChatRoom(String roomId, String userName) {
		return getChatRoomApi().addSingleUserToChatRoom(roomId, userName);
	}

	/**
	 * The batch add takes the user list as a ChatRoomDeleteVO and passes it to the API unchanged.
	 */
	@Override
	public ChatRoomResponse addBatchUsersToChatRoom(String roomId, ChatRoomDeleteVO deleteVO) {
		return getChatRoomApi().addBatchUsersToChatRoom(roomId, deleteVO);
	}

	@Override
	public ChatRoomResponse removeSingleUserFromChatRoom(String roomId, String userName) {
		return getChatRoomApi().removeSingleUserFromChatRoom(roomId, userName);
	}
	@Override
	public ChatRoomResponse removeBatchUsersFromChatRoom(String roomId, String[] userNames) {
		return getChatRoomApi().removeBatchUsersFromChatRoom(roomId, userNames);
	}

}

/*
 * Chat-room operations for the service layer. Each method passes its arguments unchanged to a
 * ChatRoomAPI and returns that API's ResponseWrapper as is, with no checks or changes of its own.
 * The ChatRoomAPI is created once from the base factory under the name EasemobChatRoom. After that
 * it is held in a field shared by all calls on this bean.
 */
package com.calvatro.social.business.im.write.manage.impl;

import com.calvatro.social.business.im.api.ChatRoomAPI;
import com.calvatro.social.business.im.comm.body.ChatRoomBody;
import com.calvatro.social.business.im.comm.wrapper.ResponseWrapper;
import com.calvatro.social.business.im.write.manage.ChatRoomManage;
import com.calvatro.social.model.im.vo.ChatRoomDeleteVO;

import org.springframework.stereotype.Service;

@Service("chatRoomManage")
public class ChatRoomManageImpl extends BaseIMBaseManageImpl implements ChatRoomManage {


	/**
	 * Null until the first call to getChatroom, then reused by every operation.
	 */
	ChatRoomAPI chatroom=null;

	/**
	 * Empty override, so the init call made inside getFactory does nothing for this class.
	 */
	@Override
	public void init(){
	
	}

	/**
	 * Creates the API from the factory on first use and caches it in the field.
	 */
	private ChatRoomAPI getChatroom() {
		if(chatroom==null){
			synchronized (ChatRoomManageImpl.class) {
				chatroom=(ChatRoomAPI)this.getFactory().newInstance("EasemobChatRoom");
			}
		}
		return chatroom;
	}

	@Override
	public ResponseWrapper createRoom(ChatRoomBody inputVO) {
		// Only a debug log is added; the body is forwarded as received.
		logger.debug("create room now.");
		ResponseWrapper response=getChatroom().createChatRoom(inputVO);
		return response;
	}

	@Override
	public ResponseWrapper modifyChatRoom(String roomId, ChatRoomBody roomVO) {
		return getChatroom().modifyChatRoom(roomId, roomVO);
	}

	@Override
	public ResponseWrapper deleteChatRoom(String roomId) {
		return getChatroom().deleteChatRoom(roomId);
	}

	@Override
	public ResponseWrapper getAllChatRooms() {
		return getChatroom().getAllChatRooms();
	}

	@Override
	public ResponseWrapper getChatRoomDetail(String roomId) {
		return getChatroom().getChatRoomDetail(roomId);
	}

	@Override
	public ResponseWrapper addSingleUserToChatRoom(String roomId, String userName) {
		return getChatroom().addSingleUserToChatRoom(roomId, userName);
	}

	@Override
	public ResponseWrapper addBatchUsersToChatRoom(String roomId,ChatRoomDeleteVO chatRoomDeleteVO) {
		// The batch user list travels inside the VO and is forwarded without reading it here.
		return getChatroom().addBatchUsersToChatRoom(roomId, chatRoomDeleteVO);
	}

	@Override
	public ResponseWrapper removeSingleUserFromChatRoom(String roomId, String userName) {
		return getChatroom().removeSingleUserFromChatRoom(roomId, userName);
	}

	@Override
	public ResponseWrapper removeBatchUsersFromChatRoom(String roomId, String[] userNames) {
		// No check on the array here, so null or empty input goes straight to the API.
		return getChatroom().removeBatchUsersFromChatRoom(roomId, userNames);
	}

}

/*
 * Declares chat-room lifecycle and membership operations, each returning a ResponseWrapper from
 * the IM service. Rooms are addressed by their roomId string, and users by user name.
 */
package com.calvatro.social.business.im.write.manage;

import com.calvatro.social.business.im.comm.body.ChatRoomBody;
import com.calvatro.social.business.im.comm.wrapper.ResponseWrapper;
import com.calvatro.social.model.im.vo.ChatRoomDeleteVO;

public interface ChatRoomManage {

	/**
	 * 创建聊天室
	 * @param roomVO
	 * @return
	 */
	public ResponseWrapper createRoom(ChatRoomBody roomVO);
	
	public ResponseWrapper modifyChatRoom(String roomId, ChatRoomBody roomVO);
	
	public ResponseWrapper deleteChatRoom(String roomId);
	
	public ResponseWrapper getAllChatRooms();
	
	public ResponseWrapper getChatRoomDetail(String roomId);
	
	public ResponseWrapper addSingleUserToChatRoom(String roomId, String userName);
	
	
	/**
	 * Batch add takes its user list through a ChatRoomDeleteVO, while batch removal takes a plain
	 * name array.
	 */
	public ResponseWrapper addBatchUsersToChatRoom(String roomId, ChatRoomDeleteVO chatRoomDeleteVO);
	
	public ResponseWrapper removeSingleUserFromChatRoom(String roomId, String userName);
	
	public ResponseWrapper removeBatchUsersFromChatRoom(String roomId, String[] userNames);
	
	
}

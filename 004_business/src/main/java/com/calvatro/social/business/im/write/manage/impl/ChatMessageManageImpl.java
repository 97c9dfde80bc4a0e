/*
 * Sends fixed system notices into a chat room. Each public method swaps a null nickname for "**",
 * fills the matching MsgType template, and passes the text to sendMessageToChatRoom. That method
 * checks both values, wraps them in a chatrooms text message aimed at the single room, and sends
 * it through a SendMessageAPI. The SendMessageAPI is created from the base factory on first use
 * and then reused.
 */
package com.calvatro.social.business.im.write.manage.impl;

import com.calvatro.social.business.im.api.SendMessageAPI;
import com.calvatro.social.business.im.comm.body.TextMessageBody;
import com.calvatro.social.business.im.comm.wrapper.ResponseWrapper;
import com.calvatro.social.business.im.write.manage.ChatMessageManage;
import com.calvatro.social.utils.I18nUtils;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("chatMessageManage")
public class ChatMessageManageImpl extends BaseIMBaseManageImpl implements ChatMessageManage {

	SendMessageAPI sendMsgApi;

	/**
	 * On first use, builds the sender from the base factory under the name EasemobSendMessage and
	 * keeps it in the field for later sends.
	 */
	SendMessageAPI getSendMsgApi() {
		if (sendMsgApi == null) {
			synchronized (ChatMessageManageImpl.class) {
				sendMsgApi = (SendMessageAPI) this.getFactory().newInstance("EasemobSendMessage");
			}
		}
		return sendMsgApi;
	}

	@Override
	public ResponseWrapper sendFollowAnchorMessage(String chatRoomId, String nickName, String anchorName) {
		if (nickName == null) {
			// Placeholder keeps the notice readable instead of printing "null" for the nickname.
			nickName = "**";
		}
		return sendMessageToChatRoom(chatRoomId, getMessageBody(MsgType.FOLLOW_ANCHOR, nickName, anchorName));
	}

	@Override
	public ResponseWrapper sendAddGoodsMessage(String chatRoomId, String nickName, String goodsName) {
		if (nickName == null) {
			nickName = "**";
		}
		return sendMessageToChatRoom(chatRoomId, getMessageBody(MsgType.ADD_GOODS, nickName, goodsName));
	}

	@Override
	public ResponseWrapper sendLanternHeartMessage(String chatRoomId, String nickName) {
		if (nickName == null) {
			nickName = "**";
		}
		// The LANTERN_HEART template has one slot, so the null second argument is never printed.
		return sendMessageToChatRoom(chatRoomId, getMessageBody(MsgType.LANTERN_HEART, nickName, null));
	}

	@Override
	public ResponseWrapper sendShareVideoliveMessage(String chatRoomId, String nickName) {
		if (nickName == null) {
			nickName = "**";
		}
		return sendMessageToChatRoom(chatRoomId, getMessageBody(MsgType.SHARE_VIDEOLIVE, nickName, null));
	}

	/**
	 * 发送消息到聊天室
	 * @param chatRoomId 聊天室ID
	 * @param text 消息内容
	 * @return
	 */
	private ResponseWrapper sendMessageToChatRoom(String chatRoomId, String text) {
		// Spring Assert throws IllegalArgumentException on a null room id, before any message is
		// built.
		Assert.notNull(chatRoomId, I18nUtils.translate("聊天室")+"ID"+I18nUtils.translate("不能为空"));
		Assert.notNull(text, I18nUtils.translate("发送消息内容不能为空"));
		// The target array holds only this room, so each call reaches exactly one chat room.
		TextMessageBody msgBody = new TextMessageBody("chatrooms",//消息类型为群聊消息类型
				new String[] { chatRoomId },null, null, text);
		return ResponseWrapper.of(this.getSendMsgApi().sendMessage(msgBody));
	}

	private static String getMessageBody(MsgType type, String nickName, String other) {
		// Example: FOLLOW_ANCHOR with "u1" and "a1" gives "u1关注了a1 热度 +50".
		return String.format(type.getMessage(), nickName, other);
	}

}

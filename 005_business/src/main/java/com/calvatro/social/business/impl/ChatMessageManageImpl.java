/*
 * Sends fixed-format system notices to a chat room. Each public method replaces a null nickname
 * with "**" and fills a MsgType template through formatMessage. sendToChatRoom then checks the
 * room id and text, wraps the text in a MessageBody addressed to "chatrooms" with that single room
 * id, and sends it through the lazily fetched SendMessageAPI.
 */
package com.calvatro.social.business.impl;

import com.calvatro.social.business.im.api.SendMessageAPI;
import com.calvatro.social.business.im.write.manage.ChatMessageManage;
import com.calvatro.social.utils.I18nUtils;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("chatMessageManage")
public class ChatMessageManageImpl extends AbstractImClient implements ChatMessageManage {


    SendMessageAPI sendMessageAPI;

    /**
     * Looks the API up from the factory inherited from AbstractImClient by a fixed key on first
     * use and keeps it in the field, so later calls reuse the same instance.
     */
    SendMessageAPI getSendMessageAPI(){
        if(sendMessageAPI==null){
            synchronized (ChatMessageManageImpl.class){
                sendMessageAPI = (SendMessageAPI) getApiFactory().getApi("EasemobSendMessage");
            }
        }
        return sendMessageAPI;
    }

    @Override
    public ChatRoomResponse sendFollowAnchorMessage(String chatRoomId, String nickName, String anchorName) {
        if(nickName==null)
            nickName="**";
        return sendToChatRoom(chatRoomId,formatMessage(MsgType.FOLLOW_ANCHOR,nickName,anchorName));
    }

    @Override
    public ChatRoomResponse sendAddGoodsMessage(String chatRoomId, String nickName, String goodsName) {
        if(nickName==null)
            nickName="**";
        return sendToChatRoom(chatRoomId,formatMessage(MsgType.ADD_GOODS,nickName,goodsName));
    }

    @Override
    public ChatRoomResponse sendLanternHeartMessage(String chatRoomId, String nickName) {
        if(nickName==null)
            nickName="**";
        // Passes null as the second template argument; String.format prints a null argument as
        // "null" if the template has a specifier for it, and ignores it otherwise.
        return sendToChatRoom(chatRoomId,formatMessage(MsgType.LANTERN_HEART,nickName,null));
    }

    @Override
    public ChatRoomResponse sendShareVideoliveMessage(String chatRoomId, String nickName) {
        if(nickName==null)
            nickName="**";
        return sendToChatRoom(chatRoomId,formatMessage(MsgType.SHARE_VIDEOLIVE,nickName,null));
    }

    private ChatRoomResponse sendToChatRoom(String chatRoomId,String text){
        // Assert.notNull throws IllegalArgumentException with the translated message before any
        // MessageBody is built, so a null room id or text never reaches the send API.
        Assert.notNull(chatRoomId, I18nUtils.translate("聊天室")+"ID"+I18nUtils.translate("不能为空"));
        Assert.notNull(text, I18nUtils.translate("发送消息内容不能为空"));
        MessageBody msgBody = new MessageBody("chatrooms",new String[]{chatRoomId},null,null,text);
        return getSendMessageAPI().sendMessage(msgBody);
    }

    /**
     * Arguments are positional: nickName fills the template's first format specifier and other the
     * second, and String.format ignores any trailing argument the template does not use.
     */
    private static String formatMessage(MsgType type, String nickName, String other){
        return String.format(type.getMessage(),nickName,other);
    }
}

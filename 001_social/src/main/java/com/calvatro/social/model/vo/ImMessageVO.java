/*
 * Describes one chat-room message tied to a live stream: who sent it, the live id, the chat room
 * id, a store product id, and a Type that is either LANTERN_HEART or ADD_GOODS. It extends
 * BasicInputVO and does not touch any inherited state.
 */
package com.calvatro.social.model.vo;

public class ImMessageVO extends BasicInputVO {

    /**
     * 消息发送者id
     */
    private Long userId;
    /**
     * 直播id
     */
    private Long vlId;
    /**
     * 聊天室id
     */
    private String chatRoomId;

    /**
     * 店铺商品id
     */
    private Long mpId;
    /**
     * 消息类型
     */
    private Type type;

    /**
     * 消息类型
     */
    public enum Type{
        /**
         * 飞机灯消息
         */
        LANTERN_HEART,
        /**
         * 加品消息
         */
        ADD_GOODS;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getVlId() {
        return vlId;
    }

    public void setVlId(Long vlId) {
        this.vlId = vlId;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    /**
     * Returns null when no type was set, so a switch on the result would throw
     * NullPointerException.
     */
    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }
}

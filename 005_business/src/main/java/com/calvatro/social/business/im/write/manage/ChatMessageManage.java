/*
 * Sends the four live-room activity messages: follow, add to cart, lighting a heart and sharing.
 * Each is tied to a MsgType whose message is a %s template, and every method returns the IM
 * service's ChatRoomResponse.
 */
package com.calvatro.social.business.im.write.manage;

import com.calvatro.social.business.impl.ChatRoomResponse;

public interface ChatMessageManage {

    /**
     *    1.关注主播：xx关注了xx 热度 +50
     * @param userId
     * @param anchorId
     * @param anchorName
     * @return
     */
    ChatRoomResponse sendFollowAnchorMessage(String userId,String anchorId,String anchorName);

    /**
     *  2.添加购物车：xx将xx添加到购物车
     * @param userId
     * @param goodsName
     * @param roomId
     * @return
     */
    ChatRoomResponse sendAddGoodsMessage(String userId,String goodsName,String roomId);

    /**
     *  3.点亮心：xx点亮了❤
     * @param userId
     * @param roomId
     * @return
     */
    ChatRoomResponse sendLanternHeartMessage(String userId,String roomId);

    /**
     * 4.分享直播：xx分享了直播
     * @param userId
     * @param roomId
     * @return
     */
    ChatRoomResponse sendShareVideoliveMessage(String userId,String roomId);



    /**
     * 消息类型
     */
    public static enum MsgType {

        /**
         * Filled as by String.format with two values, "A" and "B" give "A关注了B 热度 +50".
         */
        FOLLOW_ANCHOR(1,"关注主播", "%s关注了%s 热度 +50"),
        ADD_GOODS(2,"添加购物车", "%s将%s添加到了购物车"),
        /**
         * This template has only one slot, so a single name fills it.
         */
        LANTERN_HEART(3,"点亮❤", "%s点亮了❤"),
        SHARE_VIDEOLIVE(4,"分享直播", "%s分享了直播");

        /**
         * Codes run from 1 to 4 in declaration order, matching the numbered list on the interface
         * methods.
         */
        private int code;
        private String desc;
        private String message;

        MsgType(int code,String desc,String message  ) {
            this.code = code;
            this.desc = desc;
            this.message = message;

        }
        public int getCode() {
            return code;
        }

        /**
         * The setters change the shared enum constant itself, so the new value is seen everywhere
         * in the JVM.
         */
        public void setCode(int code) {
            this.code = code;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }
}

/*
 * Declares the chat-room notice operations and the MsgType enum whose templates drive them. Each
 * MsgType pairs a numeric code, a short label and a String.format template. The first %s in each
 * template takes the acting user's nickname, and the second, where there is one, takes the anchor
 * or goods name. The implementation fills the template and sends the text to a chat room.
 */
package com.calvatro.social.business.im.write.manage;

import com.calvatro.social.business.im.comm.wrapper.ResponseWrapper;

public interface ChatMessageManage
{

  public enum MsgType
  {
    /**
     * Two %s slots: the first takes the nickname, the second takes the anchor name.
     */
    FOLLOW_ANCHOR(1, "关注主播", "%s关注了%s 热度 +50"),
    ADD_GOODS(2, "添加购物车", "%s将%s添加到了购物车"),
    /**
     * This template and the next have one %s only, so String.format ignores the second argument
     * the implementation passes.
     */
    LANTERN_HEART(3, "点亮❤", "%s点亮了❤"),
    SHARE_VIDEOLIVE(4, "分享直播", "%s分享了直播");

    /**
     * The code is kept only as data; nothing here looks constants up by it.
     */
    private int code;// 状态码
    private String desc;// 描述
    private String message;

    private MsgType(int code, String desc,String m)
    {
      this.code = code;
      this.desc = desc;
      this.message = m;
    }

    public int getCode()
    {
      return code;
    }

    /**
     * Setters change the constant itself, so every later user of this enum in the same JVM sees
     * the new value.
     */
    public void setCode(int code)
    {
      this.code = code;
    }

    public String getDesc()
    {
      return desc;
    }

    public void setDesc(String desc)
    {
      this.desc = desc;
    }

    public String getMessage()
    {
      return message;
    }

    public void setMessage(String message)
    {
      this.message = message;
    }
  }

  /**
   * 关注了某个主播
   * 
   * @param chatRoomId
   * @param nickName
   * @param anchorName
   * @return
   */
  public ResponseWrapper sendFollowAnchorMessage(String chatRoomId, String nickName, String anchorName);

  /**
   * 添加购物车
   * 
   * @param chatRoomId
   * @param nickName
   * @param goodsName
   * @return
   */
  public ResponseWrapper sendAddGoodsMessage(String chatRoomId, String nickName, String goodsName);

  /**
   * 点亮了❤
   * 
   * @param chatRoomId
   * @param nickName
   * @return
   */
  public ResponseWrapper sendLanternHeartMessage(String chatRoomId, String nickName);
  
  /**
   * 分享了直播
   * @param chatRoomId
   * @param nickName
   * @return
   */
  public ResponseWrapper sendShareVideoliveMessage(String chatRoomId, String nickName);
  
  
}

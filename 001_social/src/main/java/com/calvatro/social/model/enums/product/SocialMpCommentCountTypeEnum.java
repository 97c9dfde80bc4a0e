/*
 * Holds a single comment count type, code 1 for comments that can still be edited, with the code
 * from getType and the label from getMsg.
 */
package com.calvatro.social.model.enums.product;

/**
 * 商品评论计数类型
 */
public enum SocialMpCommentCountTypeEnum {
    TYPE_CANEDIT(1, "可修改评论");

    private final Integer type;
    private final String msg;

    SocialMpCommentCountTypeEnum(Integer type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public Integer getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}

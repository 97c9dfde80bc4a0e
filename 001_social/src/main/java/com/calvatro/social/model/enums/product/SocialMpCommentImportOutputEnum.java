/*
 * Reasons a comment import row fails, numbered 1 to 3 for duplicate, malformed and invalid data;
 * getType gives the number and getMsg the label.
 */
package com.calvatro.social.model.enums.product;

/**
 * 评论导入失败类型
 */
public enum SocialMpCommentImportOutputEnum {
    TYPE_1_REPEAT(1, "评论重复"),
    TYPE_2_ERROR(2, "数据错误"),
    TYPE_3_INVALID(3, "数据无效");

    private final Integer type;
    private final String msg;

    SocialMpCommentImportOutputEnum(Integer type, String msg) {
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

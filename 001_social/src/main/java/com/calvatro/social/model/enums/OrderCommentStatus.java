/*
 * Maps each order comment state to the Integer code stored for it and a label; getStatus gives the
 * code, numbered 0 to 2 in declaration order.
 */
package com.calvatro.social.model.enums;

/**
 * 订单评论状态：0-未评论 1-已评论 2-可追加评论
 */
public enum OrderCommentStatus {
    NO_COMMENT_STATUS(0, "未评论"),
    HAS_COMMENT_STATUS(1, "已评论"),
    ADDITIONAL_COMMENT_STATUS(2, "已追评");

    private final Integer status;
    private final String name;

    OrderCommentStatus(Integer status, String name) {
        this.status = status;
        this.name = name;
    }

    public Integer getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }
}

/*
 * Comment review outcomes with codes 0–3. There is no lookup from a code back to a constant, and
 * setType rewrites the shared constant's code for every user of it.
 */
package com.calvatro.social.model.enums;

/**
 * 描述: 评论审核结果
 */
public enum CommentCheckFlagEnum {

    SYSTEM_PASS(0,"系统审核通过"),WAIT_ARTIFICIAL_PASS(1,""),ARTIFICIAL_PASS(2,"人工审核通过"),ARTIFICIAL_NO_PASS(3,"人工审核不通过");

    private Integer Type;
    private String msg;

    CommentCheckFlagEnum(Integer type, String msg) {
        Type = type;
        this.msg = msg;
    }

    public Integer getType() {
        return Type;
    }

    public void setType(Integer type) {
        Type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

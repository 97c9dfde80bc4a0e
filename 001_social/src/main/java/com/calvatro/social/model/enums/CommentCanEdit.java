/*
 * Whether a comment may be edited, with 0 meaning no and 1 meaning yes.
 */
package com.calvatro.social.model.enums;

/**
 * 描述: 评论是否可以编辑
 */
public enum CommentCanEdit {

    NOT(0,""),CAN(1,"");

    private Integer status;
    private String desc;

    CommentCanEdit(Integer status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    /**
     * Returns null for null input or any code other than 0 or 1; callers must not read null as
     * NOT.
     */
    public static CommentCanEdit convert2Enum(Integer type) {
        if (NOT.getStatus().equals(type)) {
            return NOT;
        }
        if (CAN.getStatus().equals(type)) {
            return CAN;
        }
        return null;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}

/*
 * Pairs each read state of a sent message with an integer code, 0 for unread and 1 for read, plus
 * a text label; getCode gives the stored value.
 */
package com.calvatro.social.business.utils;

/**
 * Read state of a sent message (is_read).
 */
public enum MessageStatusEnum {
    UnRead(0, "未读"),
    Read(1, "已读");

    private final Integer code;
    private final String desc;

    MessageStatusEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}

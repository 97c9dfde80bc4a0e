/*
 * Pairs four comment platforms with Long type codes 1 to 4 and a display text, and the enum has no
 * lookup from a code back to its constant.
 */
package com.calvatro.social.business.utils;

/**
 * Platform a product comment was written on (platform_id).
 */
public enum CommentPlatformEnum {
    PC(1L, "PC"),
    H5(2L, "H5"),
    APP(3L, "APP"),
    MINI_PROGRAM(4L, "小程序");

    private final Long type;
    private final String desc;

    CommentPlatformEnum(Long type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public Long getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}

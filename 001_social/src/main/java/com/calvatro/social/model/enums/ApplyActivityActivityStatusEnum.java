/*
 * Fixed set of status constants, each carrying an Integer code and a display name, with a lookup
 * from code to constant.
 */
package com.calvatro.social.model.enums;

/**
 * 活动状态：1-活动未开始 2-活动进行中 3-活动已结束（misc.code表 apply_activity_activity_status）
 */
public enum ApplyActivityActivityStatusEnum {
    NOT_START(1, "活动未开始"),
    IN_PROGRESS(2, "活动进行中"),
    END(3, "活动已结束");

    private final Integer code;
    private final String name;

    ApplyActivityActivityStatusEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static ApplyActivityActivityStatusEnum getByCode(Integer code) {
        for (ApplyActivityActivityStatusEnum e : values()) {
            // Compares with equals on the Integer, so codes match by value even outside the small
            // cached range; getByCode(3) returns END, and a null argument matches nothing.
            if (e.code.equals(code)) {
                return e;
            }
        }
        // Reached for an unknown or null code, so callers get null rather than an exception and
        // must check for it.
        return null;
    }
}

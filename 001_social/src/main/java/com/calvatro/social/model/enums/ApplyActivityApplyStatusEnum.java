/*
 * Fixed set of status constants, each carrying an Integer code and a display name, with a linear
 * lookup from code to constant.
 */
package com.calvatro.social.model.enums;

/**
 * 报名状态：1-报名未开始 2-报名进行中 3-报名已结束（misc.code表 apply_activity_apply_status）；4-报名已关闭
 */
public enum ApplyActivityApplyStatusEnum {
    NOT_START(1, "报名未开始"),
    IN_PROGRESS(2, "报名进行中"),
    END(3, "报名已结束"),
    /**
     * Code 4 follows the three codes listed in the code table; getByCode(4) returns this constant.
     */
    CLOSE(4, "报名已关闭");

    private final Integer code;
    private final String name;

    ApplyActivityApplyStatusEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans values(), which builds a new array on each call; codes match by Integer equals, and
     * unknown codes such as 0 or 5, or null, return null.
     */
    public static ApplyActivityApplyStatusEnum getByCode(Integer code) {
        for (ApplyActivityApplyStatusEnum e : values()) {
            if (e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }
}

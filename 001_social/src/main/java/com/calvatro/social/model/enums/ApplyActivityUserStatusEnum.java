/*
 * Two status constants, each carrying an Integer code and a display name, with a lookup from code
 * to constant.
 */
package com.calvatro.social.model.enums;

/**
 * 报名用户状态：1-正常 2-已关闭
 */
public enum ApplyActivityUserStatusEnum {
    NORMAL(1, "正常"),
    CLOSE(2, "已关闭");

    private final Integer code;
    private final String name;

    ApplyActivityUserStatusEnum(Integer code, String name) {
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
     * getByCode(1) gives NORMAL and getByCode(2) gives CLOSE; any other value, or null, falls
     * through the loop and returns null.
     */
    public static ApplyActivityUserStatusEnum getByCode(Integer code) {
        for (ApplyActivityUserStatusEnum e : values()) {
            if (e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }
}

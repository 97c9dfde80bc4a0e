/*
 * Pairs each close reason with its Integer code, 0 for a normal close and 1 for a violation, and a
 * label.
 */
package com.calvatro.social.model.enums;

/**
 * 直播关闭类型
 */
public enum TypeEnum {
    CLOSE_TYPE_NORMAL(0, "正常关闭"),
    CLOSE_TYPE_ILLEGAL(1, "违规关闭");

    private final Integer type;
    private final String name;

    TypeEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}

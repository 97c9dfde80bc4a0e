/*
 * Maps each of the two app types to an Integer code, 1 for android and 2 for ios, and a lowercase
 * label.
 */
package com.calvatro.social.model.vo;

/**
 * Device app type stored in device_mapping.app_type.
 */
public enum AppTypeEnum {

    ANDROID(1, "android"),
    IOS(2, "ios");

    private final Integer type;
    private final String name;

    AppTypeEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Returns the lowercase label, while Enum.name() gives the uppercase constant.
     */
    public String getName() {
        return name;
    }
}

/*
 * Wraps one fixed config value string, readable through getConfigValue; the enum adds no lookup or
 * parsing.
 */
package com.calvatro.social.model.enums;

/**
 * 运营平台-配置中心配置键值对枚举
 */
public enum OscConfigValueEnum {

    /**
     * 没找到该配置键值对,往配置中心设置中间件时默认设置的值
     */
    NOT_FIND_CONFIG_VALUE("- -"),
    ;

    private String configValue;

    OscConfigValueEnum(String configValue) {
        this.configValue = configValue;
    }

    public String getConfigValue() {
        return configValue;
    }

}

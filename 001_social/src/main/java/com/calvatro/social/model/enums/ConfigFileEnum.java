/*
 * Paths to configuration files under one root folder.
 */
package com.calvatro.social.model.enums;

/**
 * @Description: 配置文件地址
 */
public enum ConfigFileEnum {
    ROOT("frontier-global"),
    CONFIG("frontier-global/frontier-global-core/config.properties"),
    CONFIG_CUSTOM("frontier-global/frontier-global-core/config_custom.properties"),
    /**
     * Contains a %s placeholder for String.format; formatting it with "front" yields the same path
     * as FRONT_INIT.
     */
    CONFIG_INIT("frontier-global/frontier-global-business/%s-init.json"),
    @Deprecated
    FRONT_INIT("frontier-global/frontier-global-business/front-init.json");

    ConfigFileEnum(String filePath){
        this.filePath = filePath;
    }

    private String filePath;

    public String getFilePath() {
        return filePath;
    }

}

/*
 * Serializable result describing an app upgrade: app name, obtain URL, platform type, update flag,
 * update type and version string, with plain accessors.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;

public class AppUpgradeOutputDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appName;
    private String obtainUrl;
    private Integer platformType;
    private Integer updateFlag;
    private Integer updateType;
    /**
     * The version is held as a string, so plain string order misranks numbers, e.g. "10" sorts
     * before "9"; compare parsed parts instead.
     */
    private String versionCode;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getObtainUrl() {
        return obtainUrl;
    }

    public void setObtainUrl(String obtainUrl) {
        this.obtainUrl = obtainUrl;
    }

    public Integer getPlatformType() {
        return platformType;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public Integer getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(Integer updateFlag) {
        this.updateFlag = updateFlag;
    }

    public Integer getUpdateType() {
        return updateType;
    }

    public void setUpdateType(Integer updateType) {
        this.updateType = updateType;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}

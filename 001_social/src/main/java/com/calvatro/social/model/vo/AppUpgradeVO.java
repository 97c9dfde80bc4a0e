/*
 * Serializable carrier for an app's version code, channel, platform type, unique code and company
 * id. It has plain accessors and no logic, so any checks on these values happen in the code that
 * fills or reads it.
 */
package com.calvatro.social.model.vo;

import java.io.Serializable;

public class AppUpgradeVO implements Serializable {
    /**
     * Fixed serialization id. Editing it breaks deserialization of instances written under the
     * current value.
     */
    private static final long serialVersionUID = -8697645529302791153L;

    private String versionCode;
    /**
     * Kept beside versionCode and marked deprecated; the class never copies one field into the
     * other, so callers must set whichever field the reader expects.
     */
    @Deprecated
    private String appVersionCode;

    private String appChannel;
    private Integer platformType;

    private String uniqueCode;

    private Long companyId;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public Integer getPlatformType() {
        return platformType;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    @Deprecated
    public String getAppVersionCode() {
        return appVersionCode;
    }

    @Deprecated
    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }
}

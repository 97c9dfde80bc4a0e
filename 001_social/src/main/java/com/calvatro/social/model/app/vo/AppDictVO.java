/*
 * Serializable view of an app entry with an appChannel, an appName, its versions, a companyId, a
 * platformType, update settings, a uniqueCode, an appUrl and a packageSize. All fields are strings
 * or boxed numbers, set and read through getters and setters without checks.
 */
package com.calvatro.social.model.app.vo;

import java.io.Serializable;

public class AppDictVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appChannel;
    private String appName;
    /**
     * appVersion, appVersionCode and forceUpdateVersion are all strings, and this class never
     * compares them. As text they would sort character by character, so "10" comes before "9".
     */
    private String appVersion;
    private String appVersionCode;
    private Long companyId;
    private String forceUpdateVersion;
    private Long id;
    /**
     * needUpdateType and platformType are Integer codes, not enums, so any value or null can be
     * set.
     */
    private Integer needUpdateType;
    private Integer platformType;
    /**
     * Kept as given, and uniqueness is not enforced here.
     */
    private String uniqueCode;
    private String appUrl;
    /**
     * Text rather than a number, matching the packageSize field of AppDetailVO.
     */
    private String packageSize;

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getForceUpdateVersion() {
        return forceUpdateVersion;
    }

    public void setForceUpdateVersion(String forceUpdateVersion) {
        this.forceUpdateVersion = forceUpdateVersion;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getNeedUpdateType() {
        return needUpdateType;
    }

    public void setNeedUpdateType(Integer needUpdateType) {
        this.needUpdateType = needUpdateType;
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

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getPackageSize() {
        return packageSize;
    }

    public void setPackageSize(String packageSize) {
        this.packageSize = packageSize;
    }
}

/*
 * Serializable view of one app release holding an appName, versionCode and appVersionCode, an
 * obtainUrl, a packageSize, promptUpdate and updateType settings, and links to its companyId and
 * dictId. Every field is a string or a boxed number, set and read through plain getters and
 * setters with no checks.
 */
package com.calvatro.social.model.app.vo;

import java.io.Serializable;

public class AppDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appName;
    private Long companyId;
    /**
     * Only the id is held; the referenced record is not loaded or checked here.
     */
    private Long dictId;
    private String obtainUrl;
    /**
     * Text, not a number, so any unit or format is carried as given.
     */
    private String packageSize;
    /**
     * promptUpdate and updateType are Integer codes, not booleans or enums, and their allowed
     * values are not checked here.
     */
    private Integer promptUpdate;
    private String uniqueCode;
    private Integer updateType;
    /**
     * versionCode and appVersionCode are independent strings; this class keeps no rule between
     * them and does not order versions.
     */
    private String versionCode;
    private String appVersionCode;
    private Long id;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getDictId() {
        return dictId;
    }

    public void setDictId(Long dictId) {
        this.dictId = dictId;
    }

    public String getObtainUrl() {
        return obtainUrl;
    }

    public void setObtainUrl(String obtainUrl) {
        this.obtainUrl = obtainUrl;
    }

    public String getPackageSize() {
        return packageSize;
    }

    public void setPackageSize(String packageSize) {
        this.packageSize = packageSize;
    }

    public Integer getPromptUpdate() {
        return promptUpdate;
    }

    public void setPromptUpdate(Integer promptUpdate) {
        this.promptUpdate = promptUpdate;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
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

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

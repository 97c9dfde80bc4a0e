/*
 * Holds one app's update settings: a dictionary id, two integer type codes and a version string,
 * each reachable through a plain getter and setter.
 */
package com.calvatro.social.model.app.dto;

public class AppUpdateTypeDTO {
    /**
     * All fields use wrapper types, so any of them can be null when a caller leaves it out.
     * Readers must check for null before unboxing.
     */
    private Long dictId;
    private Integer displayType;
    private Integer needUpdateType;
    /**
     * Kept as a String, so this class does no parsing or ordering of versions. Comparing versions
     * is left to whoever reads the value.
     */
    private String forceUpdateVersion;

    public Long getDictId() {
        return dictId;
    }

    public void setDictId(Long dictId) {
        this.dictId = dictId;
    }

    public Integer getDisplayType() {
        return displayType;
    }

    public void setDisplayType(Integer displayType) {
        this.displayType = displayType;
    }

    public Integer getNeedUpdateType() {
        return needUpdateType;
    }

    public void setNeedUpdateType(Integer needUpdateType) {
        this.needUpdateType = needUpdateType;
    }

    public String getForceUpdateVersion() {
        return forceUpdateVersion;
    }

    public void setForceUpdateVersion(String forceUpdateVersion) {
        this.forceUpdateVersion = forceUpdateVersion;
    }
}

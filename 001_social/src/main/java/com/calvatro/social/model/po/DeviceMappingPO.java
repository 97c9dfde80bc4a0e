/*
 * Maps a device number and alias to a user id and an app type code, with an availability flag, as
 * plain serializable data over the SnsBasePO fields.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

public class DeviceMappingPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Declared in this class, so getId and setId here read and write this field even if the parent
     * type keeps a key of its own.
     */
    private Long id;
    /**
     * Integer rather than boolean, so null marks a value never set.
     */
    private Integer isAvailable;
    private String alias;
    private String deviceNo;
    private Integer appType;
    private Long userId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public Integer getAppType() {
        return appType;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

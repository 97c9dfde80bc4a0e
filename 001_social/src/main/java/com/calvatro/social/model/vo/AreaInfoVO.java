/*
 * Serializable pair of a Long area code and an area name, both null until set through the
 * accessors.
 */
package com.calvatro.social.model.vo;

import java.io.Serializable;

public class AreaInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long areaCode;
    private String areaName;

    public Long getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Long areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}

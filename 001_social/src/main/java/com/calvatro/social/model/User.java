/*
 * Serializable user fields: userRegionCode, remarks, employeNum and merchantName, all plain
 * strings with getters and setters.
 */
package com.calvatro.social.model;

import java.io.Serializable;

public class User implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Held as text, and no format is checked.
     */
    private String userRegionCode;
    private String remarks;
    /**
     * The getter and setter keep this spelling, so bean mapping must use the property name
     * employeNum.
     */
    private String employeNum;
    private String merchantName;

    public String getUserRegionCode() {
        return userRegionCode;
    }

    public void setUserRegionCode(String userRegionCode) {
        this.userRegionCode = userRegionCode;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getEmployeNum() {
        return employeNum;
    }

    public void setEmployeNum(String employeNum) {
        this.employeNum = employeNum;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}

// Stand-in for the platform's user client: what the sign-in cookie carries.
package com.calvatro.user.client.model.dto;

import java.io.Serializable;

public class UserCookie implements Serializable {

    private String ut;
    private Long userId;
    private String sysCode;

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }
}

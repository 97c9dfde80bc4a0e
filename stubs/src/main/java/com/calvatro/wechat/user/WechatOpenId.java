// Stand-in for the WeChat service's SOA data: WechatOpenId.
package com.calvatro.wechat.user;

import java.io.Serializable;

public class WechatOpenId implements Serializable {

    private Long companyId;
    private String wechatCode;
    private String openId;
    private String token;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getWechatCode() {
        return wechatCode;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

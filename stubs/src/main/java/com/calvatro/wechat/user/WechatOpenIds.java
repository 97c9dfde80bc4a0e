// Stand-in for the WeChat service's SOA data: WechatOpenIds.
package com.calvatro.wechat.user;

import java.io.Serializable;

public class WechatOpenIds implements Serializable {

    private Long companyId;
    private String wechatCode;
    private String token;
    private String nextOpenId;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNextOpenId() {
        return nextOpenId;
    }

    public void setNextOpenId(String nextOpenId) {
        this.nextOpenId = nextOpenId;
    }
}

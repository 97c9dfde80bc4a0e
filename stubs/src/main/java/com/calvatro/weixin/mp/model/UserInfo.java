// Stand-in for the WeChat client: a WeChat user as the sign-in APIs answer it.
package com.calvatro.weixin.mp.model;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private String openId;
    private String sessionKey;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}

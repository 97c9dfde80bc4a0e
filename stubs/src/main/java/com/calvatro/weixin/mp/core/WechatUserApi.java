// Stand-in for the WeChat web sign-in (OAuth2) API: the open id is derived from the app id and the auth code; the call is recorded.
package com.calvatro.weixin.mp.core;

import com.calvatro.common.MD5Support;
import com.calvatro.weixin.mp.model.UserInfo;

public final class WechatUserApi {

    private WechatUserApi() {
    }

    public static UserInfo getOauth2Token(String authCode) {
        if (authCode == null || authCode.trim().isEmpty()) {
            return null;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setOpenId("o" + MD5Support.MD5(WechatOutbox.appId() + ":oauth2:" + authCode).substring(0, 27));
        WechatOutbox.record("oauth2.access_token", "code", authCode, "openId", userInfo.getOpenId());
        return userInfo;
    }
}

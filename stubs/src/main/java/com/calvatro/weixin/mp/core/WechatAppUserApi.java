// Stand-in for the WeChat mini-program sign-in API: the open id is derived from the app id, account type and login code; the call is recorded.
package com.calvatro.weixin.mp.core;

import com.calvatro.common.MD5Support;
import com.calvatro.weixin.mp.model.AccountTypeEnum;
import com.calvatro.weixin.mp.model.UserInfo;

public final class WechatAppUserApi {

    private WechatAppUserApi() {
    }

    public static UserInfo getWechatAppSessionKey(String jsCode, AccountTypeEnum accountType) {
        if (jsCode == null || jsCode.trim().isEmpty()) {
            throw new IllegalArgumentException("js_code is empty");
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setOpenId("o" + MD5Support.MD5(WechatOutbox.appId() + ":" + accountType + ":" + jsCode).substring(0, 27));
        userInfo.setSessionKey(MD5Support.MD5("session:" + jsCode));
        WechatOutbox.record("jscode2session", "jsCode", jsCode, "accountType", String.valueOf(accountType), "openId", userInfo.getOpenId());
        return userInfo;
    }
}

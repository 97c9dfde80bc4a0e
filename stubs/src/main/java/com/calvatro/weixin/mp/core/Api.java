// Stand-in for the WeChat SDK's account cache: tokens are computed, not cached, so clearing only records the call (see WechatOutbox).
package com.calvatro.weixin.mp.core;

public final class Api {

    private Api() {
    }

    public static void clearAccountCache() {
        WechatOutbox.record("clearAccountCache", "appId", WechatOutbox.appId());
    }
}

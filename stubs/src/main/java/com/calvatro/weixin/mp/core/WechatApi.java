// Stand-in for the WeChat official-account API: access token and tickets computed locally (see WechatOutbox), each call recorded.
package com.calvatro.weixin.mp.core;

public final class WechatApi {

    private WechatApi() {
    }

    public static String getToken() {
        String token = WechatOutbox.token("access_token");
        WechatOutbox.record("token", "appId", WechatOutbox.appId());
        return token;
    }

    public static String getJsApiTicket() {
        String ticket = WechatOutbox.token("jsapi");
        WechatOutbox.record("ticket", "type", "jsapi");
        return ticket;
    }

    public static String getJsApiWxCard() {
        String ticket = WechatOutbox.token("wx_card");
        WechatOutbox.record("ticket", "type", "wx_card");
        return ticket;
    }
}

// Stand-in for the wechat4j token base: a token requested from WeChat (here computed locally by WechatOutbox) with its lifetime.
package org.sword.wechat4j.token;

public abstract class Token {

    private String token;
    private long expires = 7200;
    private long createTime;

    protected abstract String kind();

    /** Requests a fresh token; answers whether one was obtained. */
    public boolean request() {
        this.token = com.calvatro.weixin.mp.core.WechatOutbox.token(kind());
        com.calvatro.weixin.mp.core.WechatOutbox.record("token.request", "kind", kind());
        this.createTime = System.currentTimeMillis();
        return token != null;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpires() {
        return expires;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}

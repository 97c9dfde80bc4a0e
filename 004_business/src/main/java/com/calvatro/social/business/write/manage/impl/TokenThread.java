/*
 * Runs as a long-lived worker that fetches a WeChat access token, writes it into the shared cache
 * under its app id, then sleeps before the next fetch. The loop continues until another thread
 * sets runStatus to false. getAccessToken reads the cache rather than the token kept in the field,
 * so it returns whatever was last stored under that key.
 */
package com.calvatro.social.business.write.manage.impl;

import com.calvatro.cache.BaseProxy;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.write.manage.IAccessToken;
import com.calvatro.social.business.write.manage.ITokenThread;
import com.calvatro.weixin.mp.core.WechatApi;

import org.slf4j.LoggerFactory;

public class TokenThread implements ITokenThread {
    private long companyId;
    private String appId;
    private String appSecret;
    private IAccessToken accessToken = null;
    /**
     * The flag is volatile so a setRunStatus call from another thread reaches the loop without
     * extra locking.
     */
    private volatile boolean runStatus = true;
    private BaseProxy baseProxy;

    public TokenThread() {
    }

    @Override
    public long getCompanyId() {
        return this.companyId;
    }

    @Override
    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    @Override
    public String getAppId() {
        return this.appId;
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public String getAppSecret() {
        return this.appSecret;
    }

    @Override
    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    @Override
    public BaseProxy getBaseProxy() {
        return this.baseProxy;
    }

    @Override
    public void setBaseProxy(BaseProxy baseProxy) {
        this.baseProxy = baseProxy;
    }

    @Override
    public boolean isRunStatus() {
        return this.runStatus;
    }

    @Override
    public void setRunStatus(boolean runStatus) {
        this.runStatus = runStatus;
    }

    @Override
    public void run() {
        while (this.runStatus) {
            // A failed fetch is logged and the loop goes on, so the cache keeps its previous value
            // until the next round.
            try {
                this.accessToken = this.getAccessTokenByWechat();
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                LoggerFactory.getLogger(this.getClass()).error(e.getMessage(), e);
            }

            try {
                // 7,000,000 ms is 7000 seconds, below the 7200 passed to setExpire, so a new token
                // is fetched before that expiry; an interrupt is only logged, so only runStatus
                // ends the loop.
                Thread.sleep(7000000L);
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                LoggerFactory.getLogger(this.getClass()).error(e.getMessage(), e);
            }
        }

    }

    @Override
    public IAccessToken getAccessToken() {
        // This uses the same arguments as the write in getAccessTokenByWechat, so both hit one
        // cache entry.
        Object objs = this.baseProxy.getByCompanyId("", this.appId);
        IAccessToken token = new AccessToken();
        // A token object is returned even on a cache miss, holding a null string, so callers must
        // test the string, not the object.
        if (null != objs) {
            token.setAccessToken(objs.toString());
        } else {
            token.setAccessToken(null);
        }

        return token;
    }

    private IAccessToken getAccessTokenByWechat() {
        AccessToken token = null;
        token = new AccessToken();
        token.setAccessToken(WechatApi.getToken());
        token.setExpire(7200);
        this.baseProxy.putByCompanyId("", this.appId, token.getAccessToken());
        LoggerFactory.getLogger(this.getClass()).debug("caceh get");
        LoggerFactory.getLogger(this.getClass()).debug("access token cached: {}", this.baseProxy.getByCompanyId("", this.appId) != null);
        return token;
    }
}

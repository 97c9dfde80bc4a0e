/*
 * Keeps a token refreshed in a loop and serves the latest value from a shared cache. run fetches a
 * token through WechatApi, writes it to cacheProxy under appId, then sleeps. getAccessToken reads
 * that cache entry back rather than any field, so callers see whatever the last refresh stored.
 * setBaseProxy and setAppId must be called before run or getAccessToken, because both use
 * cacheProxy and appId. The loop ends once another thread sets runStatus to false.
 */
package com.calvatro.social.business.impl;

import com.calvatro.cache.BaseProxy;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.write.manage.IAccessToken;
import com.calvatro.social.business.write.manage.ITokenThread;
import com.calvatro.weixin.mp.core.WechatApi;

import org.slf4j.LoggerFactory;

public class AccessTokenThread implements ITokenThread {
	private long companyId;
	private String appId;
	private String appSecret;
	private IAccessToken currentToken = null;
	/**
	 * Volatile so that a setRunStatus(false) call from another thread is seen by the loop in run;
	 * the loop only checks it after the current sleep ends or is interrupted.
	 */
	private volatile boolean runStatus = true;
	private BaseProxy cacheProxy;

	public AccessTokenThread() {
	}

	@Override
	public long getCompanyId() {
		return companyId;
	}

	@Override
	public void setCompanyId(long companyId) {
		this.companyId = companyId;
	}

	@Override
	public String getAppId() {
		return appId;
	}

	@Override
	public void setAppId(String appId) {
		this.appId = appId;
	}

	@Override
	public String getAppSecret() {
		return appSecret;
	}

	@Override
	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	@Override
	public BaseProxy getBaseProxy() {
		return cacheProxy;
	}

	@Override
	public void setBaseProxy(BaseProxy BaseProxy) {
		this.cacheProxy = BaseProxy;
	}

	@Override
	public boolean isRunStatus() {
		return runStatus;
	}

	@Override
	public void setRunStatus(boolean runStatus) {
		this.runStatus = runStatus;
	}

	@Override
	public void run() {
		while (runStatus) {
			// 公众号token过期时间为7200s(2小时),所以这里每隔7000秒刷新一次TOKEN
			try {
				currentToken = fetchNewToken();
			} catch (Exception e) {
				OdyExceptionFactory.log(e);
				LoggerFactory.getLogger(this.getClass()).error(e.getMessage(), e);
			}
			try {
				Thread.sleep(7000000);
			} catch (Exception e) {
				OdyExceptionFactory.log(e);
				LoggerFactory.getLogger(this.getClass()).error(e.getMessage(), e);
			}
		}
	}

	/**
	 * 获取缓存中的access_token
	 */
	@Override
	public IAccessToken getAccessToken() {
		Object objs = cacheProxy.getByCompanyId("", appId);
		IAccessToken token = new AccessToken();
		// A missing cache entry yields a token object whose value is null, so callers get an
		// object back rather than null.
		if (null != objs) {
			token.setAccessToken(objs.toString());
		} else {
			token.setAccessToken(null);
		}
		return token;
	}

	/**
	 * 获取新的access_token并写入缓存
	 */
	private IAccessToken fetchNewToken() {
		AccessToken token = null;
		token = new AccessToken();
		token.setAccessToken(WechatApi.getToken());
		token.setExpire(7200);
		// Callers read the cache entry, not the returned token, so this write is what makes a
		// refresh visible to getAccessToken.
		cacheProxy.putByCompanyId("", appId, token.getAccessToken());
		LoggerFactory.getLogger(this.getClass()).debug("caceh get");
		LoggerFactory.getLogger(this.getClass()).debug("cached token present: " + (cacheProxy.getByCompanyId("", appId) != null));
		return token;
	}
}

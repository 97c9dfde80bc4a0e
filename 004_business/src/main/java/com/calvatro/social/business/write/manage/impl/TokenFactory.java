/*
 * Keeps one process-wide registry of background token refresh workers for WeChat app accounts,
 * keyed by app id. initTokens starts one worker per configured account, addWechatApp starts and
 * registers one new worker, and updateWechatApp stops the registered worker and registers the one
 * passed in. getToken returns the registered worker, whose getAccessToken serves the cached token.
 * setBaseProxy must be called before initTokens, because each worker copies the cache reference
 * when it is built.
 */
package com.calvatro.social.business.write.manage.impl;

import com.calvatro.cache.BaseProxy;
import com.calvatro.social.business.write.manage.ITokenFactory;
import com.calvatro.social.business.write.manage.ITokenThread;
import com.calvatro.social.model.po.WechatAppAccountPO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

import org.slf4j.LoggerFactory;

public class TokenFactory implements ITokenFactory{
	private Map<String, ITokenThread> tokens = new HashMap<String, ITokenThread>();
	/**
	 * This eager singleton, together with the private constructor, means every caller of
	 * getInstance shares one map and one cache reference.
	 */
	private static TokenFactory tokenFactoryObj = new TokenFactory();
	private BaseProxy baseProxy;
	
	private TokenFactory(){}
	
	public static ITokenFactory getInstance(){
		return tokenFactoryObj;
	}

	@Override
	public boolean initTokens(List<WechatAppAccountPO> wechatAppIdConfigPos) {
			LoggerFactory.getLogger(getClass()).debug("the wechatAppIdConfigPos size is " + wechatAppIdConfigPos.size());
			if(0 < wechatAppIdConfigPos.size()){
				ITokenThread tokenThread;
				// The pool has one thread per account because each worker loops until stopped; an
				// empty list never reaches this line.
				ExecutorService service = new ScheduledThreadPoolExecutor(wechatAppIdConfigPos.size(), (ThreadFactory) r -> new Thread(r));
				for(WechatAppAccountPO item: wechatAppIdConfigPos){
					tokenThread = new TokenThread();
					tokenThread.setBaseProxy(baseProxy);
					tokenThread.setCompanyId(item.getCompanyId());
					tokenThread.setAppId(item.getAppId());
					tokenThread.setAppSecret(item.getAppSecret());
					service.execute(tokenThread);
					// When two accounts share an app id, both workers run, but only the first is
					// registered and reachable through getToken.
					if(!tokens.containsKey(item.getAppId())){
						tokens.put(item.getAppId(), tokenThread);
					}
				}
			}else{
				LoggerFactory.getLogger(getClass()).debug("没有微信公众号配置信息");
			}
		return true;
	}

	@Override
	public boolean addWechatApp(ITokenThread tokenThread) {
		boolean result = false;
		// An app id that is already registered is left as it is, and the method still returns
		// true.
		if(!tokens.containsKey(tokenThread.getAppId())){
			new TokenThread();
			tokenThread.setCompanyId(tokenThread.getCompanyId());
			tokenThread.setAppId(tokenThread.getAppId());
			tokenThread.setAppSecret(tokenThread.getAppSecret());
			ExecutorService service = new ScheduledThreadPoolExecutor(1, (ThreadFactory) r -> new Thread(r));
			service.execute(tokenThread);
			tokens.put(tokenThread.getAppId(), tokenThread);
		}
		result = true;
		return true;
	}

	@Override
	public boolean updateWechatApp(ITokenThread tokenThread) {
		// For an unknown app id nothing changes, and the method still returns true.
		if(tokens.containsKey(tokenThread.getAppId())){
			ITokenThread tokenThreadObj =tokens.get(tokenThread.getAppId());
			tokenThreadObj.setAppSecret(tokenThread.getAppSecret());
			ITokenThread modifyTokenThread = tokens.get(tokenThread.getAppId());
			// Because runStatus is volatile the old worker sees this flag, but it leaves its loop
			// only after its current sleep ends, so for a while two workers for the same app id
			// may refresh the cache.
			modifyTokenThread.setRunStatus(false);
			LoggerFactory.getLogger(getClass()).debug("execute over.......");
			tokens.remove(tokenThread.getAppId());
			LoggerFactory.getLogger(getClass()).debug("delete over.......");
			addWechatApp(tokenThread);
			LoggerFactory.getLogger(getClass()).debug("update success.......");
		}
		return true;
	}
	
	@Override
	public ITokenThread getToken(String appId){
		return tokens.get(appId);
	}
	
	@Override
	public void setBaseProxy(BaseProxy baseProxy) {
		this.baseProxy = baseProxy;
	}
}

/*
 * Keeps one background token thread per app id for configured accounts and hands those thread
 * objects out by app id. The instance is a single eagerly created object reached through
 * getInstance. setBaseProxy must be called before initTokens, because each thread created there
 * copies the proxy at that moment. Each add starts the thread on a fresh executor, and update
 * stops the old thread before adding the new one.
 */
package com.calvatro.social.business.impl;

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

public class WechatTokenFactory implements ITokenFactory{

	/**
	 * Keyed by app id; the first thread registered for an id stays until updateWechatApp removes
	 * it.
	 */
	private Map<String, ITokenThread> tokenThreadMap = new HashMap<String, ITokenThread>();
	private static WechatTokenFactory instance = new WechatTokenFactory();
	private BaseProxy baseProxy;
	private WechatTokenFactory(){
	}
	
	public static ITokenFactory getInstance(){
		return instance;
	}

	@Override
	public boolean initTokens(List<WechatAppAccountPO> wechatAppIdConfigPos) {

		LoggerFactory.getLogger(this.getClass()).debug("the wechatAppIdConfigPos size is " + wechatAppIdConfigPos.size());
		
		if(0 < wechatAppIdConfigPos.size()){
			// The pool gets one core thread per account, so every token thread runs at the same
			// time.
			ExecutorService service = new ScheduledThreadPoolExecutor(wechatAppIdConfigPos.size(), (ThreadFactory) r -> new Thread(r));
			for(final WechatAppAccountPO item : wechatAppIdConfigPos){
				ITokenThread tokenThread = new AccessTokenThread();
				tokenThread.setBaseProxy(baseProxy);
				tokenThread.setCompanyId(item.getCompanyId());
				tokenThread.setAppId(item.getAppId());
				tokenThread.setAppSecret(item.getAppSecret());
				// Each account's thread is started even when its app id is already in the map, but
				// only the first thread per app id is registered.
				service.execute(tokenThread);
				
				if(!tokenThreadMap.containsKey(item.getAppId()))
					tokenThreadMap.put(item.getAppId(), tokenThread);
			}
		}else{
			LoggerFactory.getLogger(this.getClass()).debug("没有微信公众号配置信息");
		}
		
		return true;
	}

	@Override
	public boolean addWechatApp(ITokenThread tokenThread) {

		boolean result = false;
		// An already registered app id leaves the map and threads untouched, yet the method still
		// returns true.
		if(!tokenThreadMap.containsKey(tokenThread.getAppId())){
			new AccessTokenThread();
			tokenThread.setCompanyId(tokenThread.getCompanyId());
			tokenThread.setAppId(tokenThread.getAppId());
			tokenThread.setAppSecret(tokenThread.getAppSecret());
			ExecutorService service = new ScheduledThreadPoolExecutor(1, (ThreadFactory) r -> new Thread(r));
			service.execute(tokenThread);
			tokenThreadMap.put(tokenThread.getAppId(), tokenThread);
		}
		result = true;
		return result;
	}

	@Override
	public boolean updateWechatApp(ITokenThread tokenThreadUpDate) {

		// Sets the new secret on the registered thread, stops it, unregisters it, then registers
		// and starts the passed thread; an unknown app id does nothing and still returns true.
		if(tokenThreadMap.containsKey(tokenThreadUpDate.getAppId())){

			ITokenThread tokenThreadUpdated =  tokenThreadMap.get(tokenThreadUpDate.getAppId());
			tokenThreadUpdated.setAppSecret(tokenThreadUpDate.getAppSecret());
			ITokenThread tokenThreadShut = tokenThreadMap.get(tokenThreadUpDate.getAppId());
			tokenThreadShut.setRunStatus(false);
			LoggerFactory.getLogger(this.getClass()).debug("execute over.......");
			tokenThreadMap.remove(tokenThreadUpDate.getAppId());
			LoggerFactory.getLogger(this.getClass()).debug("delete over.......");
			this.addWechatApp(tokenThreadUpDate);
			LoggerFactory.getLogger(this.getClass()).debug("update success.......");
		}
		return true;
	}

	@Override
	public ITokenThread getToken(String appId) {
		// Returns the registered thread for the app id, or null when none is registered.
		return tokenThreadMap.get(appId);
	}

	@Override
	public void setBaseProxy(BaseProxy baseProxy) {
		this.baseProxy = baseProxy;
	}
}

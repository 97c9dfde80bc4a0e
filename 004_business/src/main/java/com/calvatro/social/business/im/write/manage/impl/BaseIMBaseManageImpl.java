/*
 * Base class that gives its subclasses one API factory, built lazily from the injected IMConfig
 * through ClientContext. Each call to getFactory also runs the init hook, which subclasses may
 * override.
 */
package com.calvatro.social.business.im.write.manage.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.social.business.im.comm.ClientContext;
import com.calvatro.social.business.im.comm.EasemobRestAPIFactory;
import com.calvatro.social.business.utils.IMConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class BaseIMBaseManageImpl {

	Logger logger = LoggerFactory.getLogger(BaseIMBaseManageImpl.class);
	@Autowired
	private IMConfig imConfig;
	
	/**
	 * Stays null until the first getFactory call, then is reused by later calls on this instance.
	 */
	private EasemobRestAPIFactory factory=null;
	
	public EasemobRestAPIFactory getFactory() {
		if(factory==null){
			logger.info("load im config. config={}", JSON.toJSONString(imConfig));
		  factory = ClientContext.getInstance().init("CLASS",imConfig).getAPIFactory();
		}
		// Runs on every call, not only when the factory is first built.
		init();
		return factory;
	}

	void init(){
	}
}

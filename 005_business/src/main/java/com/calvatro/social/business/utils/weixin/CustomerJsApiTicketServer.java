/*
 * Gives the jsapi ticket the same CustomerServer hook. save stores the library Token as an McToken
 * under a fixed ticket key. find reads that entry back, or refreshes through FreshWXTokenUtil when
 * it is absent. Both methods default the company id on the context before touching the cache.
 */
package com.calvatro.social.business.utils.weixin;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.cache.BaseProxy;
import com.calvatro.social.business.utils.CacheUtil;
import com.calvatro.social.model.vo.McToken;
import com.calvatro.social.utils.BeanMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.sword.wechat4j.token.Token;
import org.sword.wechat4j.token.server.CustomerServer;

/**
 * 自定义Token问题
 */
public class CustomerJsApiTicketServer extends CustomerServer{

	private static Logger logger = LoggerFactory.getLogger(CustomerJsApiTicketServer.class);
	
    @Override
    public boolean save(Token jsapiTicket) {
    	BaseProxy baseProxy = CacheUtil.getCache();
    	if (SystemContext.getCompanyId() == null ) {
            SystemContext.setCompanyId(SystemContext.getDefaultCompanyId());  
        }
    	McToken ticket = new McToken();
    	BeanMapper.copy(jsapiTicket, ticket);
        baseProxy.put("weixin_jsapi_ticket_mc_key", ticket);
    	return true;
    }

    protected String find() {
    	String ticket = null;
    	BaseProxy baseProxy = CacheUtil.getCache();
    	
    	if (SystemContext.getCompanyId() == null ) {
            SystemContext.setCompanyId(SystemContext.getDefaultCompanyId());  
        }
    	
    	// A hit returns the stored token string. On a miss, freshjsapiTicket requests a new ticket
    	// and stores it through the library's configured CustomerServer. If that request fails it
    	// yields null, so find can return null.
    	Object object = baseProxy.get("weixin_jsapi_ticket_mc_key");
        if(object != null) {
        	McToken mcTicket = (McToken) object;
        	ticket = mcTicket.getToken();
        }else {
        	ticket = FreshWXTokenUtil.freshjsapiTicket();
        }
        return ticket;
    }

}

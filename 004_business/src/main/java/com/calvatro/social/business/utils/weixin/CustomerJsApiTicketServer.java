/*
 * Stores and reads the WeChat JS-API ticket in the shared cache under the fixed key
 * "weixin_jsapi_ticket_mc_key", as a wechat4j CustomerServer. save copies the ticket into an
 * McToken and puts it in the cache. find reads it back, and on a cache miss asks FreshWXTokenUtil
 * for a new ticket. Both methods first put the default company id into SystemContext when none is
 * set.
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

public class CustomerJsApiTicketServer extends CustomerServer {

	private static Logger logger = LoggerFactory.getLogger(CustomerJsApiTicketServer.class);

	
	@Override
	public boolean save(Token jsapiTicket) {
		BaseProxy proxy = CacheUtil.getCache();
	    if(SystemContext.getCompanyId() == null){
	  	  SystemContext.setCompanyId(SystemContext.getDefaultCompanyId());
	    }
		McToken mcToken = new McToken();
		BeanMapper.copy(jsapiTicket, mcToken);
		proxy.put("weixin_jsapi_ticket_mc_key", mcToken);
		return true;
	}

	protected String find() {
		String accessToken = null;
		BaseProxy proxy = CacheUtil.getCache();
		if(SystemContext.getCompanyId() == null){
			SystemContext.setCompanyId(SystemContext.getDefaultCompanyId());
		}
		// A null result means a cache miss. A hit is cast to McToken, so any other type stored
		// under this key throws ClassCastException. When the refresh fails, find returns null.
		Object obj  = proxy.get("weixin_jsapi_ticket_mc_key");
		if(obj != null){
			McToken token = (McToken)obj;
			accessToken = token.getToken();
		}else{
			accessToken = FreshWXTokenUtil.freshjsapiTicket();
		}
		return accessToken;
	}
}

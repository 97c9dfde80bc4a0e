/*
 * Plugs into the wechat4j CustomerServer hook so that the library's access token is stored and
 * looked up through application code. save copies the library Token into an McToken and puts it in
 * the shared cache under a fixed key. find delegates to WeixinUtil.getAccessToken instead of
 * reading that entry.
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
public class CustomerAccessTokenServer extends CustomerServer{

	private static Logger logger = LoggerFactory.getLogger(CustomerAccessTokenServer.class);
	
    @Override
    public boolean save(Token token) {
    	BaseProxy baseProxy = CacheUtil.getCache();
    	// Falls back to the default company id when the context has none, so the put below runs
    	// with a company id set.
    	if (SystemContext.getCompanyId() == null ) {
            SystemContext.setCompanyId(SystemContext.getDefaultCompanyId());  
        }
    	McToken accessToken = new McToken();
    	BeanMapper.copy(token, accessToken);
        baseProxy.put("weixin_access_token_mc_key", accessToken);
    	return true;
    }

    protected String find() {
    	// Passes null as fresh to the remote provider; the cached McToken is not consulted here.
    	String accessToken = WeixinUtil.getAccessToken(null);
    	BaseProxy baseProxy = CacheUtil.getCache();
    	
    	if (SystemContext.getCompanyId() == null ) {
            SystemContext.setCompanyId(SystemContext.getDefaultCompanyId());  
        }
    	
        return accessToken;
    }


}

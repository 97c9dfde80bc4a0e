/*
 * Forces a new jsapi ticket or access token from the wechat4j library and hands it to the
 * CustomerServer exposed by the matching library token server. Each method returns the new token
 * string. When request() reports failure, it logs a warning and returns null instead, and nothing
 * is saved.
 */
package com.calvatro.social.business.utils.weixin;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.sword.wechat4j.token.AccessToken;
import org.sword.wechat4j.token.Ticket;
import org.sword.wechat4j.token.TicketType;
import org.sword.wechat4j.token.server.AccessTokenServer;
import org.sword.wechat4j.token.server.CustomerServer;
import org.sword.wechat4j.token.server.JsApiTicketServer;

/**
 * 刷新token
 */
public class FreshWXTokenUtil {
	
	private static Logger logger = LoggerFactory.getLogger(FreshWXTokenUtil.class);
	
    public static String freshjsapiTicket() {
    	Ticket token = new Ticket(TicketType.jsapi);
        if(token.request()) {
        	JsApiTicketServer jsapiTicketServer = new JsApiTicketServer();
            // The cast requires the library to be configured with a custom server; any other
            // server type throws ClassCastException here.
            CustomerServer customerServer = (CustomerServer) jsapiTicketServer.customerServer();
            customerServer.save(token);
            
            logger.warn("### FreshWXTokenUtil.freshjsapiTicket, jsapiticket refreshed");
            return token.getToken();
        }else {
        	logger.warn("*** FreshWXTokenUtil.freshjsapiTicket ***, jsapiticket is null");
        	return null;
        }
    }

    public static String freshAccessToken() {
    	AccessToken token = new AccessToken();
        // Same flow as freshjsapiTicket, using an AccessToken request and the AccessTokenServer's
        // custom server.
        if(token.request()) {
            AccessTokenServer accessTokenServer = new AccessTokenServer();
            CustomerServer customerServer = (CustomerServer) accessTokenServer.customerServer();
            customerServer.save(token);
            logger.warn("### FreshWXTokenUtil.freshAccessToken , accessToken refreshed");
            return token.getToken();
        }else {
        	logger.warn("*** FreshWXTokenUtil.freshAccessToken ***, accessToken is null");
        	return null;
        }
    }

}

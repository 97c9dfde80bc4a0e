/*
 * Asks WeChat through wechat4j for a fresh JS-API ticket or access token. On success, each method
 * hands the token to the customer server of the matching wechat4j server and returns the token
 * string. On failure it logs a warning and returns null, so callers such as
 * CustomerJsApiTicketServer.find must treat null as failure.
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

public class FreshWXTokenUtil {



    private static Logger logger = LoggerFactory.getLogger(FreshWXTokenUtil.class);

    /**
     * 获取jsapi_ticket
     */
    public static String freshjsapiTicket(){
        Ticket jsapiTicket = new Ticket(TicketType.jsapi);
        // When request() returns false, no token was obtained, so nothing is saved.
        if(jsapiTicket.request()){
            JsApiTicketServer jsapiTicketServer = new JsApiTicketServer();
            CustomerServer customerServer = jsapiTicketServer.customerServer();
            // The boolean that save returns is ignored; the token is returned even if saving
            // fails.
            customerServer.save(jsapiTicket);
            logger.warn("### FreshWXTokenUtil.freshjsapiTicket, jsapiticket refreshed");
            return jsapiTicket.getToken();
        }else {
            logger.warn("*** FreshWXTokenUtil.freshjsapiTicket ***, jsapiticket is null");
            return null;
        }
    }

    /**
     * 获取AccessToken
     */
    public static String freshAccessToken(){
        AccessToken accessToken = new AccessToken();       //org.sword.wechat4j.token.AccessToken
        // Same flow as freshjsapiTicket, applied to the access token and AccessTokenServer's
        // customer server.
        if(accessToken.request()){
            AccessTokenServer accessTokenServer = new AccessTokenServer();
            CustomerServer customerServer = accessTokenServer.customerServer();
            customerServer.save(accessToken);
            logger.warn("### FreshWXTokenUtil.freshAccessToken , accessToken refreshed");
            return accessToken.getToken();
        }else {
            logger.warn("*** FreshWXTokenUtil.freshAccessToken ***, accessToken is null");
            return null;
        }
    }

}

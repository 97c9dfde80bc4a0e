/*
 * Helpers for WeChat JS-SDK and card signatures, token access, and OAuth openId lookup. The static
 * entry points that need injected services first fetch the Spring-managed WeixinUtil bean through
 * SocialSpringBeanFactory. That way the instance methods can use the remote provider and page
 * config. Both signers take the SHA-1 hash of a UTF-8 string and hex-encode it via byteToHex.
 */
package com.calvatro.social.business.utils.weixin;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.social.business.exception.WeixinException;
import com.calvatro.social.business.remote.OscRemoteServiceSocial;
import com.calvatro.social.business.utils.SocialSpringBeanFactory;
import com.calvatro.social.model.dto.WeixinSignResponse;
import com.calvatro.weixin.mp.core.WechatApi;
import com.calvatro.weixin.mp.core.WechatUserApi;
import com.calvatro.weixin.mp.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Formatter;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WeixinUtil {

    private static final Logger                  logger               = LoggerFactory.getLogger(WeixinUtil.class);

    private final static String                  accessTokenCacheKey  = "frontier.guide.getAccessToken";
    
    @Autowired
    private PageInfoManager pageInfoManager;
    
    @Autowired
    private OscRemoteServiceSocial accessTokenProvider;
    
    /**
     * Works only once the bean is registered in the Spring context; fresh is passed unchanged to
     * the remote provider.
     */
    public static String getAccessToken(Integer fresh) throws WeixinException {
    	return SocialSpringBeanFactory.getBean(WeixinUtil.class).fetchAccessToken(fresh);
    }
    
    public static String getJsApiTicket(boolean refresh) throws WeixinException {
    	return SocialSpringBeanFactory.getBean(WeixinUtil.class).fetchJsApiTicket(refresh);
    }
    
    /**
     * JSAPI js生成签名
     * @param jsapiTicket 生成签名的ticket
     * @param url 签名要去的url
     * @return
     */
    public static WeixinSignResponse sign(String jsapiTicket, String url) {
        // The nonce is a random UUID string, and the timestamp is whole seconds since the epoch,
        // so 1999 ms gives "1".
        String nonce_str = randomNonce();
        String timestamp = currentTimestamp();
        //最终签名
        String signature = "";

        //注意这里参数名必须全部小写，且必须有序
        String string1 = "jsapi_ticket=" + jsapiTicket +
            "&noncestr=" + nonce_str +
            "&timestamp=" + timestamp +
            "&url=" + url;
        logger.debug("sign string:{}", string1);

        try
        {
            // The SHA-1 digest of string1's UTF-8 bytes is hex-encoded to 40 lowercase characters.
            // Either checked exception becomes a business exception.
            MessageDigest crypt = MessageDigest.getInstance("SHA-1");
            crypt.reset();
            crypt.update(string1.getBytes("UTF-8"));
            signature = byteToHex(crypt.digest());
        }
        catch (NoSuchAlgorithmException | UnsupportedEncodingException e)
        {
            logger.error(null, e);
            throw OdyExceptionFactory.businessException(e, "020118");
        }
        // Returns the exact nonce, timestamp and url that were hashed; a client using different
        // values would no longer match the signature.
        WeixinSignResponse ticketSign = new WeixinSignResponse();
        ticketSign.setUrl(url);
        ticketSign.setJsapi_ticket(jsapiTicket);
        ticketSign.setNonceStr(nonce_str);
        ticketSign.setTimestamp(timestamp);
        ticketSign.setSignature(signature);

        return ticketSign;
    }
    
    /**
     * 微信卡券生成签名
     * @param apiTicket
     * @param timestamp
     * @param cardId
     * @param nonceStr
     * @return
     */
    public static String getSignature(String apiTicket, String timestamp, String cardId,
    		String nonceStr) {
    	//排序
    	List<String> list = Lists.newArrayList(apiTicket, timestamp, cardId, nonceStr);    	
        // Sorts lexicographically by the values themselves, not by parameter names, so
        // "b","a","c","d" are joined as "abcd". A null argument makes the sort throw
        // NullPointerException.
        Collections.sort(list);
        //拼接字符串
        StringBuilder sb = new StringBuilder();
        for (String str : list) {
            sb.append(str);
        }
        
        logger.debug("sign string:{}", sb.toString());

        try
        {
            MessageDigest crypt = MessageDigest.getInstance("SHA-1");
            crypt.reset();
            //注意这里参数编码必须是UTF-8
            crypt.update(sb.toString().getBytes("UTF-8"));
            //摘要转换为16进制字符串
            return byteToHex(crypt.digest());
        }
        catch (NoSuchAlgorithmException | UnsupportedEncodingException e)
        {
        	logger.error("获取微信卡券签名异常。", e);
            throw OdyExceptionFactory.businessException(e, "020118");
        }
    }
    
    /**
     * 通过code换取网页授权用户的openId
     * @param authCode
     * @return
     */
    public static String getWxPayOpenIdByCode(String authCode) {
    	// Exchanges the OAuth authorization code for a UserInfo via WechatUserApi and returns only
    	// its openId.
    	UserInfo weixinUserInfo = WechatUserApi.getOauth2Token(authCode);
        String openid = weixinUserInfo.getOpenId();
        return openid;
    }
    
    
    /**
     * 微信加签的核心实现，将字节数组转换为16进制的String对象
     * @param hash
     * @return
     */
    private static String byteToHex(final byte[] hash) {
        // Each byte becomes two lowercase hex digits, so -1 gives "ff" and 10 gives "0a". A
        // 20-byte SHA-1 digest therefore yields 40 characters.
        Formatter formatter = new Formatter();
        for (byte b : hash) {
            formatter.format("%02x", b);
        }
        String result = formatter.toString();
        formatter.close();
        return result;
    }
    
    private String fetchAccessToken(Integer fresh) throws WeixinException {
        return accessTokenProvider.getAccessToken(fresh);
    }
    
    private String fetchJsApiTicket(boolean refresh) {
    	// Fetches through WechatApi directly rather than through the cache-backed server classes.
    	return WechatApi.getJsApiTicket();
    }
    
    private static String parseTicket(String data){
    	JSONObject jsonObject =JSONObject.parseObject(data); 
    	String token = "ticket";
        // A missing "ticket" field makes get return null, and toString then throws
        // NullPointerException.
        String ticket = jsonObject.get(token).toString();
        logger.info("get token success,token value is {}", token);
        return ticket;
    }

    /**
     * 清除token
     */
    public static void removeAccessToken() {
    	// Goes through the bean because removeRemoteAccessToken needs the injected
    	// pageInfoManager.
    	SocialSpringBeanFactory.getBean(WeixinUtil.class).removeRemoteAccessToken();
    }

    /**
     * 远程removeAccessToken
     */
    public void removeRemoteAccessToken() {
    	String configKey = "remove.accessToken.url";
    	// The endpoint comes from page config, and the context company id is appended as a query
    	// parameter. A company id of 5 adds "?companyId=5", and a null id is appended as "null".
    	String removeAccessTokenUrl = pageInfoManager.getStringByKey(configKey);
        try {
            // The response body is discarded. Any failure, including a non-2xx status from the
            // shared handler, is logged and rethrown as a business exception.
            HttpClientUtil.doGet(removeAccessTokenUrl + "?companyId=" + SystemContext.getCompanyId());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("清除aceessToken缓存失败", e);
            throw OdyExceptionFactory.businessException(e, "020119");
        }
    }
    
    // 生成随机串
    private static String randomNonce() {
        return UUID.randomUUID().toString();
    }
    
    // 生成时间戳
    private static String currentTimestamp() {
        return Long.toString(System.currentTimeMillis() / 1000);
    }
    public static void main(String[] args) {
    	String accessToken = WeixinUtil.getAccessToken(null);
	}
}

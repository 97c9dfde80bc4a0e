package com.calvatro.social.business.im.api;

/**
 * 获取token
 */
public interface AuthTokenAPI {

    /**
     * Get user authorization token by clientId and clientSecret.
     * 获取 token
     * @param clientId
     * @param clientSecret
     * @return
     */
    Object getAuthToken(String clientId,String clientSecret);
}

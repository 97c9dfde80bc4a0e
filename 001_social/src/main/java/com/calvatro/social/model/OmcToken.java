/*
 * Serializable token record pairing an appToken with its tokenExpireTime.
 */
package com.calvatro.social.model;

import java.io.Serializable;

public class OmcToken implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appToken;
    /**
     * Kept as a String, so its format is not fixed here, and nothing parses it or checks for
     * expiry.
     */
    private String tokenExpireTime;

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getTokenExpireTime() {
        return tokenExpireTime;
    }

    public void setTokenExpireTime(String tokenExpireTime) {
        this.tokenExpireTime = tokenExpireTime;
    }
}

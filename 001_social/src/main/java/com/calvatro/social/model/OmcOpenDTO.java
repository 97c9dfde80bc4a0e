/*
 * Serializable holder of access settings: an appid, an appsecret, an omcUrl and a signature, all
 * plain strings with getters and setters.
 */
package com.calvatro.social.model;

import java.io.Serializable;

public class OmcOpenDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appid;
    private String appsecret;
    private String omcUrl;
    /**
     * Stored as given, and nothing here computes or checks the signature.
     */
    private String signature;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppsecret() {
        return appsecret;
    }

    public void setAppsecret(String appsecret) {
        this.appsecret = appsecret;
    }

    public String getOmcUrl() {
        return omcUrl;
    }

    public void setOmcUrl(String omcUrl) {
        this.omcUrl = omcUrl;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}

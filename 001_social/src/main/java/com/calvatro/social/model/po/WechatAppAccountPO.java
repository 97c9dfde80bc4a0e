/*
 * Serializable holder of an app id, an app secret and a company id that does not extend SnsBasePO.
 * The app id and secret setters are overloaded, so values of any type are turned into Strings.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

public class WechatAppAccountPO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String appId;
    private String appSecret;
    private Long companyId;

    /**
     * For values read from a settings map, which arrive as plain objects.
     */
    public void setAppId(Object appId) {
        // The explicit null check keeps null as null, because String.valueOf(null object) would
        // store the text "null"; any other value is converted, so Integer 123 becomes "123".
        this.appId = appId == null ? null : String.valueOf(appId);
    }

    public void setAppSecret(Object appSecret) {
        this.appSecret = appSecret == null ? null : String.valueOf(appSecret);
    }


    public String getAppId() {
        return appId;
    }

    /**
     * A String argument picks this overload at compile time; a String typed as Object goes to the
     * Object overload, which stores the same text.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}

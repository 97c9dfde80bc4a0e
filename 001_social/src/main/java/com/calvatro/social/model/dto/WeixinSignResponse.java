/*
 * Serializable result carrying five string values: a ticket, a nonce, a signature, a timestamp and
 * a url.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;

public class WeixinSignResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The underscore carries into getJsapi_ticket and setJsapi_ticket, so bean-based mapping sees
     * a property named jsapi_ticket rather than jsapiTicket.
     */
    private String jsapi_ticket;
    private String nonceStr;
    private String signature;
    /**
     * Held as text, not as a number, so it is passed on exactly as set.
     */
    private String timestamp;
    private String url;

    public String getJsapi_ticket() {
        return jsapi_ticket;
    }

    public void setJsapi_ticket(String jsapi_ticket) {
        this.jsapi_ticket = jsapi_ticket;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

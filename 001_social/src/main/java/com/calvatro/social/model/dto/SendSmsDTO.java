/*
 * Serializable input that names a user by mobile, openId or userId, together with a nodeCode and a
 * single parameter string.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;

public class SendSmsDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mobile;
    private String nodeCode;
    private String openId;
    /**
     * A single String; any structure inside it, such as several values, must be encoded and
     * decoded by the callers.
     */
    private String param;
    /**
     * userId, mobile and openId are independent and all nullable; nothing here requires any one of
     * them to be set.
     */
    private Long userId;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

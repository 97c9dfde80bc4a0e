/*
 * Serializable pair of a Long compnayId and a String wechatCode that does not extend SnsBasePO;
 * both start null, and the accessors store and return them unchanged.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

public class WechatAppIDConfigPo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long compnayId;
    private String wechatCode;

    public Long getCompnayId() {
        return compnayId;
    }

    public void setCompnayId(Long compnayId) {
        this.compnayId = compnayId;
    }

    public String getWechatCode() {
        return wechatCode;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }
}

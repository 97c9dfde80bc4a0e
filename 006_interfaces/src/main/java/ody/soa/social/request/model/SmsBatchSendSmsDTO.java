/*
 * Holds the values of one message in a batch send; the setters store them unchecked, so any of
 * them may be null. Conversion to and from business objects goes through copyFrom and copyTo,
 * inherited from SocialSoaModel, and toString prints the class name followed by the fastjson
 * rendering of the getters.
 */
package ody.soa.social.request.model;

import ody.soa.social.support.SocialSoaModel;

/**
 * One message of a batch send (see SmsSendSmsRequest).
 */
public class SmsBatchSendSmsDTO extends SocialSoaModel<SmsBatchSendSmsDTO> {

    /**
     * The value is fixed so that serialized instances stay readable after recompiling; changing it
     * makes earlier streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String mobile;
    private Long userId;
    private String openId;
    private String nodeCode;
    private String param;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}

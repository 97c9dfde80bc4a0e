package ody.soa.social.request;

import ody.soa.social.support.SocialSoaModel;

/**
 * Payload of the message center HTTP API (in-site message send); appId, timestamp and sign are filled in by the business
 * service before posting.
 */
public class SendSiteInnerRequest extends SocialSoaModel<SendSiteInnerRequest> {

    private static final long serialVersionUID = 1L;

    private String appId;
    private Long timestamp;
    private String sign;
    private String templateCode;
    private String userId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

package ody.soa.social.request;

import ody.soa.social.support.SocialSoaModel;

/**
 * Payload of the message center HTTP API (in-site template edit; appId is numeric here); appId, timestamp and sign are filled in by the business
 * service before posting.
 */
public class EditInnerTemplateRequest extends SocialSoaModel<EditInnerTemplateRequest> {

    private static final long serialVersionUID = 1L;

    private Long appId;
    private Long timestamp;
    private String sign;
    private String templateCode;
    private String templateContent;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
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

    public String getTemplateContent() {
        return templateContent;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }
}

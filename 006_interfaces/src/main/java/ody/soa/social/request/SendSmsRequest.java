package ody.soa.social.request;

import ody.soa.social.support.SocialSoaModel;

/**
 * Payload of the message center HTTP API (SMS send); appId, timestamp and sign are filled in by the business
 * service before posting; the mobile, template and text of the SMS come from the caller.
 */
public class SendSmsRequest extends SocialSoaModel<SendSmsRequest> {

    private static final long serialVersionUID = 1L;

    private String appId;
    /**
     * Boxed, so it stays null until the business service fills it in together with appId and sign.
     */
    private Long timestamp;
    private String sign;
    /**
     * mobile, templateCode and content come from the caller and are posted as given; nothing here
     * checks them.
     */
    private String mobile;
    private String templateCode;
    private String content;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

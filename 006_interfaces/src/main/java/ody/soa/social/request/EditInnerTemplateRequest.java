package ody.soa.social.request;

import ody.soa.social.support.SocialSoaModel;

/**
 * Payload of the message center HTTP API (in-site template edit; appId is numeric here); appId, timestamp and sign are filled in by the business
 * service before posting.
 */
public class EditInnerTemplateRequest extends SocialSoaModel<EditInnerTemplateRequest> {

    private static final long serialVersionUID = 1L;

    private Long appId;
    private String sign;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}

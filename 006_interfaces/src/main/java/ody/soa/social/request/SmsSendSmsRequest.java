package ody.soa.social.request;

import ody.soa.SoaSdkRequest;
import ody.soa.social.SmsWriteService;
import ody.soa.social.support.SocialSoaModel;

/**
 * A message for a template node (nodeCode, with its JSON param) to a mobile, a user (in-site) and/or
 * a WeChat openId; the mobile and openId are looked up from the user when not given.
 */
public class SmsSendSmsRequest extends SocialSoaModel<SmsSendSmsRequest> implements SoaSdkRequest.Typed<SmsWriteService, Boolean> {

    private static final long serialVersionUID = 1L;

    /**
     * Optional: when null, the mobile is looked up from userId, and so is openId; userId also
     * addresses the in-site message.
     */
    private String mobile;
    private Long userId;
    private String openId;
    /**
     * Names the template node; param carries that node's values as one JSON string, not as a map.
     */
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

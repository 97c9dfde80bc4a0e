/*
 * Serializable message input: a companyId, a mobile number, a templateCode with string variables
 * in vars, a msgContent text and a messageWarnTypeEnum code.
 */
package com.calvatro.social.model;

import java.io.Serializable;
import java.util.Map;

public class OmcOpenInputDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    private String mobile;
    /**
     * Template variables by name, with string values; the map is stored as given, not copied.
     */
    private Map<String,String> vars;
    /**
     * Despite the name this is an Integer, not an enum, so any number or null can be set.
     */
    private Integer messageWarnTypeEnum;
    /**
     * Held alongside templateCode, and this class does not choose between the two.
     */
    private String msgContent;
    private String templateCode;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Map<String,String> getVars() {
        return vars;
    }

    public void setVars(Map<String,String> vars) {
        this.vars = vars;
    }

    public Integer getMessageWarnTypeEnum() {
        return messageWarnTypeEnum;
    }

    public void setMessageWarnTypeEnum(Integer messageWarnTypeEnum) {
        this.messageWarnTypeEnum = messageWarnTypeEnum;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }
}

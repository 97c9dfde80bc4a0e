package com.calvatro.social.model;

import java.io.Serializable;

public class SMSmessageDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String recevier;
    private String templateCode;
    private String vars;

    public String getRecevier() {
        return recevier;
    }

    public void setRecevier(String recevier) {
        this.recevier = recevier;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getVars() {
        return vars;
    }

    public void setVars(String vars) {
        this.vars = vars;
    }
}

/*
 * Serializable holder that ties receiver mobile numbers to a templateCode and its variables.
 */
package com.calvatro.social.model;

import java.io.Serializable;
import java.util.Map;

public class SMSmessageDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Receiver kind (e.g. "MEMBER") to the receiver's mobile number. */
    private Map<String, String> recevier;
    /**
     * A plain code, and this class does not check it against vars.
     */
    private String templateCode;
    /** Template variables by name. */
    private Map<String, Object> vars;

    /**
     * The getter and setter keep the field's spelling, so bean-based mapping sees the property
     * name recevier.
     */
    public Map<String, String> getRecevier() {
        return recevier;
    }

    public void setRecevier(Map<String, String> recevier) {
        this.recevier = recevier;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public Map<String, Object> getVars() {
        return vars;
    }

    public void setVars(Map<String, Object> vars) {
        this.vars = vars;
    }
}

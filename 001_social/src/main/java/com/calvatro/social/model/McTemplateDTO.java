/*
 * Serializable holder of a template record: its id, the owning companyId, a templateCode, the
 * templateContent text and a signName. Each field has a plain getter and setter.
 */
package com.calvatro.social.model;

import java.io.Serializable;

public class McTemplateDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so it stays null until set.
     */
    private Long companyId;
    private Long id;
    /**
     * Code and content are separate fields, and nothing here ties one to the other.
     */
    private String templateCode;
    private String templateContent;
    private String signName;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }
}

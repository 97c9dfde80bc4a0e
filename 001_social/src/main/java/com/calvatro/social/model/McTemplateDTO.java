package com.calvatro.social.model;

import java.io.Serializable;

public class McTemplateDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}

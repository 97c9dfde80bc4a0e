package com.calvatro.social.model.dto;

import java.io.Serializable;

public class MpCommentCountTypeInputDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    private Integer type;
    private Long userId;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

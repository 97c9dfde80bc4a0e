/*
 * Serializable holder that ties a status and a type value to one comment id within a company.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;

public class SnsMerchantProductCommentExtendDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    private Long commentId;
    /**
     * status and type are nullable Integers; no defaults are set, so an unset value reads as null
     * and unboxing it throws.
     */
    private Integer status;
    private Integer type;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getCommentId() {
        return commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}

/*
 * Serializable query input for per-type comment counts: a company id, a user id and a list of type
 * codes. The list is stored by reference and may be null or empty, and callers must decide what an
 * empty list means.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;
import java.util.List;

public class MpCommentCountTypeInputDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    private List<Integer> type;
    private Long userId;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public List<Integer> getType() {
        return type;
    }

    public void setType(List<Integer> type) {
        this.type = type;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

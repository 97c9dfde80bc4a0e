/*
 * Serializable filter pairing a company id with a list of user ids.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;
import java.util.List;

public class UserAllPostNumDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    /**
     * Stored and returned by reference; null, empty and duplicate entries are not filtered.
     */
    private List<Long> userIds;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }
}

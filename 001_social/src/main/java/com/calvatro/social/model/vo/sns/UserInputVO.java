/*
 * Serializable bean with a single userId, a list userIds and a companyId, all null until set.
 */
package com.calvatro.social.model.vo.sns;

import java.io.Serializable;
import java.util.List;

public class UserInputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kept by reference; nothing here ties the list to userId or removes duplicates from it.
     */
    private List<Long> userIds;
    private Long userId;
    private Long companyId;

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}

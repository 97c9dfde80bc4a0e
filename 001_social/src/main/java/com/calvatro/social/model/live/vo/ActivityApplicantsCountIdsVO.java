/*
 * Extends ActivityApplicantsCountVO with two id lists, so a single object carries both the count
 * fields and the sets of ids.
 */
package com.calvatro.social.model.live.vo;

import java.util.List;

public class ActivityApplicantsCountIdsVO extends ActivityApplicantsCountVO {

    /**
     * Serializable comes through the parent class, which implements it, so this version number
     * still applies.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The setter keeps the caller's List reference, not a copy, so later changes to that list show
     * through here.
     */
    private List<Long> userIds;
    private List<Long> ids;

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
}

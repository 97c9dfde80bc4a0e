/*
 * Extends the article query fields with a list of ids, a list of status strings and an updating
 * user id, so one object carries both filter values and a batch of target ids.
 */
package com.calvatro.social.model.live.vo;

import java.util.List;

public class ArticleIdsVO extends ArticleQueryVO {

    private static final long serialVersionUID = 1L;

    private List<Long> ids;
    private List<String> statusList;
    private Long updateUserid;

    public List<Long> getIds() {
        return ids;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getIds.
     */
    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public List<String> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<String> statusList) {
        this.statusList = statusList;
    }

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }
}

/*
 * Extends ActivityQueryVO with an id list and an updateBy value, so one object carries the query
 * criteria, the paging input and the targeted ids.
 */
package com.calvatro.social.model.live.vo;

import java.util.List;

public class ActivityIdsVO extends ActivityQueryVO {

    private static final long serialVersionUID = 1L;

    /**
     * The setter keeps the caller's List reference rather than a copy.
     */
    private List<Long> ids;
    /**
     * ActivityQueryVO declares createBy but not updateBy, so this is the first class in the chain
     * to carry it.
     */
    private Long updateBy;

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }
}

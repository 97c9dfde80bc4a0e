/*
 * Groups a list of ids with an update type string and a company id for one search-index request,
 * all in one serializable object.
 */
package com.calvatro.social.model.vo.search;

import java.io.Serializable;
import java.util.List;

public class SearchIndexVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The setter stores the caller's list itself, so later changes to that list show through
     * getIds.
     */
    private List<Long> ids;
    private String updateType;
    private Long companyId;

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public String getUpdateType() {
        return updateType;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}

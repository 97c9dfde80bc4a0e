/*
 * Bundles a list of Long ids, a SocialUpdateType and a company id into one serializable object,
 * filled by the three-argument constructor or by the no-argument constructor and setters; nothing
 * is validated, so any field may be null.
 */
package com.calvatro.social.model.remote.other.dto;

import com.calvatro.social.model.enums.SocialUpdateType;
import java.io.Serializable;
import java.util.List;

public class SocialUpdateMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> ids;
    private SocialUpdateType type;
    private Long companyId;

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public SocialUpdateType getType() {
        return type;
    }

    public void setType(SocialUpdateType type) {
        this.type = type;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public SocialUpdateMessage() {
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show through
     * getIds.
     */
    public SocialUpdateMessage(List<Long> ids, SocialUpdateType type, Long companyId) {
        this.ids = ids;
        this.type = type;
        this.companyId = companyId;
    }
}

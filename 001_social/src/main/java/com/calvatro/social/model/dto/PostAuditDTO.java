/*
 * Serializable request shape that pairs one audit status and one remark with a list of ids, so a
 * single instance carries the same status and remark for many records.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;
import java.util.List;

public class PostAuditDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer auditStatus;
    /**
     * getIds hands back this same list reference, so a caller's edits show up here; null, empty
     * and duplicate ids are all kept as given.
     */
    private List<Long> ids;
    private String remarks;

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}

/*
 * Serializable persistent record extending SnsBasePO that links a userId to a refId and refType
 * and carries an Integer status. Every field is boxed and may be null, and the accessors store and
 * return values unchanged.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

public class SocialUserLikesPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * Uses the same refId and refType pair of fields as SocialObjectCountPO.
     */
    private Long refId;
    private Integer refType;
    private Long userId;
    private Integer status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public Integer getRefType() {
        return refType;
    }

    public void setRefType(Integer refType) {
        this.refType = refType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}

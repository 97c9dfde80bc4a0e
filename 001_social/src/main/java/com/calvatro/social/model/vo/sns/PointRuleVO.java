/*
 * Serializable bean of seven boxed fields with plain accessors; PointRuleIdsVO extends it, so a
 * field added here also appears there.
 */
package com.calvatro.social.model.vo.sns;

import java.io.Serializable;
import java.util.Date;

public class PointRuleVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    /**
     * Byte, so only values from -128 to 127 fit, unlike the Long id and companyId.
     */
    private Byte referenceId;
    private Integer point;
    /**
     * The Date object itself is stored and returned, so mutating what getUpdateTime returns
     * changes this bean.
     */
    private Date updateTime;
    private Long id;
    private Long mode;
    /**
     * mode is a Long while referenceType is an Integer, and nothing here links the two.
     */
    private Integer referenceType;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Byte getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(Byte referenceId) {
        this.referenceId = referenceId;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMode() {
        return mode;
    }

    public void setMode(Long mode) {
        this.mode = mode;
    }

    public Integer getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(Integer referenceType) {
        this.referenceType = referenceType;
    }
}

/*
 * Holds a rule that pairs a point value with a mode and a reference id and type; it stores these
 * values and has no logic.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

public class SnsPointRulePO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * referenceId is a Byte while mode is a Long, so a referenceId must fit in -128 to 127, and an
     * int needs an explicit cast such as (byte) 5; a cast of 200 wraps round to 200 - 256 = -56.
     */
    private Byte referenceId;
    private Integer point;
    private Long mode;
    private Integer referenceType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

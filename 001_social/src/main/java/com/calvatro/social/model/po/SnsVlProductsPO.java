/*
 * Serializable persistent record extending SnsBasePO; its own fields are boxed, so each stays null
 * until set, and the accessors store and return values unchanged.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

public class SnsVlProductsPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * A Byte rather than an Integer, so a status must fit in -128 to 127; wider values need a
     * different type.
     */
    private Byte status;
    private Long vlId;
    /**
     * Several mp ids are held as one String next to the single mpId below; nothing here converts
     * one into the other or checks that they agree.
     */
    private String mpIds;
    private Long anchorUserId;
    private Long mpId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getVlId() {
        return vlId;
    }

    public void setVlId(Long vlId) {
        this.vlId = vlId;
    }

    public String getMpIds() {
        return mpIds;
    }

    public void setMpIds(String mpIds) {
        this.mpIds = mpIds;
    }

    public Long getAnchorUserId() {
        return anchorUserId;
    }

    public void setAnchorUserId(Long anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }
}

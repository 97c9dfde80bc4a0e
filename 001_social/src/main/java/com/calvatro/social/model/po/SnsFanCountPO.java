/*
 * Holds a fan count with its user id and status on top of the SnsBasePO audit fields.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

public class SnsFanCountPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * fanCount is a stored Integer, not a computed total; nothing here adds to it or stops it
     * going below zero.
     */
    private Integer fanCount;
    private Long userId;
    private Integer status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getFanCount() {
        return fanCount;
    }

    public void setFanCount(Integer fanCount) {
        this.fanCount = fanCount;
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

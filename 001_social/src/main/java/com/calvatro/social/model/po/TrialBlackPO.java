/*
 * Serializable persistent record extending SnsBasePO that adds only a nullable id and a nullable
 * userId, each with a plain getter and setter.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

public class TrialBlackPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long userId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

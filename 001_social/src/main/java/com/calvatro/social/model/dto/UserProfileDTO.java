/*
 * Serializable wrapper for a single nullable user id; getUserId returns null until it is set.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;

public class UserProfileDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

/*
 * Wraps one nullable guide user id in a serializable object, read and written through a single
 * getter and setter.
 */
package com.calvatro.social.model.remote.other.dto.obi;

import java.io.Serializable;

public class GuideInputDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long guideUserId;

    public Long getGuideUserId() {
        return guideUserId;
    }

    public void setGuideUserId(Long guideUserId) {
        this.guideUserId = guideUserId;
    }
}

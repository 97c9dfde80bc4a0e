/*
 * Carries a reply to a complaint: the target complaint id, the reply text and the id of the
 * updating user. It is a serializable bean with plain accessors and no checks.
 */
package com.calvatro.social.model.live.vo;

import java.io.Serializable;

public class ComplainReplayInputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long updateUserid;
    private Long id;
    /**
     * Stored as given, so empty or null reply text passes through unchanged.
     */
    private String replayContent;

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getReplayContent() {
        return replayContent;
    }

    public void setReplayContent(String replayContent) {
        this.replayContent = replayContent;
    }
}

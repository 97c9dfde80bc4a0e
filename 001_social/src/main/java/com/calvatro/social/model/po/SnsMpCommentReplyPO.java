/*
 * Holds one reply text and the mpCommentId it is linked to, on top of the SnsBasePO audit fields.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

public class SnsMpCommentReplyPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String replyContent;
    /**
     * Nothing here checks that mpCommentId is set or names an existing comment, so a reply with a
     * null id is kept as given.
     */
    private Long mpCommentId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public Long getMpCommentId() {
        return mpCommentId;
    }

    public void setMpCommentId(Long mpCommentId) {
        this.mpCommentId = mpCommentId;
    }
}

/*
 * Carries one reply to a comment as a serializable value: the reply text, its time, an id for
 * added reply content and the id of the comment answered. All four fields start null and change
 * only through the setters.
 */
package com.calvatro.social.model.dto.comment;

import java.io.Serializable;
import java.util.Date;

public class CommentReplyDTO implements Serializable {

    /**
     * Serialization version id; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 775597196655208140L;
    /**
     * 回复的内容
     */
    private String replyContent;
    /**
     * 回复时间
     */
    private Date replyContentTime;
    /**
     * 追加回复内容id
     */
    private Long replyAddContentId;
    /**
     * 评论id
     */
    private Long commentId;

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public Date getReplyContentTime() {
        return replyContentTime;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that Date also change this reply's
     * time.
     */
    public void setReplyContentTime(Date replyContentTime) {
        this.replyContentTime = replyContentTime;
    }

    public Long getReplyAddContentId() {
        return replyAddContentId;
    }

    public void setReplyAddContentId(Long replyAddContentId) {
        this.replyAddContentId = replyAddContentId;
    }

    public Long getCommentId() {
        return commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }


    @Override
    public String toString() {
        return "CommentReplyDTO{" +
                "replyContent='" + replyContent + '\'' +
                ", replyContentTime=" + replyContentTime +
                ", replyAddContentId=" + replyAddContentId +
                ", commentId=" + commentId +
                '}';
    }
}

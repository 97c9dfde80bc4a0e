/*
 * Reply view built on BaseBasicsComment, so besides its own reply text, creation time, creator
 * name and mpCommentId it inherits an id and a children list typed as MPCommentReviewOutputVO.
 */
package com.calvatro.social.model.vo.sns;

import java.io.Serializable;
import java.util.Date;

public class MPCommentReplyOutputVO extends BaseBasicsComment implements Serializable {

    private static final long serialVersionUID = 1L;

    private String replyContent;
    private Date createTime;
    private String createUserName;
    /**
     * mpCommentId is a separate field from the inherited id, and this class does not link the two.
     */
    private Long mpCommentId;

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public Long getMpCommentId() {
        return mpCommentId;
    }

    public void setMpCommentId(Long mpCommentId) {
        this.mpCommentId = mpCommentId;
    }
}

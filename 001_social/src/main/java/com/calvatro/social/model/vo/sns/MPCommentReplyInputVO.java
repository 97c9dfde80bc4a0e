/*
 * Input holding a commentId, reply text, pageNo and pageSize in one serializable object; no field
 * depends on another, and nothing here requires pageNo or pageSize to be positive.
 */
package com.calvatro.social.model.vo.sns;

import java.io.Serializable;

public class MPCommentReplyInputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long commentId;
    private String replyContent;
    /**
     * pageNo and pageSize are boxed, so either can be null and must be handled by whoever reads
     * them.
     */
    private Integer pageNo;
    private Integer pageSize;

    public Long getCommentId() {
        return commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}

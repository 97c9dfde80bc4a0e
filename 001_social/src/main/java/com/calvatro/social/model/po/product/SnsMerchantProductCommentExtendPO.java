/*
 * Extends BasePO from the support library, named by its fully qualified name rather than an
 * import. It adds a user id, a comment id, and integer status and type fields, each behind a plain
 * getter and setter.
 */
package com.calvatro.social.model.po.product;

import java.io.Serializable;

public class SnsMerchantProductCommentExtendPO extends com.calvatro.project.support.base.model.BasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long userId;
    private Long commentId;
    /**
     * status and type are nullable Integer codes; no values are defined or checked in this class.
     */
    private Integer status;
    private Integer type;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getCommentId() {
        return commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}

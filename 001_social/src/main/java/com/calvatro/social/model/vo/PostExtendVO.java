/*
 * Extends BaseVO with a user id, a post id, a type code and a status code that tie one user to one
 * post. It has no logic, and every field stays null until set.
 */
package com.calvatro.social.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import java.io.Serializable;

public class PostExtendVO extends BaseVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;
    /**
     * SocialConstants.PostOperationStatus lists the status codes for post extend rows: 0 new, 1
     * audit passed, 2 audit failed, 3 cancelled.
     */
    private Integer status;
    private Long postId;
    private Integer type;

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

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}

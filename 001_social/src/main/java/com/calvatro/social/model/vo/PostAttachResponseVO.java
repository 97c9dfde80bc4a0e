package com.calvatro.social.model.vo;

import java.io.Serializable;

public class PostAttachResponseVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long postId;

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }
}

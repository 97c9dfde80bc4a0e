/*
 * Serializable attachment entry of the kind held in PostVO.attachDTOList: its own id, the owning
 * post id, a type code and two links, url and imageUrl. Unlike PostAttachVO, it has no sort field.
 */
package com.calvatro.social.model.vo;

import java.io.Serializable;

public class PostAttachResponseVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long postId;
    /**
     * Integer type code with no values defined in this class; null until assigned.
     */
    private Integer type;
    private String url;
    private String imageUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}

/*
 * Holds one attachment of a post (an image URL, a general URL, a type code and a sort value) as
 * plain data over the support package's BasePO.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

/**
 * Named in full because this package declares its own BasePO; the simple name would resolve to
 * that local class.
 */
public class PostAttachPO extends com.calvatro.project.support.base.model.BasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long postId;
    private String imageUrl;
    /**
     * A String, so if rows are ordered by this value the order is textual: "10" comes before "9".
     */
    private String sortValue;
    private Integer type;
    private String url;

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSortValue() {
        return sortValue;
    }

    public void setSortValue(String sortValue) {
        this.sortValue = sortValue;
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
}

/*
 * Mutable serializable holder for one attachment entry, the element type of PostDTO's attachs
 * list; every field is a boxed number or a String, so null marks a value that was never set.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;

public class PostAttachDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String imageUrl;
    /**
     * Held as text rather than as a number, so any parsing or ordering of this value is left to
     * whoever reads it.
     */
    private String sortValue;
    private Integer type;
    private String url;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

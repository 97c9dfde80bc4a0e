/*
 * Serializable description of a topic: its id, name and image, plus two Integer flags for top
 * placement and availability. All fields are nullable, so an instance may be only partly filled.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;

public class PostTopicDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * isTop and isAvailable are Integers, not booleans; this class defines no allowed values for
     * them, so any number or null is accepted.
     */
    private Integer isTop;
    private Long id;
    private Integer isAvailable;
    private String topicName;
    /** Read by name: the controller's field check and the copy onto the stored topic. */
    private String imageUrl;

    public Integer getIsTop() {
        return isTop;
    }

    public void setIsTop(Integer isTop) {
        this.isTop = isTop;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}

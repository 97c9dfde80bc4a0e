/*
 * Persistent topic record that adds a name, an image URL and two Integer flags to the shared
 * BasePO columns. Both flags are boxed, so an unset flag reads null rather than 0, and nothing
 * here limits them to particular values.
 */
package com.calvatro.social.model.po;

/**
 * Only silences the missing serialVersionUID warning; it adds no version id.
 */
@SuppressWarnings("serial")
public class PostTopicPO extends com.calvatro.project.support.base.model.BasePO {

    /**
     * 话题名称
     */
    private String topicName;
    /**
     * 图片地址
     */
    private String imageUrl;
    /**
     * 是否置顶
     */
    private Integer isTop;
    /**
     * 是否启用
     */
    private Integer isAvailable;

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicName() {
        return this.topicName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setIsTop(Integer isTop) {
        this.isTop = isTop;
    }

    public Integer getIsTop() {
        return this.isTop;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }
}

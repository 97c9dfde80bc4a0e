/*
 * Serializable pairing of one post id with a list of topic ids.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;
import java.util.List;

public class PostRelationTopicDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long postId;
    /**
     * Stored by reference as given; duplicates, an empty list and null are all kept unchanged.
     */
    private List<Long> topicIds;

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public List<Long> getTopicIds() {
        return topicIds;
    }

    public void setTopicIds(List<Long> topicIds) {
        this.topicIds = topicIds;
    }
}

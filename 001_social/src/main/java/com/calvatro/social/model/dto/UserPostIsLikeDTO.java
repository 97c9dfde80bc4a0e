/*
 * Serializable wrapper for a list of post ids, stored and returned by reference without copying,
 * so null and duplicates stay.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;
import java.util.List;

public class UserPostIsLikeDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> postIds;

    public List<Long> getPostIds() {
        return postIds;
    }

    public void setPostIds(List<Long> postIds) {
        this.postIds = postIds;
    }
}

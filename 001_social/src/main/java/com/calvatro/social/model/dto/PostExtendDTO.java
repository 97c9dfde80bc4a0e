/*
 * Serializable holder that ties a status and a type value to a company and to one post id or a
 * list of post ids.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;
import java.util.List;

public class PostExtendDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    private Long postId;
    /**
     * Kept beside the single postId; the class does not relate the two, so callers choose which
     * one to read.
     */
    private List<Long> postIds;
    /**
     * status and type accept any Integer, including null; this class defines no range for either.
     */
    private Integer status;
    private Integer type;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public List<Long> getPostIds() {
        return postIds;
    }

    public void setPostIds(List<Long> postIds) {
        this.postIds = postIds;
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

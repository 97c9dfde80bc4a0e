/*
 * Base for comment views: an id plus a children list typed as MPCommentReviewOutputVO, which
 * itself extends this class, so instances can nest into a tree of any depth.
 */
package com.calvatro.social.model.vo.sns;

import java.io.Serializable;
import java.util.List;

public class BaseBasicsComment implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private List<MPCommentReviewOutputVO> children;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<MPCommentReviewOutputVO> getChildren() {
        return children;
    }

    public void setChildren(List<MPCommentReviewOutputVO> children) {
        this.children = children;
    }
}

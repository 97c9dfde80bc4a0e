/*
 * Serializable list result: a list of CommentVO entries, a type from this same package, with a
 * separate totalCount that nothing here keeps equal to or above the list's size.
 */
package com.calvatro.social.model.vo.output.comment;

import java.io.Serializable;
import java.util.List;

public class CommentListOutputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<CommentVO> commentList;
    private Integer totalCount;

    public List<CommentVO> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentVO> commentList) {
        this.commentList = commentList;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}

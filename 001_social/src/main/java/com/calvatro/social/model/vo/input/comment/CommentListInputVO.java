/*
 * Serializable input of a status code, a user id, and paging values as a page number and page
 * size. All four are boxed, so each can be left null to mean unset, and nothing here bounds the
 * page values, so zero or negative numbers are stored as given.
 */
package com.calvatro.social.model.vo.input.comment;

import java.io.Serializable;

public class CommentListInputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer status;
    private Long userId;
    private Integer pageNo;
    private Integer pageSize;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}

/*
 * Extends SnsMpCommentReplyPO with ordering and paging values: an orderByClause string and boxed
 * start, pageSize and pageNo, all null until set.
 */
package com.calvatro.social.model.po.ext;

import com.calvatro.social.model.po.SnsMpCommentReplyPO;
import java.io.Serializable;

public class SnsMpCommentReplyPOExt extends SnsMpCommentReplyPO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String orderByClause;
    /**
     * start and pageNo are independent, and nothing here computes one from the other. If start is
     * meant as an offset of (pageNo - 1) * pageSize, for example 20 for page 2 of 20 rows, the
     * caller must compute it and set it.
     */
    private Integer start;
    private Integer pageSize;
    private Integer pageNo;

    public String getOrderByClause() {
        return orderByClause;
    }

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }
}

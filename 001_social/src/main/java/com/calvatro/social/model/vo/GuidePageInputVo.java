/*
 * Serializable paging input of a page number and a page size, both boxed, so unset values are null
 * and nothing checks their range.
 */
package com.calvatro.social.model.vo;

import java.io.Serializable;

public class GuidePageInputVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer pageNum;
    private Integer pageSize;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

}

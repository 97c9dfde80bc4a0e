package com.calvatro.social.model.dto;

import java.io.Serializable;

/**
 * Paging input: page number from 1 and page size. Values below 1 fall back to page 1 and size 10.
 */
public class PagingDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * Setters store raw values. The getters below apply the lower bounds, so read values through
     * them.
     */
    private int pageNum = 1;

    private int pageSize = DEFAULT_PAGE_SIZE;

    public int getPageNum() {
        return pageNum < 1 ? 1 : pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        // Any size below 1, including 0 and negatives, reads as 10.
        return pageSize < 1 ? DEFAULT_PAGE_SIZE : pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Offset of the first row of the current page.
     */
    public int getStartItem() {
        // Uses the clamped getters. Page 3 with size 10 gives 20, and page 0 or below gives 0.
        return (getPageNum() - 1) * getPageSize();
    }
}

package com.calvatro.social.model.po;

import java.io.Serializable;

/**
 * Paging parameters of a query: page 0 (the first page) of 10 items unless set.
 */
public class PagePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer currentPage = 0;

    private Integer itemsPerPage = 10;

    public PagePO() {
    }

    /**
     * Takes both values as given, null included, with no range check.
     */
    public PagePO(Integer currentPage, Integer itemsPerPage) {
        this.currentPage = currentPage;
        this.itemsPerPage = itemsPerPage;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    /**
     * Offset of the limit clause: pages count from 1, and page 0 or below starts at row 0.
     */
    public Integer getLimitClauseStart() {
        if (currentPage == null || currentPage <= 0 || itemsPerPage == null) {
            return 0;
        }
        // Example: page 3 of 10 items starts at row 20, and pages 0 and 1 both start at row 0. The
        // product is int arithmetic and wraps past Integer.MAX_VALUE.
        return (currentPage - 1) * itemsPerPage;
    }

    /**
     * Row count of the limit clause.
     */
    public Integer getLimitClauseCount() {
        // Returns null if itemsPerPage was set to null; no upper bound is applied.
        return itemsPerPage;
    }
}

package com.calvatro.social.web;

import java.io.Serializable;

/**
 * Paging block of a list answer: current page (from 1), page size, total pages and total rows.
 */
public class Pagination implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Starts at 1, so an unset block names the first page.
     */
    private int currentPage = 1;
    private int pageSize;
    private int totalPage;
    private long totalNumber;

    /**
     * Offset of the first row of a page: (pageNo - 1) * pageSize, with page numbers below 1 taken as 1.
     */
    public static int getStartItem(int pageNo, int pageSize) {
        // Example: page 3, size 20 gives 40. Page 0 or -2 gives 0, and a negative size gives 0.
        int page = pageNo < 1 ? 1 : pageNo;
        int size = pageSize < 0 ? 0 : pageSize;
        return (page - 1) * size;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public long getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(long totalNumber) {
        this.totalNumber = totalNumber;
    }
}

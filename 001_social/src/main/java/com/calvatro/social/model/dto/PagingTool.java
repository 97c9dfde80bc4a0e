/*
 * Serializable page of results holding the item list, page size, start offset, total count and
 * current page. The three-argument constructor normalises its inputs, clamps the page and derives
 * start, while getTotalPage rounds the page count up.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;
import java.util.List;

public class PagingTool<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<T> listObj;
    private Integer pageSize;
    private Integer start;
    private Integer total;
    private Integer currentPage;

    public List<T> getListObj() {
        return listObj;
    }

    public void setListObj(List<T> listObj) {
        this.listObj = listObj;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public PagingTool() {
    }

    /**
     * @param total       总条数
     * @param pageSize    每页条数，空或小于 1 时取 10
     * @param currentPage 当前页，空或小于 1 时取 1；超过总页数时取最后一页
     */
    public PagingTool(Integer total, Integer pageSize, Integer currentPage) {
        // Null or negative totals become 0, and both total and pageSize must be set before
        // getTotalPage is called just below.
        this.total = total == null || total < 0 ? 0 : total;
        this.pageSize = pageSize == null || pageSize < 1 ? 10 : pageSize;
        int page = currentPage == null || currentPage < 1 ? 1 : currentPage;
        int pages = getTotalPage();
        // The page is clamped only when at least one page exists; e.g. total 25, size 10 and page
        // 7 give page 3 with start 20, but total 0 leaves page 7 with start 60.
        if (pages > 0 && page > pages) {
            page = pages;
        }
        this.currentPage = page;
        this.start = (page - 1) * this.pageSize;
    }

    public int getTotalPage() {
        if (total == null || pageSize == null || pageSize < 1) {
            return 0;
        }
        // Ceiling division: total 25 and size 10 give (25 + 9) / 10 = 3, and total 0 gives 0.
        return (total + pageSize - 1) / pageSize;
    }
}

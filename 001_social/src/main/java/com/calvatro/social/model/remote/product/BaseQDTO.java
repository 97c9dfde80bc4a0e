/*
 * Base query object that subclasses extend with their own filters. It carries shared paging
 * switches, the page position and a company id. By default pagination is off, totals are on and
 * the page starts at 1, while the page size has no default. Subclasses override verify to add
 * their own checks.
 */
package com.calvatro.social.model.remote.product;

import java.io.Serializable;

public class BaseQDTO implements Serializable {

    /**
     * 是否有分页操作,默认没有
     */
    protected boolean paginationRequired = false;

    /**
     * 是否计算总数,默认计算
     */
    protected boolean totalRequired = true;

    /**
     * 第几页
     */
    protected Long currentPage = 1L;

    /**
     * 每页多少条
     */
    protected Long itemsPerPage;

    /**
     * 验证,子类重写
     */
    public boolean verify() {
        return true;
    }


    /**
     * 如果为limit offset 模式,得到起始位置下标
     */
    public Long getStartItem() {
        // Computes the offset for limit/offset queries. For page 3 with 20 per page this gives
        // (3-1)*20 = 40. Page 0 with 20 per page gives -20, which is clamped to 0. Both page
        // fields are unboxed here, so both must be set before this is called.
        Long start = (getCurrentPage() - 1) * getItemsPerPage();
        if (start < 0) {
            start = 0L;
        }
        return start;
    }

    protected Long companyId;
    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }


    public boolean isPaginationRequired() {
        return paginationRequired;
    }

    public void setPaginationRequired(boolean paginationRequired) {
        this.paginationRequired = paginationRequired;
    }

    public boolean isTotalRequired() {
        return totalRequired;
    }

    public void setTotalRequired(boolean totalRequired) {
        this.totalRequired = totalRequired;
    }

    public Long getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Long currentPage) {
        this.currentPage = currentPage;
    }

    public Long getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Long itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }
}

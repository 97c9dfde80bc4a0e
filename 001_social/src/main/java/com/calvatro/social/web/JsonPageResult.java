package com.calvatro.social.web;

/**
 * A JsonResult that also carries the paging block of a list answer.
 */
public class JsonPageResult<T> extends JsonResult<T> {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set. Data and paging are carried separately.
     */
    private Pagination pagination;

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }
}

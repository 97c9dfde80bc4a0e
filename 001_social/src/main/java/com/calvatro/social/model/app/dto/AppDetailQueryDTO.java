/*
 * Serializable query input with a companyId, a dictId and an id, plus paging fields.
 */
package com.calvatro.social.model.app.dto;

import java.io.Serializable;

public class AppDetailQueryDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    /**
     * Two paging styles sit side by side, pageStart here and pageNo with pageSize below, and this
     * class does not derive one from the other.
     */
    private Integer pageStart;
    /**
     * Boxed Long ids, null until set.
     */
    private Long dictId;
    private Long id;
    private Integer pageNo;
    private Integer pageSize;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getPageStart() {
        return pageStart;
    }

    public void setPageStart(Integer pageStart) {
        this.pageStart = pageStart;
    }

    public Long getDictId() {
        return dictId;
    }

    public void setDictId(Long dictId) {
        this.dictId = dictId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

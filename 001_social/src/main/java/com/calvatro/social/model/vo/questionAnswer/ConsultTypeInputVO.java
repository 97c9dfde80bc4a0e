/*
 * Serializable input of a header type code, paging values and a company id.
 */
package com.calvatro.social.model.vo.questionAnswer;

import java.io.Serializable;

/**
 * Request body that carries the fields of ConsultTypeVO, to which it is mapped.
 */
public class ConsultTypeInputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer headerType;
    /**
     * Both paging values are boxed and unchecked here, so null, zero or negative numbers are
     * stored as given; unboxing null into int throws NullPointerException.
     */
    private Integer currentPage;
    private Integer itemsPerPage;
    /**
     * A Long, so an unset id stays null rather than 0.
     */
    private Long companyId;

    public Integer getHeaderType() {
        return headerType;
    }

    public void setHeaderType(Integer headerType) {
        this.headerType = headerType;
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

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}

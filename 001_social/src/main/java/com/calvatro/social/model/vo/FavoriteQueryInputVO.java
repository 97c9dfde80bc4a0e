/*
 * Holds four nullable values, two paging numbers, an isDeleted code and a remark, through
 * accessors whose names and types match UFavoriteInputDTO one to one, so a copy by property name
 * moves all four.
 */
package com.calvatro.social.model.vo;

import java.io.Serializable;

/**
 * Request body that carries the fields of UFavoriteInputDTO, to which it is mapped.
 */
public class FavoriteQueryInputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Paging values are not checked here, so null, zero or negative numbers pass through
     * unchanged.
     */
    private Integer itemsPerPage;
    private Integer currentPage;
    private Integer isDeleted;
    private String remark;

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

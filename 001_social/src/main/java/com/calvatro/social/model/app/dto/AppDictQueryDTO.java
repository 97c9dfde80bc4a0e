/*
 * Serializable query input matched by appChannel, companyId or uniqueCode, with three separate
 * sets of paging fields.
 */
package com.calvatro.social.model.app.dto;

import java.io.Serializable;

public class AppDictQueryDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appChannel;
    private Long companyId;
    /**
     * pageStart, currentPage with itemsPerPage, and pageNo with pageSize are kept separately.
     * Nothing here converts between them, so whichever fields are set are passed on unchanged and
     * the others stay null.
     */
    private Integer pageStart;
    /**
     * Free text, stored as given.
     */
    private String uniqueCode;
    /**
     * Boxed, so an unset page stays null rather than zero.
     */
    private Integer currentPage;
    private Integer itemsPerPage;
    private Integer pageNo;
    private Integer pageSize;

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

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

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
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

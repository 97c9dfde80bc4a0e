/*
 * Serializable input carrying a companyId, a single id or mobile, a list of mobiles, two lists of
 * user ids, and paging by currentPage and itemsPerPage. All fields are boxed or collections, set
 * and read through plain getters and setters.
 */
package com.calvatro.social.model;

import java.io.Serializable;
import java.util.List;

public class UserInDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    /**
     * Boxed paging values that stay null until set; no base or range is enforced here.
     */
    private Integer currentPage;
    private Long id;
    private Integer itemsPerPage;
    private String mobile;
    /**
     * Lists are stored and returned as given, not copied, so later changes made by the caller show
     * through.
     */
    private List<String> mobileList;
    /**
     * Both userIdList and userIds hold lists of Long; this class keeps them apart and neither
     * merges nor compares them.
     */
    private List<Long> userIdList;
    private List<Long> userIds;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public List<String> getMobileList() {
        return mobileList;
    }

    public void setMobileList(List<String> mobileList) {
        this.mobileList = mobileList;
    }

    public List<Long> getUserIdList() {
        return userIdList;
    }

    public void setUserIdList(List<Long> userIdList) {
        this.userIdList = userIdList;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }
}

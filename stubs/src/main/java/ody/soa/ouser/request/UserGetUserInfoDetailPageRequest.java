// Stand-in for the user centre service's API: request UserGetUserInfoDetailPageRequest (the service is not part of this project).
package ody.soa.ouser.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.util.PageResponse;

public class UserGetUserInfoDetailPageRequest implements SoaSdkRequest.Typed, Serializable {
    private static final long serialVersionUID = 1L;

    private Long companyId;
    private Integer currentPage;
    private Integer itemsPerPage;
    private List<Long> userIdList;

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

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public List<Long> getUserIdList() {
        return userIdList;
    }

    public void setUserIdList(List<Long> userIdList) {
        this.userIdList = userIdList;
    }

    /** Declared raw so that the caller names the page element type; the answer is a page. */
    @Override
    public java.lang.reflect.Type responseType() {
        return PageResponse.class;
    }
}

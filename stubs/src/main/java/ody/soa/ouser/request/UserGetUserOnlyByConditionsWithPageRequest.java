// Stand-in for the user centre service's API: request UserGetUserOnlyByConditionsWithPageRequest (the service is not part of this project).
package ody.soa.ouser.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.ouser.response.UserGetUserOnlyByConditionsWithPageResponse;
import ody.soa.util.DeepCopier;
import ody.soa.util.PageResponse;

public class UserGetUserOnlyByConditionsWithPageRequest implements SoaSdkRequest.Typed<Object, PageResponse<UserGetUserOnlyByConditionsWithPageResponse>>, Serializable {
    private static final long serialVersionUID = 1L;

    private Long companyId;
    private Integer currentPage;
    private Integer itemsPerPage;
    private List<String> mobileList;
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

    public UserGetUserOnlyByConditionsWithPageRequest copyFrom(Object source) {
        DeepCopier.copyProperties(source, this);
        return this;
    }
}

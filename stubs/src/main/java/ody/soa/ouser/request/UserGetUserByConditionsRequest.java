// Stand-in for the user centre service's API: request UserGetUserByConditionsRequest (the service is not part of this project).
package ody.soa.ouser.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.ouser.response.UserGetUserByConditionsResponse;
import ody.soa.util.DeepCopier;

public class UserGetUserByConditionsRequest implements SoaSdkRequest.Typed<Object, List<UserGetUserByConditionsResponse>>, Serializable {
    private static final long serialVersionUID = 1L;

    private Long companyId;
    private Integer currentPage;
    private Long id;
    private Integer itemsPerPage;
    private String mobile;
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

    public List<Long> getUserIdList() {
        return userIdList;
    }

    public void setUserIdList(List<Long> userIdList) {
        this.userIdList = userIdList;
    }

    public UserGetUserByConditionsRequest copyFrom(Object source) {
        DeepCopier.copyProperties(source, this);
        return this;
    }
}

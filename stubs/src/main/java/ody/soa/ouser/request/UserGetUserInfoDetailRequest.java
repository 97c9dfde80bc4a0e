// Stand-in for the user centre service's API: request UserGetUserInfoDetailRequest (the service is not part of this project).
package ody.soa.ouser.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.ouser.response.UserGetUserInfoDetailResponse;

public class UserGetUserInfoDetailRequest implements SoaSdkRequest.Typed<Object, UserGetUserInfoDetailResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    private Long companyId;
    private Integer identityTypeCode;
    private String mobile;
    private Long userId;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getIdentityTypeCode() {
        return identityTypeCode;
    }

    public void setIdentityTypeCode(Integer identityTypeCode) {
        this.identityTypeCode = identityTypeCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

// Stand-in for the user centre service's API: response DomainGetDomainInfoListResponse (the service is not part of this project).
package ody.soa.ouser.response;

import java.io.Serializable;

public class DomainGetDomainInfoListResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String accessDomainUrl;
    private String businessChannelCode;
    private String lable;

    public String getAccessDomainUrl() {
        return accessDomainUrl;
    }

    public void setAccessDomainUrl(String accessDomainUrl) {
        this.accessDomainUrl = accessDomainUrl;
    }

    public String getBusinessChannelCode() {
        return businessChannelCode;
    }

    public void setBusinessChannelCode(String businessChannelCode) {
        this.businessChannelCode = businessChannelCode;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }
}

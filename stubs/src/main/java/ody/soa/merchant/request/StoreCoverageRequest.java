// Stand-in for the merchant service's API: request StoreCoverageRequest (the service is not part of this project).
package ody.soa.merchant.request;

import java.io.Serializable;

public class StoreCoverageRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer isDeleted;
    private Long orgId;

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}

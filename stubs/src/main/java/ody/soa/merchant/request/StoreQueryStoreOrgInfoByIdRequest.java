// Stand-in for the merchant service's API: request StoreQueryStoreOrgInfoByIdRequest (the service is not part of this project).
package ody.soa.merchant.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.merchant.response.StoreQueryStoreOrgInfoByIdResponse;

public class StoreQueryStoreOrgInfoByIdRequest implements SoaSdkRequest.Typed<Object, StoreQueryStoreOrgInfoByIdResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    private Long companyId;
    private Long storeId;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}

// Stand-in for the merchant service's API: request MerchantGetMerchantPageRequest (the service is not part of this project).
package ody.soa.merchant.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.merchant.response.MerchantGetMerchantPageResponse;
import ody.soa.util.PageResponse;

public class MerchantGetMerchantPageRequest implements SoaSdkRequest.Typed<Object, PageResponse<MerchantGetMerchantPageResponse>>, Serializable {
    private static final long serialVersionUID = 1L;

    private List<Long> merchantIds;
    private String merchantType;

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }
}

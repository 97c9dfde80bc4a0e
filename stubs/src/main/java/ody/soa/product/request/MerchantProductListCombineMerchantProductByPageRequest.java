// Stand-in for the product service's API: request MerchantProductListCombineMerchantProductByPageRequest (the service is not part of this project).
package ody.soa.product.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.product.response.MerchantProductListCombineMerchantProductByPageResponse;
import ody.soa.util.PageResponse;

public class MerchantProductListCombineMerchantProductByPageRequest implements SoaSdkRequest.Typed<Object, PageResponse<MerchantProductListCombineMerchantProductByPageResponse>>, Serializable {
    private static final long serialVersionUID = 1L;

    private Integer itemsPerPage;
    private List<Long> mpIds;

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }
}

// Stand-in for the promotion service's API: request PromotionSearchBatchGetMerchantPromotionsRequest (the service is not part of this project).
package ody.soa.promotion.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.promotion.response.PromotionSearchBatchGetMerchantPromotionsResponse;

public class PromotionSearchBatchGetMerchantPromotionsRequest implements SoaSdkRequest.Typed<Object, PromotionSearchBatchGetMerchantPromotionsResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    private List<Long> merchantIdList;
    private Integer platform;

    public List<Long> getMerchantIdList() {
        return merchantIdList;
    }

    public void setMerchantIdList(List<Long> merchantIdList) {
        this.merchantIdList = merchantIdList;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }
}

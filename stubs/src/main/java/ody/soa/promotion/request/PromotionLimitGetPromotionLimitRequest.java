// Stand-in for the promotion service's API: request PromotionLimitGetPromotionLimitRequest (the service is not part of this project).
package ody.soa.promotion.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.promotion.response.PromotionLimitGetPromotionLimitResponse;

public class PromotionLimitGetPromotionLimitRequest implements SoaSdkRequest.Typed<Object, PromotionLimitGetPromotionLimitResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    private Long mpId;
    private Long promotionId;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }
}

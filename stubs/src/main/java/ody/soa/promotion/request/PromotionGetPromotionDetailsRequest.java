// Stand-in for the promotion service's API: request PromotionGetPromotionDetailsRequest (the service is not part of this project).
package ody.soa.promotion.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.promotion.response.PromotionGetPromotionDetailsResponse;

public class PromotionGetPromotionDetailsRequest implements SoaSdkRequest.Typed<Object, PromotionGetPromotionDetailsResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    private Long promotionId;

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }
}

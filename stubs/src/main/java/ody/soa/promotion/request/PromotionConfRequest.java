// Stand-in for the promotion service's API: request PromotionConfRequest (the service is not part of this project).
package ody.soa.promotion.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.promotion.response.PromotionConfViewResponse;

public class PromotionConfRequest implements SoaSdkRequest.Typed<Object, PromotionConfViewResponse>, Serializable {
    private static final long serialVersionUID = 1L;
}

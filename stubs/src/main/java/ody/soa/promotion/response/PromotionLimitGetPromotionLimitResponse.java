// Stand-in for the promotion service's API: response PromotionLimitGetPromotionLimitResponse (the service is not part of this project).
package ody.soa.promotion.response;

import java.io.Serializable;

import ody.soa.util.DeepCopier;

public class PromotionLimitGetPromotionLimitResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public <T> T copyTo(Class<T> type) {
        return DeepCopier.copy(this, type);
    }
}

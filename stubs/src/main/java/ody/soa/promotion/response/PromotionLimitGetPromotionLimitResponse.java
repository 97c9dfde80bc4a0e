// Stand-in for the promotion service's API: response PromotionLimitGetPromotionLimitResponse (the service is not part of this project).
package ody.soa.promotion.response;

import java.io.Serializable;

import ody.soa.util.DeepCopier;

public class PromotionLimitGetPromotionLimitResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer channelMerchantLimit;

    public Integer getChannelMerchantLimit() {
        return channelMerchantLimit;
    }

    public void setChannelMerchantLimit(Integer channelMerchantLimit) {
        this.channelMerchantLimit = channelMerchantLimit;
    }

    public <T> T copyTo(Class<T> type) {
        return DeepCopier.copy(this, type);
    }
}

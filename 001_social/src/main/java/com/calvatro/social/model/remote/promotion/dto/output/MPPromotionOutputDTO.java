/*
 * Pairs a merchant id with a list of PromotionDTO objects. The list is kept by reference without
 * copying, and nothing checks that the merchant ids in the promotions' rules match the outer one.
 */
package com.calvatro.social.model.remote.promotion.dto.output;

import java.io.Serializable;
import java.util.List;

public class MPPromotionOutputDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<PromotionDTO> promotionList;
    private Long merchantId;

    public List<PromotionDTO> getPromotionList() {
        return promotionList;
    }

    public void setPromotionList(List<PromotionDTO> promotionList) {
        this.promotionList = promotionList;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }
}

/*
 * Serializable input pairing a merchant id with a store id; both are boxed Long values, null until
 * set, and neither setter checks the other.
 */
package com.calvatro.social.model.vo.input;

import java.io.Serializable;

public class MerchantShopInputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long merchantId;
    private Long storeId;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}

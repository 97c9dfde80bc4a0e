/*
 * Pairs a merchant id with a merchant name through plain getters and setters. Neither value is
 * checked, and both are null until set.
 */
package com.calvatro.social.model.remote.merchant;

import java.io.Serializable;

public class MerchantOrgOutDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long merchantId;

    private String merchantName;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}

package com.calvatro.social.model.remote.merchant;

import java.io.Serializable;

public class MerchantOrgOutDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String merchantName;

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}

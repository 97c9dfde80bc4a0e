// Stand-in for the platform's user client DTO: one merchant the signed-in user may manage.
package com.calvatro.user.client.model.dto;

import java.io.Serializable;

public class AuthMerchantDTO implements Serializable {

    private Long merchantId;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }
}

// Stand-in for the merchant service's API: response MerchantGetMerchantPageResponse (the service is not part of this project).
package ody.soa.merchant.response;

import java.io.Serializable;

public class MerchantGetMerchantPageResponse implements Serializable {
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

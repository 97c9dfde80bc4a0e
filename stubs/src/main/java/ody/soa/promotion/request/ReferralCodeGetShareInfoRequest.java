// Stand-in for the promotion service's API: request ReferralCodeGetShareInfoRequest (the service is not part of this project).
package ody.soa.promotion.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.promotion.response.ReferralCodeGetShareInfoResponse;

public class ReferralCodeGetShareInfoRequest implements SoaSdkRequest.Typed<Object, ReferralCodeGetShareInfoResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    private String referralCode;
    private Long userId;

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

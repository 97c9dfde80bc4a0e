// Stand-in for the promotion service's API: request CouponSendCouponsToAUserRequest (the service is not part of this project).
package ody.soa.promotion.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.util.DeepCopier;

public class CouponSendCouponsToAUserRequest implements SoaSdkRequest.Typed<Object, Object>, Serializable {
    private static final long serialVersionUID = 1L;

    public CouponSendCouponsToAUserRequest copyFrom(Object source) {
        DeepCopier.copyProperties(source, this);
        return this;
    }
}

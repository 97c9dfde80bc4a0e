// Stand-in for the user centre service's API: response UUserBlackServiceResponse (the service is not part of this project).
package ody.soa.ouser.response;

import java.io.Serializable;

public class UUserBlackServiceResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer limitActivity;
    private Integer limitCoupon;

    public Integer getLimitActivity() {
        return limitActivity;
    }

    public void setLimitActivity(Integer limitActivity) {
        this.limitActivity = limitActivity;
    }

    public Integer getLimitCoupon() {
        return limitCoupon;
    }

    public void setLimitCoupon(Integer limitCoupon) {
        this.limitCoupon = limitCoupon;
    }
}

// Stand-in for the promotion service's API: response PromotionConfViewResponse (the service is not part of this project).
package ody.soa.promotion.response;

import java.io.Serializable;

public class PromotionConfViewResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer flag;

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }
}

// Stand-in for the order service's API: response OrderQueryCountOrderResponse (the service is not part of this project).
package ody.soa.oms.response;

import java.io.Serializable;

public class OrderQueryCountOrderResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long countNum;
    private Long sumItemNum;

    public Long getCountNum() {
        return countNum;
    }

    public void setCountNum(Long countNum) {
        this.countNum = countNum;
    }

    public Long getSumItemNum() {
        return sumItemNum;
    }

    public void setSumItemNum(Long sumItemNum) {
        this.sumItemNum = sumItemNum;
    }
}

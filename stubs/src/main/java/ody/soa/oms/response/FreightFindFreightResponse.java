// Stand-in for the order service's API: response FreightFindFreightResponse (the service is not part of this project).
package ody.soa.oms.response;

import java.io.Serializable;
import java.math.BigDecimal;

public class FreightFindFreightResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private BigDecimal distributionFree;
    private Integer postageFree;
    private Long storeId;

    public BigDecimal getDistributionFree() {
        return distributionFree;
    }

    public void setDistributionFree(BigDecimal distributionFree) {
        this.distributionFree = distributionFree;
    }

    public Integer getPostageFree() {
        return postageFree;
    }

    public void setPostageFree(Integer postageFree) {
        this.postageFree = postageFree;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}

// Stand-in for the promotion service's API: response BatchQueryPatchGrouponByMpIdsResponse (the service is not part of this project).
package ody.soa.promotion.response;

import java.io.Serializable;
import java.math.BigDecimal;

public class BatchQueryPatchGrouponByMpIdsResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long mpId;
    private BigDecimal grouponPrice;
    private Integer groupMembers;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public BigDecimal getGrouponPrice() {
        return grouponPrice;
    }

    public void setGrouponPrice(BigDecimal grouponPrice) {
        this.grouponPrice = grouponPrice;
    }

    public Integer getGroupMembers() {
        return groupMembers;
    }

    public void setGroupMembers(Integer groupMembers) {
        this.groupMembers = groupMembers;
    }
}

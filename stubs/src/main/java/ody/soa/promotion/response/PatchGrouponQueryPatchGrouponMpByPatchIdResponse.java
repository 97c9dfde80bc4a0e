// Stand-in for the promotion service's API: response PatchGrouponQueryPatchGrouponMpByPatchIdResponse (the service is not part of this project).
package ody.soa.promotion.response;

import java.io.Serializable;
import java.math.BigDecimal;

public class PatchGrouponQueryPatchGrouponMpByPatchIdResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private BigDecimal grouponPrice;

    public BigDecimal getGrouponPrice() {
        return grouponPrice;
    }

    public void setGrouponPrice(BigDecimal grouponPrice) {
        this.grouponPrice = grouponPrice;
    }
}

// Stand-in for the CRM service's API: response RuleMatchPointRuleResponse (the service is not part of this project).
package ody.soa.crm.response;

import java.io.Serializable;
import java.math.BigDecimal;

public class RuleMatchPointRuleResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private BigDecimal point;

    public BigDecimal getPoint() {
        return point;
    }

    public void setPoint(BigDecimal point) {
        this.point = point;
    }
}

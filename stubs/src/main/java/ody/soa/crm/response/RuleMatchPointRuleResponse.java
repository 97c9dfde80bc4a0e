// Stand-in for the CRM service's API: response RuleMatchPointRuleResponse (the service is not part of this project).
package ody.soa.crm.response;

import java.io.Serializable;

public class RuleMatchPointRuleResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long point;

    public Long getPoint() {
        return point;
    }

    public void setPoint(Long point) {
        this.point = point;
    }
}

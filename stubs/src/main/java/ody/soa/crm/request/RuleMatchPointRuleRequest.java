// Stand-in for the CRM service's API: request RuleMatchPointRuleRequest (the service is not part of this project).
package ody.soa.crm.request;

import java.io.Serializable;

import com.alibaba.fastjson.JSONObject;
import ody.soa.SoaSdkRequest;
import ody.soa.crm.response.RuleMatchPointRuleResponse;

public class RuleMatchPointRuleRequest implements SoaSdkRequest.Typed<Object, RuleMatchPointRuleResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    private Integer entityType;
    private JSONObject param;
    private Integer subType;
    private Integer type;

    public Integer getEntityType() {
        return entityType;
    }

    public void setEntityType(Integer entityType) {
        this.entityType = entityType;
    }

    public JSONObject getParam() {
        return param;
    }

    public void setParam(JSONObject param) {
        this.param = param;
    }

    public Integer getSubType() {
        return subType;
    }

    public void setSubType(Integer subType) {
        this.subType = subType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}

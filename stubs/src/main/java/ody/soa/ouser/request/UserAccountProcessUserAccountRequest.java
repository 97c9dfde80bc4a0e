// Stand-in for the user centre service's API: request UserAccountProcessUserAccountRequest (the service is not part of this project).
package ody.soa.ouser.request;

import java.io.Serializable;
import java.math.BigDecimal;

import com.alibaba.fastjson.JSONObject;
import ody.soa.SoaSdkRequest;

public class UserAccountProcessUserAccountRequest implements SoaSdkRequest.Typed<Object, Object>, Serializable {
    private static final long serialVersionUID = 1L;

    private BigDecimal amount;
    private Long entityId;
    private JSONObject processDetail;
    private Integer processType;
    private String uniqueIdentification;
    private Long relId;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public JSONObject getProcessDetail() {
        return processDetail;
    }

    public void setProcessDetail(JSONObject processDetail) {
        this.processDetail = processDetail;
    }

    public Integer getProcessType() {
        return processType;
    }

    public void setProcessType(Integer processType) {
        this.processType = processType;
    }

    public String getUniqueIdentification() {
        return uniqueIdentification;
    }

    public void setUniqueIdentification(String uniqueIdentification) {
        this.uniqueIdentification = uniqueIdentification;
    }

    public Long getRelId() {
        return relId;
    }

    public void setRelId(Long relId) {
        this.relId = relId;
    }
}

// Stand-in for the CRM service's API: response MemberLabelDetailResponse (the service is not part of this project).
package ody.soa.crm.response;

import java.io.Serializable;
import java.util.Date;

public class MemberLabelDetailResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String description;
    private Date effectDeadline;
    private Long id;
    private Integer labeType;
    private String labelName;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getEffectDeadline() {
        return effectDeadline;
    }

    public void setEffectDeadline(Date effectDeadline) {
        this.effectDeadline = effectDeadline;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getLabeType() {
        return labeType;
    }

    public void setLabeType(Integer labeType) {
        this.labeType = labeType;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}

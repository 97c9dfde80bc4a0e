// Stand-in for the CRM service's API: request MemberUserAddRequest (the service is not part of this project).
package ody.soa.crm.request;

import java.io.Serializable;

public class MemberUserAddRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer labeType;
    private Long memberLabelId;
    private Long userId;

    public Integer getLabeType() {
        return labeType;
    }

    public void setLabeType(Integer labeType) {
        this.labeType = labeType;
    }

    public Long getMemberLabelId() {
        return memberLabelId;
    }

    public void setMemberLabelId(Long memberLabelId) {
        this.memberLabelId = memberLabelId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

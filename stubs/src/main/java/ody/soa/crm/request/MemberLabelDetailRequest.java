// Stand-in for the CRM service's API: request MemberLabelDetailRequest (the service is not part of this project).
package ody.soa.crm.request;

import java.io.Serializable;

public class MemberLabelDetailRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long memberIndentyId;
    private String memberLabelId;
    private Integer platform;

    public Long getMemberIndentyId() {
        return memberIndentyId;
    }

    public void setMemberIndentyId(Long memberIndentyId) {
        this.memberIndentyId = memberIndentyId;
    }

    public String getMemberLabelId() {
        return memberLabelId;
    }

    public void setMemberLabelId(String memberLabelId) {
        this.memberLabelId = memberLabelId;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }
}

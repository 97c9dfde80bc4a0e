// Stand-in for the CRM service's API: response GetChannelUserDetailResponse (the service is not part of this project).
package ody.soa.crm.response;

import java.io.Serializable;

public class GetChannelUserDetailResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private MemberLevelInfo memberLevelInfo;
    private MemberTypeInfo memberTypeInfo;

    public MemberLevelInfo getMemberLevelInfo() {
        return memberLevelInfo;
    }

    public void setMemberLevelInfo(MemberLevelInfo memberLevelInfo) {
        this.memberLevelInfo = memberLevelInfo;
    }

    public MemberTypeInfo getMemberTypeInfo() {
        return memberTypeInfo;
    }

    public void setMemberTypeInfo(MemberTypeInfo memberTypeInfo) {
        this.memberTypeInfo = memberTypeInfo;
    }

    public static class MemberLevelInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long id;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }
    }

    public static class MemberTypeInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long id;
        private Integer type;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}

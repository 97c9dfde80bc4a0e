// Stand-in for the CRM service's API: response UserGetDetailResponse (the service is not part of this project).
package ody.soa.crm.response;

import java.io.Serializable;
import java.math.BigDecimal;

public class UserGetDetailResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private AccountInfo growthAccountInfo;
    private MemberLevelInfo memberLevelInfo;
    private MemberTypeInfo memberTypeInfo;
    private AccountInfo pointAccountInfo;

    public AccountInfo getGrowthAccountInfo() {
        return growthAccountInfo;
    }

    public void setGrowthAccountInfo(AccountInfo growthAccountInfo) {
        this.growthAccountInfo = growthAccountInfo;
    }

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

    public AccountInfo getPointAccountInfo() {
        return pointAccountInfo;
    }

    public void setPointAccountInfo(AccountInfo pointAccountInfo) {
        this.pointAccountInfo = pointAccountInfo;
    }

    public static class AccountInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private BigDecimal balanceAmount;
        private BigDecimal freezenAmount;

        public BigDecimal getBalanceAmount() {
            return balanceAmount;
        }

        public void setBalanceAmount(BigDecimal balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        public BigDecimal getFreezenAmount() {
            return freezenAmount;
        }

        public void setFreezenAmount(BigDecimal freezenAmount) {
            this.freezenAmount = freezenAmount;
        }
    }

    public static class MemberLevelInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long id;
        private String levelName;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }
    }

    public static class MemberTypeInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private Integer type;
        private String name;

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

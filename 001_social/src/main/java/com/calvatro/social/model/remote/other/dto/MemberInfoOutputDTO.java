/*
 * Holds a member's type and level, growth values, account amounts, an invite limit value, and
 * enterprise membership details with related photo references, so they can be passed between
 * services. Each method is a getter or setter on one field and no field has a default, so every
 * value is null until set, and nothing is checked or derived from another field.
 */
package com.calvatro.social.model.remote.other.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime derives one from the
 * class structure. Adding, removing or retyping a field changes that value, and data serialized
 * before the change then fails to deserialize.
 */
public class MemberInfoOutputDTO implements Serializable {
    private Integer memberType;//会员类型
    private String memberTypeName;//会员类型名称
    private String  memberLevelCode;//--会员等级Code
    private String memberLevelName;//--会员等级名称
    private BigDecimal growthBalence;//--成长值余额
    private BigDecimal growthReach;//--成长值已达到
    /**
     * amountBalance and amountFreeze are independent BigDecimal values; nothing here subtracts one
     * from the other or checks that either is non-negative.
     */
    private BigDecimal amountBalance;
    private BigDecimal amountFreeze;

    /**
     * An Integer rather than a boolean, so null, 0 and any other number are distinct states that
     * the consumer must interpret.
     */
    private Integer inviteUserLimit;//限制会员使用邀请码
    //企业会员相关
    private String realName;//--真实姓名
    private String employeeNo;//--员工编号
    private String identityCardNo;//--身份证号
    private String enterpriseSecret;//--企业秘钥
    private String enterpriseName;//--企业名称
    private Integer enterpriseSecretStatus;//--秘钥状态
    private Timestamp enterpriseUpdateTime;//--更新时间
    /**
     * These three fields are plain Strings stored as given; nothing here checks whether they hold
     * a path, a link or image data.
     */
    private String businessLicencePhoto;
    private String taxRegistrationPhoto;
    private String accountOpeningPhoto;


    public Integer getInviteUserLimit() {
        return inviteUserLimit;
    }

    public void setInviteUserLimit(Integer inviteUserLimit) {
        this.inviteUserLimit = inviteUserLimit;
    }

    public BigDecimal getAmountBalance() {
        return amountBalance;
    }

    public void setAmountBalance(BigDecimal amountBalance) {
        this.amountBalance = amountBalance;
    }

    public BigDecimal getAmountFreeze() {
        return amountFreeze;
    }

    public void setAmountFreeze(BigDecimal amountFreeze) {
        this.amountFreeze = amountFreeze;
    }



    public Integer getEnterpriseSecretStatus() {
        // Stored and returned as given, with no meaning attached here to any particular status
        // number.
        return enterpriseSecretStatus;
    }

    public void setEnterpriseSecretStatus(Integer enterpriseSecretStatus) {
        this.enterpriseSecretStatus = enterpriseSecretStatus;
    }

    public Timestamp getEnterpriseUpdateTime() {
        // java.sql.Timestamp is mutable, and these accessors pass the same instance in and out, so
        // changing the returned object changes this member's value.
        return enterpriseUpdateTime;
    }

    public void setEnterpriseUpdateTime(Timestamp enterpriseUpdateTime) {
        this.enterpriseUpdateTime = enterpriseUpdateTime;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    /**
     * The getter and setter names follow the field spelling growthBalence, so bean-based mapping
     * sees a property named growthBalence. Renaming the field or one accessor without the others
     * splits that property.
     */
    public BigDecimal getGrowthBalence() {
        return growthBalence;
    }

    public void setGrowthBalence(BigDecimal growthBalence) {
        this.growthBalence = growthBalence;
    }

    public BigDecimal getGrowthReach() {
        return growthReach;
    }

    public void setGrowthReach(BigDecimal growthReach) {
        this.growthReach = growthReach;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public String getIdentityCardNo() {
        return identityCardNo;
    }

    public void setIdentityCardNo(String identityCardNo) {
        this.identityCardNo = identityCardNo;
    }

    public String getEnterpriseSecret() {
        return enterpriseSecret;
    }

    public void setEnterpriseSecret(String enterpriseSecret) {
        this.enterpriseSecret = enterpriseSecret;
    }

    public String getBusinessLicencePhoto() {
        return businessLicencePhoto;
    }

    public void setBusinessLicencePhoto(String businessLicencePhoto) {
        this.businessLicencePhoto = businessLicencePhoto;
    }

    public String getTaxRegistrationPhoto() {
        return taxRegistrationPhoto;
    }

    public void setTaxRegistrationPhoto(String taxRegistrationPhoto) {
        this.taxRegistrationPhoto = taxRegistrationPhoto;
    }

    public String getAccountOpeningPhoto() {
        return accountOpeningPhoto;
    }

    public void setAccountOpeningPhoto(String accountOpeningPhoto) {
        this.accountOpeningPhoto = accountOpeningPhoto;
    }

    public Integer getMemberType() {
        return memberType;
    }

    public void setMemberType(Integer memberType) {
        this.memberType = memberType;
    }

    public String getMemberTypeName() {
        return memberTypeName;
    }

    public void setMemberTypeName(String memberTypeName) {
        this.memberTypeName = memberTypeName;
    }

    public String getMemberLevelCode() {
        return memberLevelCode;
    }

    public void setMemberLevelCode(String memberLevelCode) {
        this.memberLevelCode = memberLevelCode;
    }

    public String getMemberLevelName() {
        return memberLevelName;
    }

    public void setMemberLevelName(String memberLevelName) {
        this.memberLevelName = memberLevelName;
    }
}

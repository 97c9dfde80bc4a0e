/*
 * Carries user data between callers and the service layer by extending User with request-only
 * fields: captcha and SMS or email codes, password entries, role and shop id lists, paging
 * switches, front-end salt and version pairs, and search ranges over registration time and
 * birthday. Each field has a plain getter and setter pair with no checks or conversion, so null,
 * empty and duplicate values pass through unchanged. Four accessor pairs override User's, so those
 * properties are stored in fields declared here. Collections, maps and dates are stored by
 * reference, so a caller that later changes them also changes the DTO.
 */
package com.calvatro.social.model;

import com.calvatro.soa.annotation.ApiModel;
import com.calvatro.soa.annotation.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The desc strings on the class and on each field only document the model; no code here reads them
 * or validates against them.
 */
@ApiModel(desc = "UserDto")
public class UserDto extends User implements Serializable {

    /**
     * Kept fixed at 1 so serialized instances stay readable. Changing it makes Java
     * deserialization of older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    @ApiModelProperty(desc = "验证码类型")
    private String captchasType;
    @ApiModelProperty(desc = "角色集合")
    private List<Long> roleList;
    @ApiModelProperty(desc = "管理店铺id集合")
    private List<Long> shopIds;
    /**
     * The two password fields and confirmPassword are held as submitted. Nothing in this class
     * compares them, so any equality check must happen in the code that reads them.
     */
    @ApiModelProperty(desc = "密码1")
    private String password1;
    @ApiModelProperty(desc = "密码2")
    private String password2;
    @ApiModelProperty(desc = "确认密码")
    private String confirmPassword;
    /**
     * smsCode here and emailCode further down hold codes the caller supplies. This class does not
     * generate or verify them.
     */
    @ApiModelProperty(desc = "短信服务代码")
    private String smsCode;
    @ApiModelProperty(desc = "当前页")
    private Integer currentPage;
    @ApiModelProperty(desc = "每页显示条数")
    private Integer itemsPerPage;
    /**
     * pgFlg is a Boolean wrapper, so it has three states: true, false and null when the caller
     * never set it.
     */
    @ApiModelProperty(desc = "是否分页")
    private Boolean pgFlg;

    //平台id
    @ApiModelProperty(desc = "平台id")
    private Long userPlatformId;

    /**
     * The salts and algorithm versions come in matching old and new pairs. Code that reads one
     * member of a pair should read the matching salt or version with the same prefix.
     */
    @ApiModelProperty(desc = "原前端盐")
    private String oldFSalt;
    @ApiModelProperty(desc = "新前端盐")
    private String newFSalt;
    @ApiModelProperty(desc = "原前端算法版本")
    private Integer oldFVersion;
    @ApiModelProperty(desc = "新前端算法版本")
    private Integer newFVersion;
    @ApiModelProperty(desc = "发送方式")
    private String sendType;
    //商家名称
    @ApiModelProperty(desc = "商家名")
    private String merchantName;
    //id列表
    @ApiModelProperty(desc = "用户id列表")
    private List<Long> userIds;
    /**
     * email2 is described as the new email and sits beside any address User itself holds. The two
     * are separate fields and setting one never updates the other.
     */
    @ApiModelProperty(desc = "新邮箱")
    private String email2;
    @ApiModelProperty(desc = "邮箱验证码")
    private String emailCode;
    //部门id
    @ApiModelProperty(desc = "部门id")
    private Long orgId;
    //岗位id
    @ApiModelProperty(desc = "岗位id")
    private Long positionId;

    @ApiModelProperty(desc = "备注")
    private String remarks;
    @ApiModelProperty(desc = "工号")
    private String employeNum;
    @ApiModelProperty(desc = "是否使用")
    private String isUsed;
    @ApiModelProperty(desc = "用户等级")
    private String userLevl;
    @ApiModelProperty(desc = "用户等级")
    private String userLevlName;
    /**
     * The outer map is keyed by String, and each value is another String-to-Object map. The setter
     * keeps the caller's instance, so later edits to either level show through the getter.
     */
    @ApiModelProperty(desc = "联合帐户")
    private Map<String, Map<String, Object>> unionAccount;

    //黑名单
    @ApiModelProperty(desc = "黑名单")
    private Integer blackType;
    //注册开始时间
    @ApiModelProperty(desc = "注册开始时间")
    private Date createTimeStart;
    //注册结束时间
    @ApiModelProperty(desc = "注册结束时间")
    private Date createTimeEnd;
    //生日开始时间
    @ApiModelProperty(desc = "生日开始时间")
    private Date birthDayStart;
    /**
     * Each date bound can be null on its own, so a range may be open at either end. Date is
     * mutable and is stored by reference, so the caller must not reuse the instance after setting
     * it.
     */
    @ApiModelProperty(desc = "生日结束时间")
    //生日结束时间
    private Date birthDayEnd;
    @ApiModelProperty(desc = "卡面号")
    private String faceCardNo;
    @ApiModelProperty(desc = "卡内号")
    private String cardNo;
    @ApiModelProperty(desc = "邮编")
    private String zipCode;

    /**
     * isBack is a Boolean wrapper, so a request that omits it leaves it null rather than false.
     */
    @ApiModelProperty(desc = "是否是后台用户")
    private Boolean isBack;

    public String getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(String isUsed) {
        this.isUsed = isUsed;
    }

    public String getCaptchasType() {
        return captchasType;
    }

    public void setCaptchasType(String captchasType) {
        this.captchasType = captchasType;
    }

    /**
     * Declared here because the overriding accessors below read and write this field instead of
     * anything inherited from User.
     */
    @ApiModelProperty(desc = "用户地区代码")
    private String userRegionCode;

    /**
     * The getter and the setter at 130 both use this class's own userRegionCode, so the pair stays
     * consistent. Any value User would hold apart from these accessors is not returned here.
     */
    @Override
    public String getUserRegionCode() {
        return userRegionCode;
    }

    @Override
    public void setUserRegionCode(String userRegionCode) {
        this.userRegionCode = userRegionCode;
    }

    /**
     * The method returns the wrapper directly. Assigning the result to a primitive boolean throws
     * NullPointerException when isBack was never set.
     */
    public Boolean isBack() {
        return isBack;
    }

    public void setIsBack(Boolean isBack) {
        this.isBack = isBack;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getFaceCardNo() {
        return faceCardNo;
    }

    public void setFaceCardNo(String faceCardNo) {
        this.faceCardNo = faceCardNo;
    }

    public Date getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(Date createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public Date getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public Date getBirthDayStart() {
        return birthDayStart;
    }

    public void setBirthDayStart(Date birthDayStart) {
        this.birthDayStart = birthDayStart;
    }

    public Date getBirthDayEnd() {
        return birthDayEnd;
    }

    public void setBirthDayEnd(Date birthDayEnd) {
        this.birthDayEnd = birthDayEnd;
    }

    public Integer getBlackType() {
        return blackType;
    }

    public void setBlackType(Integer blackType) {
        this.blackType = blackType;
    }

    public String getUserLevl() {
        return userLevl;
    }

    public void setUserLevl(String userLevl) {
        this.userLevl = userLevl;
    }

    /**
     * As with userRegionCode, the overrides for remarks, employeNum and merchantName read and
     * write fields declared in this class.
     */
    @Override
    public String getRemarks() {
        return remarks;
    }

    @Override
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public String getEmployeNum() {
        return employeNum;
    }

    @Override
    public void setEmployeNum(String employeNum) {
        this.employeNum = employeNum;
    }

    public String getEmail2() {
        return email2;
    }

    public void setEmail2(String email2) {
        this.email2 = email2;
    }

    public String getEmailCode() {
        return emailCode;
    }

    public void setEmailCode(String emailCode) {
        this.emailCode = emailCode;
    }


    @Override
    public String getMerchantName() {
        return merchantName;
    }

    @Override
    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * The setter stores the list instance as given, so duplicates, nulls and later changes made by
     * the caller all stay visible.
     */
    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    public String getOldFSalt() {
        return oldFSalt;
    }

    public void setOldFSalt(String oldFSalt) {
        this.oldFSalt = oldFSalt;
    }

    public Integer getOldFVersion() {
        return oldFVersion;
    }

    public void setOldFVersion(Integer oldFVersion) {
        this.oldFVersion = oldFVersion;
    }

    public String getNewFSalt() {
        return newFSalt;
    }

    public void setNewFSalt(String newFSalt) {
        this.newFSalt = newFSalt;
    }

    public Integer getNewFVersion() {
        return newFVersion;
    }

    public void setNewFVersion(Integer newFVersion) {
        this.newFVersion = newFVersion;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public List<Long> getShopIds() {
        return shopIds;
    }

    public void setShopIds(List<Long> shopIds) {
        this.shopIds = shopIds;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getPassword1() {
        return password1;
    }

    public void setPassword1(String password1) {
        this.password1 = password1;
    }

    public String getPassword2() {
        return password2;
    }

    public void setPassword2(String password2) {
        this.password2 = password2;
    }


    public List<Long> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<Long> roleList) {
        this.roleList = roleList;
    }

    /**
     * roleId holds a single role, while roleList holds many. The two are set independently, and
     * neither one fills in the other.
     */
    @ApiModelProperty(desc = "角色Id")
    private Long roleId;

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    /**
     * Returns the wrapper unchanged, so a caller testing it in an if statement gets a
     * NullPointerException when pgFlg is null.
     */
    public Boolean isPgFlg() {
        return pgFlg;
    }

    public void setPgFlg(Boolean pgFlg) {
        this.pgFlg = pgFlg;
    }

    public Long getUserPlatformId() {
        return userPlatformId;

    }

    public void setUserPlatformId(Long userPlatformId) {
        this.userPlatformId = userPlatformId;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;

    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getPositionId() {
        return positionId;
    }

    public void setPositionId(Long positionId) {
        this.positionId = positionId;
    }

    public String getUserLevlName() {
        return userLevlName;
    }

    public void setUserLevlName(String userLevlName) {
        this.userLevlName = userLevlName;
    }

    public Map<String, Map<String, Object>> getUnionAccount() {
        return unionAccount;
    }

    public void setUnionAccount(Map<String, Map<String, Object>> unionAccount) {
        this.unionAccount = unionAccount;
    }

}

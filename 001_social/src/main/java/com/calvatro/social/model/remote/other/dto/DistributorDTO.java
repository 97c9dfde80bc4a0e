/*
 * Holds one distributor record for Jackson to read and write through plain getters and setters,
 * with single-valued fields such as id, status and type sitting beside list fields such as ids,
 * statusList, typeList and userIds, and beside string time bounds. Most methods only store or
 * return one field; none checks one field against another or keeps related fields in step. A few
 * getters derive text instead of returning a field. getStatusStr, getTypeStr, getBonusStatusStr
 * and getCommissionStatusStr map integer codes through enum lookups on every call. getUserIdsStr
 * flattens userIds into a comma-separated string. The object therefore holds exactly what the
 * caller or the incoming JSON put into it.
 */
package com.calvatro.social.model.remote.other.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.calvatro.social.model.po.PagePO;
import com.calvatro.social.model.remote.enums.BaseStatusEnum;
import com.calvatro.social.model.remote.enums.DistributorTypeEnum;

import java.util.Date;
import java.util.List;

/**
 * Jackson skips JSON keys it cannot set instead of failing, so keys that have only a getter here,
 * such as the derived statusStr or userIdsStr, are ignored when this type's own output is read
 * back. Members inherited from PagePO are not referenced anywhere in this class, not even by
 * toString.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DistributorDTO extends PagePO {
    /**
     * 版本号
     */
    private static final long serialVersionUID = 1530811213875084805L;

    /**
     * 分销员id
     */
    private Long id;
    /**
     * Kept alongside the single id with nothing tying the two together, so a caller may fill
     * either, both or neither.
     */
    private List<Long> ids;
    /**
     * 分销员名称
     */
    private String name;
    /**
     * 分销员关联用户id
     */
    private Long userId;
    /**
     * 分销员关联用户名称
     */
    private String userName;
    /**
     * 部门id
     */
    private Long deptId;
    /**
     * Held beside deptId and deptName; the three are set independently and never checked against
     * each other.
     */
    private String deptCode;
    /**
     * 部门名称
     */
    private String deptName;

    /**
     * 佣金规则id
     */
    private Long commissionId;
    /**
     * 佣金规则名称
     */
    private String commissionName;
    /**
     * 路径
     */
    private String path;
    /**
     * 父id
     */
    private Long parentId;
    /**
     * List form of the parent reference, separate from parentId; setting one leaves the other
     * untouched.
     */
    private List<Long> parentIds;
    /**
     * 父分销员名称
     */
    private String parentName;
    /**
     * 当天增加二级分销个数
     */
    private Integer currentdateChildNum;
    /**
     * 二级分销员个数
     */
    private Integer childNum;
    /**
     * 招募人ID
     */
    private Long recruitId;
    /**
     * 招募人姓名
     */
    private String recruitName;
    /**
     * 状态
     */
    private Integer status;
    /**
     * 分销员入驻时间
     */
    @JsonFormat(pattern="yyyy-MM-dd", timezone="GMT+8")
    private Date joiningTime;
    /**
     * 归属代理商ID
     */
    private Long proxyId;
    /**
     * 归属代理商名称
     */
    private String proxyName;
    /**
     * 分销员店铺名称
     */
    private String storeName;
    /**
     * 代理层级
     */
    private Integer level;
    /**
     * 顶级代理商id
     */
    private Long topId;
    /**
     * 子代理关联id
     */
    private Long childId;
    /**
     * 分销员注册时间
     */
    private Date registrationTime;
    /**
     * 类型
     */
    private Integer type;
    /**
     * 消费状态
     */
    private Integer consumeStatus;
    /**
     * U8编码
     */
    private String u8Code;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 身份证号
     */
    private String idCard;
    /**
     * 收货地址省code
     */
    private Integer receiveProvince;
    /**
     * 收货地址省名称
     */
    private String receiveProvinceName;
    /**
     * 收货地址市code
     */
    private Integer receiveCity;
    /**
     * 收货地址市名称
     */
    private String receiveCityName;
    /**
     * 收货地址区code
     */
    private Integer receiveDistrict;
    /**
     * 收货地址区名称
     */
    private String receiveDistrictName;
    /**
     * 收货地址
     */
    private String receiveAddress;
    /**
     * 店铺地址省code
     */
    private Integer storeProvince;
    /**
     * 店铺地址省名称
     */
    private String storeProvinceName;
    /**
     * 店铺地址市code
     */
    private Integer storeCity;
    /**
     * 店铺地址市名称
     */
    private String storeCityName;
    /**
     * 店铺地址区code
     */
    private Integer storeDistrict;
    /**
     * 店铺地址区名称
     */
    private String storeDistrictName;
    /**
     * 店铺地址
     */
    private String storeAddress;
    /**
     * 身份证正面照片地址
     */
    private String idCardPhotoFront;
    /**
     * 身份证反面照片地址
     */
    private String idCardPhotoBack;
    /**
     * 付款凭证
     */
    private String paymentPhoto;
    /**
     * 营业执照
     */
    private String businessLicense;
    /**
     * 二维码url
     */
    private String qrcodeUrl;
    /**
     * 有效标志
     */
    private Integer isAvailable;
    /**
     * 删除标志
     */
    private Integer isDeleted;
    /**
     * 版本号
     */
    private Integer versionNo;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 最后一次操作时间
     */
    private Date updateTime;
    /**
     * 下级分销商人数
     */
    private Integer subCount;
    /**
     * 分销商等级
     */
    private Integer subLevels;
    /**
     * 分销员最大级数
     */
    private Integer maxLevel;

    /**
     * Integer elements, unlike the Long elements of ids, parentIds and userIds, so ids from those
     * lists cannot be passed here without converting.
     */
    private List<Integer> areaIds;

    /**
     * Separate from name; the two are never compared or copied into each other here.
     */
    private String nameEqual;

    /**
     * Primitive, so it starts false and can never be null, unlike boxed flags such as isAvailable
     * and isDeleted, which start null.
     */
    private boolean isNotCommission=false;
    /**
     * Source for getUserIdsStr, which turns this list into a comma-separated string each time it
     * is called.
     */
    private List<Long> userIds;

    /**
     * Kept as a raw string rather than a Date, so no date pattern is applied or checked here; its
     * format is whatever the sender writes.
     */
    private String startTime;

    /**
     * Paired with startTime; nothing here checks that the end comes after the start or that both
     * are present.
     */
    private String endTime;
    /**
     * A second string pair, kept apart from startTime and endTime, again with no parsing and no
     * ordering check.
     */
    private String createStartTime;
    private String createEndTime;
    private Integer updateDept;
    private Integer registrationType;// 注册类型
    private String jobNumber; //工号

    /**
     * Each spokesman id is stored separately from its display name on the next line, so an id and
     * its name can disagree if only one is updated.
     */
    private Long teamSpokesman;//业代
    private String teamSpokesmanName;//业代名称
    private Long parentSpokesman;//上级业代
    private String parentSpokesmanName;//上级业代名称
    private String dsAzCode;//DSAZ编码

    private Integer userType;
    //业代等级
    private Long spokesManLevel;
    //业代等级名称
    private String spokesManLevelName;
    //提货的分销商id  赠送的分销商id
    private Long giveDistributorId;
    //提货的分销商 赠送的分销商 type
    private Integer giveDistributorType;

    /**
     * Holds several type codes while type holds one; getTypeStr reads only type and never looks at
     * this list.
     */
    private List<Integer> typeList;

    /**
     * commissionStatus and bonusStatus are decoded with the same BaseStatusEnum lookup as status,
     * through getCommissionStatusStr and getBonusStatusStr.
     */
    private Integer commissionStatus;//佣金绑定
    private Integer bonusStatus;//奖励绑定

    //昵称
    private String nickName;
    //微信
    private String weixin;
    //邮箱
    private String email;

    /**
     * List counterpart of status; getStatusStr reads only the single status field and ignores this
     * list.
     */
    private List<Integer> statusList;

    public String getDsAzCode() {
        return dsAzCode;
    }

    public void setDsAzCode(String dsAzCode) {
        this.dsAzCode = dsAzCode;
    }

    public Integer getRegistrationType() {
        return registrationType;
    }

    public void setRegistrationType(Integer registrationType) {
        this.registrationType = registrationType;
    }

    public List<Integer> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<Integer> statusList) {
        this.statusList = statusList;
    }

    /**
     * childNum can be read and written here but is left out of toString, so it never shows in
     * logged output.
     */
    public Integer getChildNum() {
        return childNum;
    }

    public void setChildNum(Integer childNum) {
        this.childNum = childNum;
    }

    /**
     * Declared explicitly because the id constructor below removes the implicit no-argument one,
     * and Jackson needs a no-argument constructor to create the object before it calls the
     * setters.
     */
    public DistributorDTO() {
    }

    /**
     * Sets only id; every other reference field starts null and isNotCommission starts false.
     */
    public DistributorDTO(Long id) {
        this.id = id;
    }
    public Integer getCommissionStatus() {
        return commissionStatus;
    }
    public void setCommissionStatus(Integer commissionStatus) {
        this.commissionStatus = commissionStatus;
    }
    public Integer getBonusStatus() {
        return bonusStatus;
    }
    /**
     * Not stored: recomputed from bonusStatus on each call through BaseStatusEnum.getDesc, so it
     * follows later setBonusStatus calls, and Jackson writes it out as a read-only bonusStatusStr
     * key.
     */
    public String getBonusStatusStr() {
        return BaseStatusEnum.getDesc(this.bonusStatus);
    }
    /**
     * Same lookup as getBonusStatusStr, applied to commissionStatus, and written out by Jackson as
     * a read-only commissionStatusStr key.
     */
    public String getCommissionStatusStr() {
        return BaseStatusEnum.getDesc(this.commissionStatus);
    }
    public void setBonusStatus(Integer bonusStatus) {
        this.bonusStatus = bonusStatus;
    }
    public List<Integer> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<Integer> typeList) {
        this.typeList = typeList;
    }

    public Long getGiveDistributorId() {
        return giveDistributorId;
    }

    public void setGiveDistributorId(Long giveDistributorId) {
        this.giveDistributorId = giveDistributorId;
    }

    public Integer getGiveDistributorType() {
        return giveDistributorType;
    }

    public void setGiveDistributorType(Integer giveDistributorType) {
        this.giveDistributorType = giveDistributorType;
    }

    public String getTeamSpokesmanName() {
        return teamSpokesmanName;
    }

    public void setTeamSpokesmanName(String teamSpokesmanName) {
        this.teamSpokesmanName = teamSpokesmanName;
    }

    public String getParentSpokesmanName() {
        return parentSpokesmanName;
    }

    public void setParentSpokesmanName(String parentSpokesmanName) {
        this.parentSpokesmanName = parentSpokesmanName;
    }

    public Long getParentSpokesman() {
        return parentSpokesman;
    }

    public void setParentSpokesman(Long parentSpokesman) {
        this.parentSpokesman = parentSpokesman;
    }

    public Long getTeamSpokesman() {
        return teamSpokesman;
    }

    public void setTeamSpokesman(Long teamSpokesman) {
        this.teamSpokesman = teamSpokesman;
    }

    /**
     * isNotCommission() and getIsNotCommission() read the same field, but Jackson derives two
     * property names from them, notCommission and isNotCommission, so serialized output carries
     * the flag under both keys.
     */
    public boolean isNotCommission() {
        return isNotCommission;
    }

    public Long getSpokesManLevel() {
        return spokesManLevel;
    }

    public void setSpokesManLevel(Long spokesManLevel) {
        this.spokesManLevel = spokesManLevel;
    }

    public String getSpokesManLevelName() {
        return spokesManLevelName;
    }

    public void setSpokesManLevelName(String spokesManLevelName) {
        this.spokesManLevelName = spokesManLevelName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public List<Long> getParentIds() {
        return parentIds;
    }

    public void setParentIds(List<Long> parentIds) {
        this.parentIds = parentIds;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public Integer getUpdateDept() {
        return updateDept;
    }

    public void setUpdateDept(Integer updateDept) {
        this.updateDept = updateDept;
    }

    public String getCreateStartTime() {
        return createStartTime;
    }

    public void setCreateStartTime(String createStartTime) {
        this.createStartTime = createStartTime;
    }

    public String getCreateEndTime() {
        return createEndTime;
    }

    public void setCreateEndTime(String createEndTime) {
        this.createEndTime = createEndTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    /**
     * Returns null rather than an empty string when userIds is null or has no elements, so callers
     * must handle null.
     */
    public String getUserIdsStr(){
        if(userIds==null||userIds.size()==0){
            return null;
        }
        // 去掉 List.toString() 两端的方括号，得到逗号分隔的id串
        String str = userIds.toString();
        // Relies on the list's standard toString, which joins elements with a comma and a space: a
        // list holding 3, 7 and 12 prints as "[3, 7, 12]" and comes back as "3, 7, 12". A null
        // element appears as the word null.
        return str.substring(1, str.length()-1);
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    /**
     * setNotCommission and setIsNotCommission both write the same field, matching the two property
     * names of the getters, so incoming JSON may set the flag with either key.
     */
    public void setNotCommission(boolean isNotCommission) {
        this.isNotCommission = isNotCommission;
    }

    public boolean getIsNotCommission() {
        return isNotCommission;
    }

    public void setIsNotCommission(boolean isNotCommission) {
        this.isNotCommission = isNotCommission;
    }

    /**
     * Static, so Jackson does not treat it as a bean property; it only returns the
     * serialVersionUID constant.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getNameEqual() {
        return nameEqual;
    }

    public void setNameEqual(String nameEqual) {
        this.nameEqual = nameEqual;
    }

    public List<Integer> getAreaIds() {
        return areaIds;
    }

    public void setAreaIds(List<Integer> areaIds) {
        this.areaIds = areaIds;
    }

    public Integer getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(Integer maxLevel) {
        this.maxLevel = maxLevel;
    }

    public Integer getSubCount() {
        return subCount;
    }

    public void setSubCount(Integer subCount) {
        this.subCount = subCount;
    }

    public Integer getSubLevels() {
        return subLevels;
    }

    public void setSubLevels(Integer subLevels) {
        this.subLevels = subLevels;
    }

    public Long getChildId() {
        return childId;
    }

    public void setChildId(Long childId) {
        this.childId = childId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public Long getRecruitId() {
        return recruitId;
    }

    public void setRecruitId(Long recruitId) {
        this.recruitId = recruitId;
    }
    public String getRecruitName() {
        return recruitName;
    }

    /**
     * The field's JsonFormat makes Jackson write this as yyyy-MM-dd in GMT+8, so the time of day
     * is dropped and an instant at 20:00 UTC lands on the next calendar day. registrationTime,
     * createTime and updateTime carry no such annotation and use the mapper's default date form.
     */
    public Date getJoiningTime() {
        return joiningTime;
    }

    public void setJoiningTime(Date joiningTime) {
        this.joiningTime = joiningTime;
    }

    public Long getProxyId() {
        return proxyId;
    }

    public void setProxyId(Long proxyId) {
        this.proxyId = proxyId;
    }

    public String getProxyName() {
        return proxyName;
    }

    public void setProxyName(String proxyName) {
        this.proxyName = proxyName;
    }

    public void setRecruitName(String recruitName) {
        this.recruitName = recruitName;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Long getTopId() {
        return topId;
    }

    public void setTopId(Long topId) {
        this.topId = topId;
    }

    public String getCommissionName() {
        return commissionName;
    }

    public void setCommissionName(String commissionName) {
        this.commissionName = commissionName;
    }

    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public Long getCommissionId() {
        return commissionId;
    }

    public void setCommissionId(Long commissionId) {
        this.commissionId = commissionId;
    }

    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public List<Long> getIds() {
        return ids;
    }
    /**
     * Stores and returns the caller's list itself, not a copy, as every list setter here does, so
     * later changes to that list show through the getter.
     */
    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public Long getUserId() {
        return userId;
    }
    public void setUserId(Long userId) {
        this.userId = userId;
    }
    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public String getStoreName() {
        return storeName;
    }
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
    public Date getRegistrationTime() {
        return registrationTime;
    }
    public void setRegistrationTime(Date registrationTime) {
        this.registrationTime = registrationTime;
    }
    public Integer getType() {
        return type;
    }
    /**
     * 分销员类型名称
     */
    public String getTypeStr() {
        // Computed on each call from type through DistributorTypeEnum.getDesc; nothing caches the
        // result, so it tracks the current type, and Jackson writes it out as a read-only typeStr
        // key.
        return DistributorTypeEnum.getDesc(this.type);
    }
    public void setType(Integer type) {
        this.type = type;
    }


    public Integer getCurrentdateChildNum() {
        return currentdateChildNum;
    }

    public void setCurrentdateChildNum(Integer currentdateChildNum) {
        this.currentdateChildNum = currentdateChildNum;
    }

    public Integer getConsumeStatus() {
        return consumeStatus;
    }
    public void setConsumeStatus(Integer consumeStatus) {
        this.consumeStatus = consumeStatus;
    }
    public String getU8Code() {
        return u8Code;
    }
    public void setU8Code(String u8Code) {
        this.u8Code = u8Code;
    }
    public String getMobile() {
        return mobile;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public String getIdCard() {
        return idCard;
    }
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
    public Integer getReceiveProvince() {
        return receiveProvince;
    }
    public void setReceiveProvince(Integer receiveProvince) {
        this.receiveProvince = receiveProvince;
    }
    public String getReceiveProvinceName() {
        return receiveProvinceName;
    }
    public void setReceiveProvinceName(String receiveProvinceName) {
        this.receiveProvinceName = receiveProvinceName;
    }
    public Integer getReceiveCity() {
        return receiveCity;
    }
    public void setReceiveCity(Integer receiveCity) {
        this.receiveCity = receiveCity;
    }
    public String getReceiveCityName() {
        return receiveCityName;
    }
    public void setReceiveCityName(String receiveCityName) {
        this.receiveCityName = receiveCityName;
    }
    public Integer getReceiveDistrict() {
        return receiveDistrict;
    }
    public void setReceiveDistrict(Integer receiveDistrict) {
        this.receiveDistrict = receiveDistrict;
    }
    public String getReceiveDistrictName() {
        return receiveDistrictName;
    }
    public void setReceiveDistrictName(String receiveDistrictName) {
        this.receiveDistrictName = receiveDistrictName;
    }
    public String getReceiveAddress() {
        return receiveAddress;
    }
    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }
    public Integer getStoreProvince() {
        return storeProvince;
    }
    public void setStoreProvince(Integer storeProvince) {
        this.storeProvince = storeProvince;
    }
    public String getStoreProvinceName() {
        return storeProvinceName;
    }
    public void setStoreProvinceName(String storeProvinceName) {
        this.storeProvinceName = storeProvinceName;
    }
    public Integer getStoreCity() {
        return storeCity;
    }
    public void setStoreCity(Integer storeCity) {
        this.storeCity = storeCity;
    }
    public String getStoreCityName() {
        return storeCityName;
    }
    public void setStoreCityName(String storeCityName) {
        this.storeCityName = storeCityName;
    }
    public Integer getStoreDistrict() {
        return storeDistrict;
    }
    public void setStoreDistrict(Integer storeDistrict) {
        this.storeDistrict = storeDistrict;
    }
    public String getStoreDistrictName() {
        return storeDistrictName;
    }
    public void setStoreDistrictName(String storeDistrictName) {
        this.storeDistrictName = storeDistrictName;
    }
    public String getStoreAddress() {
        return storeAddress;
    }
    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }
    public String getIdCardPhotoFront() {
        return idCardPhotoFront;
    }
    public void setIdCardPhotoFront(String idCardPhotoFront) {
        this.idCardPhotoFront = idCardPhotoFront;
    }
    public String getIdCardPhotoBack() {
        return idCardPhotoBack;
    }
    public void setIdCardPhotoBack(String idCardPhotoBack) {
        this.idCardPhotoBack = idCardPhotoBack;
    }
    public String getPaymentPhoto() {
        return paymentPhoto;
    }
    public void setPaymentPhoto(String paymentPhoto) {
        this.paymentPhoto = paymentPhoto;
    }
    public String getBusinessLicense() {
        return businessLicense;
    }
    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }
    public String getQrcodeUrl() {
        return qrcodeUrl;
    }
    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }
    public Integer getStatus() {
        return status;
    }
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * 分销商状态名称
     */
    public String getStatusStr() {
        // Reads status only, never statusList; like the other derived text getters, it appears in
        // JSON output as a read-only statusStr key.
        return BaseStatusEnum.getDesc(this.status);
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }
    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }
    public Integer getIsDeleted() {
        return isDeleted;
    }
    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }
    public Integer getVersionNo() {
        return versionNo;
    }
    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }
    public Date getCreateTime() {
        return createTime;
    }
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
    public Date getUpdateTime() {
        return updateTime;
    }
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Prints a fixed set of fields, mostly in declaration order up to registrationType. childNum,
     * jobNumber, userType, the spokesman fields, typeList, commissionStatus, bonusStatus, nickName
     * and statusList are not printed, so any new field appears here only if it is added by hand.
     */
    @Override
    public String toString() {
        // Plain string concatenation: null fields print as null, Date fields use Date.toString
        // instead of the yyyy-MM-dd JsonFormat pattern, and lists print in their bracketed
        // toString form.
        return "DistributorDTO [id=" + id + ", ids=" + ids + ", name=" + name + ", userId=" + userId + ", userName="
                + userName + ", deptId=" + deptId + ", deptCode=" + deptCode + ", deptName=" + deptName
                + ", commissionId=" + commissionId + ", commissionName=" + commissionName + ", path=" + path
                + ", parentId=" + parentId + ", parentIds=" + parentIds + ", parentName=" + parentName
                + ", currentdateChildNum=" + currentdateChildNum + ", recruitId=" + recruitId + ", recruitName="
                + recruitName + ", status=" + status + ", joiningTime=" + joiningTime + ", proxyId=" + proxyId
                + ", proxyName=" + proxyName + ", storeName=" + storeName + ", level=" + level + ", topId=" + topId
                + ", childId=" + childId + ", registrationTime=" + registrationTime + ", type=" + type
                + ", consumeStatus=" + consumeStatus + ", u8Code=" + u8Code + ", mobile=" + mobile + ", idCard="
                + idCard + ", receiveProvince=" + receiveProvince + ", receiveProvinceName=" + receiveProvinceName
                + ", receiveCity=" + receiveCity + ", receiveCityName=" + receiveCityName + ", receiveDistrict="
                + receiveDistrict + ", receiveDistrictName=" + receiveDistrictName + ", receiveAddress="
                + receiveAddress + ", storeProvince=" + storeProvince + ", storeProvinceName=" + storeProvinceName
                + ", storeCity=" + storeCity + ", storeCityName=" + storeCityName + ", storeDistrict=" + storeDistrict
                + ", storeDistrictName=" + storeDistrictName + ", storeAddress=" + storeAddress + ", idCardPhotoFront="
                + idCardPhotoFront + ", idCardPhotoBack=" + idCardPhotoBack + ", paymentPhoto=" + paymentPhoto
                + ", businessLicense=" + businessLicense + ", qrcodeUrl=" + qrcodeUrl + ", isAvailable=" + isAvailable
                + ", isDeleted=" + isDeleted + ", versionNo=" + versionNo + ", createTime=" + createTime
                + ", updateTime=" + updateTime + ", subCount=" + subCount + ", subLevels=" + subLevels + ", maxLevel="
                + maxLevel + ", areaIds=" + areaIds + ", nameEqual=" + nameEqual + ", isNotCommission="
                + isNotCommission + ", userIds=" + userIds + ", startTime=" + startTime + ", endTime=" + endTime
                + ", createStartTime=" + createStartTime + ", createEndTime=" + createEndTime + ", updateDept="
                + updateDept + ", registrationType=" + registrationType + "]";
    }
}

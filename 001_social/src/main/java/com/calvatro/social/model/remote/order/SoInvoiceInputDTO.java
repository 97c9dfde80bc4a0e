/*
 * Holds one order invoice's data as a mutable, serializable bean: amount, codes and status, buyer
 * title and tax details, the recipient's postal and contact details, audit outcome, document paths
 * and links, and a list of invoice items. Each instance field starts as null and is reached only
 * through a getter and setter pair that reads or assigns it directly, with no validation,
 * defaulting, copying or cross-field checks. Callers therefore decide which fields are filled and
 * must keep related fields consistent themselves. toString prints every field in declaration order
 * for logging and debugging.
 */
package com.calvatro.social.model.remote.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Because the class implements Serializable, an instance serializes only if each non-null field
 * value is serializable too. The item list is the one field whose element type is not a JDK class,
 * so both the List implementation and each SoInvoiceItemDTO in it must support serialization.
 */
public class SoInvoiceInputDTO implements Serializable {

    /**
     * Fixed so that data serialized by one build still deserializes in another after compatible
     * field changes. Changing this number makes previously serialized instances fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -1931287169641455276L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 订单号
     */
    private String orderCode;

    /**
     * 发票金额
     */
    private BigDecimal invoiceValue;

    /**
     * 发票编码
     */
    private String invoiceCode;


    /**
     * Status code with no value set declared in this class. As a boxed Integer it is null until
     * set, so comparing it with an int literal unboxes it and throws NullPointerException while
     * unset.
     */
    private Integer invoiceStatus;

    /**
     * 购买人id
     */
    private Long userId;


    /**
     * Integer code for the invoice type; no allowed values are enforced here, so any Integer or
     * null is stored as given.
     */
    private Integer invoiceType;


    /**
     * Title type code, kept apart from invoiceTitleContent; nothing here checks that the two
     * agree.
     */
    private Integer invoiceTitleType;

    /**
     * 发票标头内容(投屏)
     */
    private String invoiceTitleContent;

    /**
     * 是否需要发票详细信息
     */
    private Integer isNeedDetails;

    /**
     * 发票内容id
     */
    private Integer invoiceContentId;

    /**
     * 发票内容
     */
    private String invoiceContent;

    /**
     * 是否 默认发票信息
     */
    private Integer isDefauiltInvoiceInformation;

    /**
     * 单位名称 (企业所持有的证书上的单位全称 必须唯一)
     */
    private String unitName;

    /**
     * 纳税人识别码 税务登记证上的税号/纳税人识别号
     */
    private String taxpayerIdentificationCode;

    /**
     * 注册地址(用于增票)
     */
    private String registerAddress;

    /**
     * 注册电话
     */
    private String registerPhone;

    /**
     * 开户银行(用于增票)
     */
    private String bankDeposit;

    /**
     * 银行账号
     */
    private String bankAccount;

    /**
     * 发票排序字段
     */
    private Integer invoiceSort;



    /**
     * 渠道编码
     */
    private String channelCode;


    /**
     * 收件详细地址
     */
    private String goodReceiverAddress;

    /**
     * 收件邮政编码
     */
    private String goodReceiverPostcode;

    /**
     * 收件人姓名
     */
    private String goodReceiverName;

    /**
     * 手机号
     */
    private String goodReceiverMobile;

    /**
     * 固定电话
     */
    private String goodReceiverPhone;

    /**
     * 邮箱
     */
    private String goodReceiverMail;

    /**
     * 国家ID
     */
    private Long goodReceiverCountryId;

    /**
     * 国家
     */
    private String goodReceiverCountry;

    /**
     * 省份ID
     */
    private Long goodReceiverProvinceId;

    /**
     * 省份
     */
    private String goodReceiverProvince;

    /**
     * 城市ID
     */
    private Long goodReceiverCityId;

    /**
     * 城市
     */
    private String goodReceiverCity;

    /**
     * 区域ID
     */
    private Long goodReceiverAreaId;

    /**
     * 区域
     */
    private String goodReceiverArea;

    /**
     * 审核失败原因
     */
    private String auditFailureReason;

    /**
     * 审核状态 1:通过,2:拒绝,0:未审核
     */
    private Integer auditStatus;

    /**
     * 审核人id
     */
    private Long auditUserid;

    /**
     * 审核人姓名
     */
    private String auditUsername;

    /**
     * 营业执照|注册证存放地址(用于增票)
     */
    private String registrationCertificatePath;

    /**
     * 一般纳税人证明存放地址(用于增票)
     */
    private String generalTaxpayerCertificatePath;

    /**
     * 开票授权代理点存放地址(用于增票)
     */
    private String increaseTicketAuthorizePath;

    /**
     *
     * 银行开户许可证存放地址(用于增票)
     */
    private String bankAcctOpenLicensePath;
    /**
     * 发票pdf online url 第三方有时提供
     */
    private String pdfUrl;


    /**
     * 创建时间
     */
    private Date createTime;


    // 发票模式：0：自动；1：手动
    private Integer invoiceMode;


    //发票项详情
    private List<SoInvoiceItemDTO> soInvoiceItemDTOList;

    // 是否新发票信息，0表示原标准发票，1表示新企业发票
    private Integer isNewInvoice;

    // erp发票识别码
    private String extraCode;

    // 发票号码
    private String invoiceNum;

    // 发票日期
    private Date invoiceDate;

    // 是否已开票：1/0 是 / 否
    private Integer isInvoice;

    // 已同步到渠道商：1/0 是 / 否
    private Integer sychFlag;

    /**
     * Stored and returned exactly as given. Nothing in this class derives it from pdfUrl or the
     * reverse, so each link must be set on its own.
     */
    private String pdfImgUrl;


    public Date getCreateTime() {
        // Returns the stored Date instance itself, not a copy, so a caller that calls setTime on
        // the result also changes this DTO's createTime.
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        // Keeps the caller's Date reference, so later changes the caller makes to that Date object
        // show up here as well.
        this.createTime = createTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getInvoiceValue() {
        // Unlike the Date fields, the returned value cannot be changed in place because BigDecimal
        // is immutable. Its scale is kept as set, so 10.0 and 10.00 are unequal under equals but
        // equal under compareTo.
        return invoiceValue;
    }

    public void setInvoiceValue(BigDecimal invoiceValue) {
        // No rounding, scale adjustment or sign check is applied; null, zero or a negative amount
        // is stored unchanged.
        this.invoiceValue = invoiceValue;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public Integer getInvoiceStatus() {
        // May return null. Test it with Integer.valueOf(n).equals(getInvoiceStatus()), which
        // yields false instead of throwing when unset.
        return invoiceStatus;
    }

    public void setInvoiceStatus(Integer invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Integer invoiceType) {
        this.invoiceType = invoiceType;
    }

    public Integer getInvoiceTitleType() {
        return invoiceTitleType;
    }

    public void setInvoiceTitleType(Integer invoiceTitleType) {
        this.invoiceTitleType = invoiceTitleType;
    }

    public String getInvoiceTitleContent() {
        return invoiceTitleContent;
    }

    public void setInvoiceTitleContent(String invoiceTitleContent) {
        this.invoiceTitleContent = invoiceTitleContent;
    }

    public Integer getIsNeedDetails() {
        // The flag is an Integer, not a boolean, so values other than 0 and 1 are accepted as well
        // as null. Integer.valueOf(1).equals(getIsNeedDetails()) is false both for 0 and for an
        // unset value.
        return isNeedDetails;
    }

    public void setIsNeedDetails(Integer isNeedDetails) {
        this.isNeedDetails = isNeedDetails;
    }

    public Integer getInvoiceContentId() {
        return invoiceContentId;
    }

    public void setInvoiceContentId(Integer invoiceContentId) {
        this.invoiceContentId = invoiceContentId;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public Integer getIsDefauiltInvoiceInformation() {
        // JavaBeans-style binding derives the property name isDefauiltInvoiceInformation from this
        // accessor exactly as spelt. Renaming the getter or setter therefore changes the name that
        // bound input or output must use.
        return isDefauiltInvoiceInformation;
    }

    public void setIsDefauiltInvoiceInformation(Integer isDefauiltInvoiceInformation) {
        this.isDefauiltInvoiceInformation = isDefauiltInvoiceInformation;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getTaxpayerIdentificationCode() {
        // Returned exactly as set; no format or length check is made, and leading or trailing
        // spaces are kept.
        return taxpayerIdentificationCode;
    }

    public void setTaxpayerIdentificationCode(String taxpayerIdentificationCode) {
        this.taxpayerIdentificationCode = taxpayerIdentificationCode;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public void setRegisterPhone(String registerPhone) {
        this.registerPhone = registerPhone;
    }

    public String getBankDeposit() {
        return bankDeposit;
    }

    public void setBankDeposit(String bankDeposit) {
        this.bankDeposit = bankDeposit;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public Integer getInvoiceSort() {
        // Only stored here; this class never sorts anything by it, so any ordering must be applied
        // by the code that reads it.
        return invoiceSort;
    }

    public void setInvoiceSort(Integer invoiceSort) {
        this.invoiceSort = invoiceSort;
    }

    public String getGoodReceiverAddress() {
        // The free-text address is kept separately from the country, province, city and area
        // fields below. Nothing combines them, so a full address must be assembled by the caller.
        return goodReceiverAddress;
    }

    public void setGoodReceiverAddress(String goodReceiverAddress) {
        this.goodReceiverAddress = goodReceiverAddress;
    }

    public String getGoodReceiverPostcode() {
        return goodReceiverPostcode;
    }

    public void setGoodReceiverPostcode(String goodReceiverPostcode) {
        this.goodReceiverPostcode = goodReceiverPostcode;
    }

    public String getGoodReceiverName() {
        return goodReceiverName;
    }

    public void setGoodReceiverName(String goodReceiverName) {
        this.goodReceiverName = goodReceiverName;
    }

    public String getGoodReceiverMobile() {
        return goodReceiverMobile;
    }

    public void setGoodReceiverMobile(String goodReceiverMobile) {
        this.goodReceiverMobile = goodReceiverMobile;
    }

    public String getGoodReceiverPhone() {
        return goodReceiverPhone;
    }

    public void setGoodReceiverPhone(String goodReceiverPhone) {
        this.goodReceiverPhone = goodReceiverPhone;
    }

    public Long getGoodReceiverCountryId() {
        // Each region level stores an id and a display name as two fields. Setting one never
        // updates the other, so a pair such as this id and goodReceiverCountry can disagree unless
        // both are set together.
        return goodReceiverCountryId;
    }

    public void setGoodReceiverCountryId(Long goodReceiverCountryId) {
        this.goodReceiverCountryId = goodReceiverCountryId;
    }

    public String getGoodReceiverCountry() {
        return goodReceiverCountry;
    }

    public void setGoodReceiverCountry(String goodReceiverCountry) {
        this.goodReceiverCountry = goodReceiverCountry;
    }

    public Long getGoodReceiverProvinceId() {
        return goodReceiverProvinceId;
    }

    public void setGoodReceiverProvinceId(Long goodReceiverProvinceId) {
        this.goodReceiverProvinceId = goodReceiverProvinceId;
    }

    public String getGoodReceiverProvince() {
        return goodReceiverProvince;
    }

    public void setGoodReceiverProvince(String goodReceiverProvince) {
        this.goodReceiverProvince = goodReceiverProvince;
    }

    public Long getGoodReceiverCityId() {
        return goodReceiverCityId;
    }

    public void setGoodReceiverCityId(Long goodReceiverCityId) {
        this.goodReceiverCityId = goodReceiverCityId;
    }

    public String getGoodReceiverCity() {
        return goodReceiverCity;
    }

    public void setGoodReceiverCity(String goodReceiverCity) {
        this.goodReceiverCity = goodReceiverCity;
    }

    public Long getGoodReceiverAreaId() {
        return goodReceiverAreaId;
    }

    public void setGoodReceiverAreaId(Long goodReceiverAreaId) {
        this.goodReceiverAreaId = goodReceiverAreaId;
    }

    public String getGoodReceiverArea() {
        return goodReceiverArea;
    }

    public void setGoodReceiverArea(String goodReceiverArea) {
        this.goodReceiverArea = goodReceiverArea;
    }

    public String getAuditFailureReason() {
        return auditFailureReason;
    }

    public void setAuditFailureReason(String auditFailureReason) {
        this.auditFailureReason = auditFailureReason;
    }

    public Integer getAuditStatus() {
        // The existing field comment lists 1, 2 and 0 as meanings, but any Integer or null is
        // accepted here. An unset value reads as null, not 0.
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Long getAuditUserid() {
        // The property name derived from this accessor is auditUserid with a lowercase id,
        // matching the field rather than userId, and bound data must use that exact name.
        return auditUserid;
    }

    public void setAuditUserid(Long auditUserid) {
        this.auditUserid = auditUserid;
    }

    public String getAuditUsername() {
        return auditUsername;
    }

    public void setAuditUsername(String auditUsername) {
        this.auditUsername = auditUsername;
    }

    public String getRegistrationCertificatePath() {
        // Holds a path string only; nothing here checks that a file exists at it or reads its
        // contents.
        return registrationCertificatePath;
    }

    public void setRegistrationCertificatePath(String registrationCertificatePath) {
        this.registrationCertificatePath = registrationCertificatePath;
    }

    public String getGeneralTaxpayerCertificatePath() {
        return generalTaxpayerCertificatePath;
    }

    public void setGeneralTaxpayerCertificatePath(String generalTaxpayerCertificatePath) {
        this.generalTaxpayerCertificatePath = generalTaxpayerCertificatePath;
    }

    public String getIncreaseTicketAuthorizePath() {
        return increaseTicketAuthorizePath;
    }

    public void setIncreaseTicketAuthorizePath(String increaseTicketAuthorizePath) {
        this.increaseTicketAuthorizePath = increaseTicketAuthorizePath;
    }

    public String getGoodReceiverMail() {
        return goodReceiverMail;
    }

    public void setGoodReceiverMail(String goodReceiverMail) {
        this.goodReceiverMail = goodReceiverMail;
    }

    public String getBankAcctOpenLicensePath() {
        return bankAcctOpenLicensePath;
    }

    public void setBankAcctOpenLicensePath(String bankAcctOpenLicensePath) {
        this.bankAcctOpenLicensePath = bankAcctOpenLicensePath;
    }

    public Integer getInvoiceMode() {
        // Any Integer or null is stored, not just the two modes named on the field. An unset mode
        // reads as null, which is neither of them.
        return invoiceMode;
    }

    public void setInvoiceMode(Integer invoiceMode) {
        this.invoiceMode = invoiceMode;
    }

    public List<SoInvoiceItemDTO> getSoInvoiceItemDTOList() {
        // Returns the same List instance that was set, or null if none was. Adding or removing
        // items through it changes this DTO's items directly, and callers that expect an empty
        // list must handle null themselves.
        return soInvoiceItemDTOList;
    }

    public void setSoInvoiceItemDTOList(List<SoInvoiceItemDTO> soInvoiceItemDTOList) {
        // Stores the caller's List reference without copying. Later changes the caller makes to
        // that list, or an immutable list that rejects changes, carry straight through to this
        // DTO.
        this.soInvoiceItemDTOList = soInvoiceItemDTOList;
    }

    /**
     * 获取 发票pdf online url 第三方有时提供
     */
    public String getPdfUrl() {
        return pdfUrl;
    }

    /**
     * 设置 发票pdf online url 第三方有时提供
     */
    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public Integer getIsNewInvoice() {
        // The two values named on the field are not enforced; null and other integers pass through
        // unchanged.
        return isNewInvoice;
    }

    public void setIsNewInvoice(Integer isNewInvoice) {
        this.isNewInvoice = isNewInvoice;
    }

    public String getExtraCode() {
        return extraCode;
    }

    public void setExtraCode(String extraCode) {
        this.extraCode = extraCode;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public Date getInvoiceDate() {
        // Like createTime, the Date instance is shared rather than copied, so mutating the
        // returned object alters this DTO.
        return invoiceDate;
    }

    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public Integer getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(Integer isInvoice) {
        this.isInvoice = isInvoice;
    }

    public Integer getSychFlag() {
        // The property name derived from this accessor is sychFlag as spelt, so data bound by bean
        // property names must use that spelling.
        return sychFlag;
    }

    public void setSychFlag(Integer sychFlag) {
        this.sychFlag = sychFlag;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getPdfImgUrl() {
        return pdfImgUrl;
    }

    public void setPdfImgUrl(String pdfImgUrl) {
        // Accepts null or any string; no URL form is checked.
        this.pdfImgUrl = pdfImgUrl;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation, so a null field prints as the word null. String
        // fields are wrapped in single quotes, so an empty orderCode prints as orderCode=''. The
        // item list prints through its own toString, which calls toString on each
        // SoInvoiceItemDTO. Bank account, taxpayer code and recipient contact fields all appear in
        // the output, so anything logging this string records them.
        return "SoInvoiceInputDTO{" +
                "id=" + id +
                ", orderCode='" + orderCode + '\'' +
                ", invoiceValue=" + invoiceValue +
                ", invoiceCode='" + invoiceCode + '\'' +
                ", invoiceStatus=" + invoiceStatus +
                ", userId=" + userId +
                ", invoiceType=" + invoiceType +
                ", invoiceTitleType=" + invoiceTitleType +
                ", invoiceTitleContent='" + invoiceTitleContent + '\'' +
                ", isNeedDetails=" + isNeedDetails +
                ", invoiceContentId=" + invoiceContentId +
                ", invoiceContent='" + invoiceContent + '\'' +
                ", isDefauiltInvoiceInformation=" + isDefauiltInvoiceInformation +
                ", unitName='" + unitName + '\'' +
                ", taxpayerIdentificationCode='" + taxpayerIdentificationCode + '\'' +
                ", registerAddress='" + registerAddress + '\'' +
                ", registerPhone='" + registerPhone + '\'' +
                ", bankDeposit='" + bankDeposit + '\'' +
                ", bankAccount='" + bankAccount + '\'' +
                ", invoiceSort=" + invoiceSort +
                ", channelCode='" + channelCode + '\'' +
                ", goodReceiverAddress='" + goodReceiverAddress + '\'' +
                ", goodReceiverPostcode='" + goodReceiverPostcode + '\'' +
                ", goodReceiverName='" + goodReceiverName + '\'' +
                ", goodReceiverMobile='" + goodReceiverMobile + '\'' +
                ", goodReceiverPhone='" + goodReceiverPhone + '\'' +
                ", goodReceiverMail='" + goodReceiverMail + '\'' +
                ", goodReceiverCountryId=" + goodReceiverCountryId +
                ", goodReceiverCountry='" + goodReceiverCountry + '\'' +
                ", goodReceiverProvinceId=" + goodReceiverProvinceId +
                ", goodReceiverProvince='" + goodReceiverProvince + '\'' +
                ", goodReceiverCityId=" + goodReceiverCityId +
                ", goodReceiverCity='" + goodReceiverCity + '\'' +
                ", goodReceiverAreaId=" + goodReceiverAreaId +
                ", goodReceiverArea='" + goodReceiverArea + '\'' +
                ", auditFailureReason='" + auditFailureReason + '\'' +
                ", auditStatus=" + auditStatus +
                ", auditUserid=" + auditUserid +
                ", auditUsername='" + auditUsername + '\'' +
                ", registrationCertificatePath='" + registrationCertificatePath + '\'' +
                ", generalTaxpayerCertificatePath='" + generalTaxpayerCertificatePath + '\'' +
                ", increaseTicketAuthorizePath='" + increaseTicketAuthorizePath + '\'' +
                ", bankAcctOpenLicensePath='" + bankAcctOpenLicensePath + '\'' +
                ", pdfUrl='" + pdfUrl + '\'' +
                ", createTime=" + createTime +
                ", invoiceMode=" + invoiceMode +
                ", soInvoiceItemDTOList=" + soInvoiceItemDTOList +
                ", isNewInvoice=" + isNewInvoice +
                ", extraCode='" + extraCode + '\'' +
                ", invoiceNum='" + invoiceNum + '\'' +
                ", invoiceDate=" + invoiceDate +
                ", isInvoice=" + isInvoice +
                ", sychFlag=" + sychFlag +
                ", pdfImgUrl='" + pdfImgUrl + '\'' +
                '}';
    }
}

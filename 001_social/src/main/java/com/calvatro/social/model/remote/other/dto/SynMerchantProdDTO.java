/*
 * Describes one merchant product as a mutable, serializable bean. It carries ids (product, brand,
 * merchant, category, series), names, codes, status integers, weights, prices, dates and five
 * spare ext strings. Every accessor only reads or writes its own field, and no setter validates,
 * converts or derives anything, so the status codes listed in the field comments are never
 * enforced. The one member that reads all fields together is toString. No serialVersionUID is
 * declared, so the JVM computes one from the class structure, and any field change alters it.
 */
package com.calvatro.social.model.remote.other.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 商品模型
 */
public class SynMerchantProdDTO implements Serializable {

    /**
     * @Fields mpId : 商品id
     */
    private Long mpId;
    
    /**
     * productId is held separately from mpId, and nothing in the class maps one to the other. Both
     * are Long and null until set.
     */
    private Long productId;

    /**
     * @Fields code : 商品编码
     */
    private String code;

    /**
     * @Fields mpName : 商品名称
     */
    private String mpName;

    /**
     * @Fields englishName : 英文名称
     */
    private String englishName;

    /**
     * @Fields bId : 品牌ID
     */
    private Long bId;

    /**
     * @Fields bName : 品牌名称
     */
    private String bName;

    /**
     * @Fields mId : 商家ID
     */
    private Long mId;

    /**
     * @Fields mName : 商家名称
     */
    private String mName;

    /**
     * @Fields mpType : 商品类型
     */
    private String mpType;

    /**
     * @Fields pName : 产商名称
     */
    private String pName;

    /**
     * @Fields ppNum : 产商货号
     */
    private int ppNum;

    /**
     * @Fields pContent : 商品简介
     */
    private String pContent;

    /**
     * @Fields pEanNo : ean码
     */
    private String pEanNo;

    /**
     * 0 : 在库已审核 <br>
     * 1 : 在库待审核 <br>
     * 2 : 在库退回未提交 <br>
     * 3 : 在库审核不通过 <br>
     * 4 : 在库删除 <br>
     * 7 : 在库下架等待编辑 <br>
     * 8 : 新品上架待定 <br>
     * 9 : 在线已审核 <br>
     * 10 : 在线待审核 <br>
     * 14 : 在线退回未提交 <br>
     * 15 : 在线审核未通过 <br>
     * 17 : 在线修改已审核（下架编辑状态） <br>
     * 18 : 在线修改待审核（下架编辑状态） <br>
     * 22 : 在线修改退回未提交（下架编辑状态） <br>
     * 23 : 在线修改审核未通过（下架编辑状态） <br>
     */
    private Integer mpStatus;

    /**
     * @Fields managementState : 商品管理状态 0：正常 1：新增 2：已修改
     */
    private Integer managementState;

    /**
     * 商品申报状态 <br>
     * 1          已申报状态   <br>
     * 0          待申报状态   <br>
     * 2          云仓红包商品<br>
     */
    private Integer declareState;

    /**
     * @Fields pcode : 商品编码
     */
    private String pcode;

    /**
     * @Fields thirdMerchantProductCode : 商家编码
     */
    private String thirdMerchantProductCode;

    /**
     * @Fields 销售 5销售商品 6赠品
     */
    private Integer saleType;

    /**
     * @Fields mode : 商品模式
     */
    private Long mode;

    /**
     * merchantProdOverseaId is a Long that is only stored, exposed through its accessors and
     * printed by toString.
     */
    private Long merchantProdOverseaId;

    /**
     * @Fields cName : 分类名称
     */
    private String cName;

    /**
     * @Fields cId : 分类id
     */
    private Long cId;

    /**
     * merchantSeriesId and seriesParentId are independent Longs. No parent/child link between them
     * is derived or checked here.
     */
    private Long merchantSeriesId;

    /**
     * @Fields sourceType : 商品类型
     */
    private Integer sourceType;
    /**
     * standard and productMaterial are free-text strings, stored and returned unchanged.
     */
    private String standard;
    private String productMaterial;
    /**
     * grossWeight uses Double, unlike the BigDecimal settlePrice. It therefore holds a binary
     * floating-point value and prints through Double.toString, so 1.5 shows as 1.5 but 10000000.0
     * shows as 1.0E7.
     */
    private Double grossWeight;
    /**
     * barCode is kept apart from pEanNo, code and pcode, and none of these values is derived from
     * another.
     */
    private String barCode;
    private String sn;
    /**
     * offset is a Long wrapper, null until set, and is only read back through its getter and
     * toString.
     */
    private Long offset;
    /**
     * settlePrice is a BigDecimal that keeps the scale it was given, so 12.00 prints as 12.00.
     */
    private BigDecimal settlePrice;
    /**
     * ext1 to ext5 are five opaque strings with no meaning assigned in this class. Each has its
     * own getter and setter and appears in toString.
     */
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;
    private String ext5;
    /**
     * 产地
     */
    private String placeOfOrigin;
    /**
     * 计算单位
     */
    private String calculationUnit;

    /**
     * @Fields updateTime : 更新时间
     */
    private Date updateTime;

    /**
     * @Fields createTime : 创建时间
     */
    private Date createTime;

    /**
     * typeOfProduct is an Integer separate from the String mpType and the Integer sourceType, and
     * no mapping among the three exists here.
     */
    private Integer typeOfProduct;

    /**
     * The getter returns this same Date instance rather than a copy. A caller that mutates the
     * returned Date therefore changes the value held in this object.
     */
    private Date firstShelfTime;

    private Long seriesParentId;

    /**
     * fullNamePath is a plain string set directly. It is not built from cName, cId or the series
     * fields.
     */
    private String fullNamePath;

    /**
     * 起订数量
     */
    private Integer orderStartNum;
    /**
     * 递增数量
     */
    private Integer orderMultiple;
    /**
     * 0是富文本，1是长文本
     */
    private Integer pContentType;

    /**
     * isDescription is an Integer with no listed values. It is stored and returned as given.
     */
    private Integer isDescription;

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getFullNamePath() {
        return fullNamePath;
    }

    public void setFullNamePath(String fullNamePath) {
        this.fullNamePath = fullNamePath;
    }

    public Long getMerchantSeriesId() {
        return merchantSeriesId;
    }

    public void setMerchantSeriesId(Long merchantSeriesId) {
        this.merchantSeriesId = merchantSeriesId;
    }

    public BigDecimal getSettlePrice() {
        return settlePrice;
    }

    public void setSettlePrice(BigDecimal settlePrice) {
        this.settlePrice = settlePrice;
    }

    public Long getOffset() {
        return offset;
    }

    public void setOffset(Long offset) {
        this.offset = offset;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getPlaceOfOrigin() {
        return placeOfOrigin;
    }

    public void setPlaceOfOrigin(String placeOfOrigin) {
        this.placeOfOrigin = placeOfOrigin;
    }

    public String getCalculationUnit() {
        return calculationUnit;
    }

    public void setCalculationUnit(String calculationUnit) {
        this.calculationUnit = calculationUnit;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getProductMaterial() {
        return productMaterial;
    }

    public void setProductMaterial(String productMaterial) {
        this.productMaterial = productMaterial;
    }

    public Double getGrossWeight() {
        return grossWeight;
    }

    public void setGrossWeight(Double grossWeight) {
        this.grossWeight = grossWeight;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public Long getMode() {
        return mode;
    }

    public void setMode(Long mode) {
        this.mode = mode;
    }

    public Integer getSaleType() {
        return saleType;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    /**
     * The declareState value is returned as set. The codes listed on the field are not checked, so
     * any integer or null may come back.
     */
    public Integer getDeclareState() {
        return declareState;
    }

    public Long getMerchantProdOverseaId() {
        return merchantProdOverseaId;
    }

    public void setMerchantProdOverseaId(Long merchantProdOverseaId) {
        this.merchantProdOverseaId = merchantProdOverseaId;
    }

    public void setDeclareState(Integer declareState) {
        this.declareState = declareState;
    }

    public Integer getManagementState() {
        return managementState;
    }

    public void setManagementState(Integer managementState) {
        this.managementState = managementState;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    /**
     * The accessors are named getbId and setbId, with a lowercase letter after get and set.
     * Renaming them changes the bean property name that any reflection-based mapping derives, and
     * so the mapped key.
     */
    public Long getbId() {
        return bId;
    }

    public void setbId(Long bId) {
        this.bId = bId;
    }

    public Long getmId() {
        return mId;
    }

    public void setmId(Long mId) {
        this.mId = mId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getbName() {
        return bName;
    }

    public void setbName(String bName) {
        this.bName = bName;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public String getExt5() {
        return ext5;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getMpType() {
        return mpType;
    }

    public void setMpType(String mpType) {
        this.mpType = mpType;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    /**
     * ppNum is a primitive int, so it defaults to 0 and can never be null. An unset value and an
     * explicit 0 cannot be told apart, and toString prints ppNum=0 for both.
     */
    public int getPpNum() {
        return ppNum;
    }

    public void setPpNum(int ppNum) {
        this.ppNum = ppNum;
    }

    public String getpContent() {
        return pContent;
    }

    public void setpContent(String pContent) {
        this.pContent = pContent;
    }

    /**
     * mpStatus accepts any Integer or null. The status list in the field comment is documentation
     * only and is not checked anywhere in this class.
     */
    public Integer getMpStatus() {
        return mpStatus;
    }

    public void setMpStatus(Integer mpStatus) {
        this.mpStatus = mpStatus;
    }

    public String getpEanNo() {
        return pEanNo;
    }

    public void setpEanNo(String pEanNo) {
        this.pEanNo = pEanNo;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public Integer getIsDescription() {
        return isDescription;
    }

    public void setIsDescription(Integer isDescription) {
        this.isDescription = isDescription;
    }

    /**
     * updateTime and createTime are independent Dates, neither copied nor compared. Setting one
     * leaves the other unchanged, and no ordering between them is enforced.
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public Long getcId() {
        return cId;
    }

    public void setcId(Long cId) {
        this.cId = cId;
    }

    public Integer getTypeOfProduct() {
        return typeOfProduct;
    }

    public void setTypeOfProduct(Integer typeOfProduct) {
        this.typeOfProduct = typeOfProduct;
    }

    public Date getFirstShelfTime() {
        return firstShelfTime;
    }

    public void setFirstShelfTime(Date firstShelfTime) {
        this.firstShelfTime = firstShelfTime;
    }

    public Long getSeriesParentId() {
        return seriesParentId;
    }

    public void setSeriesParentId(Long seriesParentId) {
        this.seriesParentId = seriesParentId;
    }

    public Integer getOrderStartNum() {
        return orderStartNum;
    }

    public void setOrderStartNum(Integer orderStartNum) {
        this.orderStartNum = orderStartNum;
    }

    public Integer getOrderMultiple() {
        return orderMultiple;
    }

    public void setOrderMultiple(Integer orderMultiple) {
        this.orderMultiple = orderMultiple;
    }

    /**
     * pContentType is returned as set. The 0 or 1 meaning in its field comment is not enforced, so
     * other values pass through.
     */
    public Integer getpContentType() {
        return pContentType;
    }

    public void setpContentType(Integer pContentType) {
        this.pContentType = pContentType;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, with String values in single quotes. Date values
        // print through Date.toString, which uses the JVM default time zone, and ppNum prints 0
        // when never set.
        return "SynMerchantProdDTO{" +
                "mpId=" + mpId +
                ", productId=" + productId +
                ", code='" + code + '\'' +
                ", mpName='" + mpName + '\'' +
                ", englishName='" + englishName + '\'' +
                ", bId=" + bId +
                ", bName='" + bName + '\'' +
                ", mId=" + mId +
                ", mName='" + mName + '\'' +
                ", mpType='" + mpType + '\'' +
                ", pName='" + pName + '\'' +
                ", ppNum=" + ppNum +
                ", pContent='" + pContent + '\'' +
                ", pEanNo='" + pEanNo + '\'' +
                ", mpStatus=" + mpStatus +
                ", managementState=" + managementState +
                ", declareState=" + declareState +
                ", pcode='" + pcode + '\'' +
                ", thirdMerchantProductCode='" + thirdMerchantProductCode + '\'' +
                ", saleType=" + saleType +
                ", mode=" + mode +
                ", merchantProdOverseaId=" + merchantProdOverseaId +
                ", cName='" + cName + '\'' +
                ", cId=" + cId +
                ", merchantSeriesId=" + merchantSeriesId +
                ", sourceType=" + sourceType +
                ", standard='" + standard + '\'' +
                ", productMaterial='" + productMaterial + '\'' +
                ", grossWeight=" + grossWeight +
                ", barCode='" + barCode + '\'' +
                ", sn='" + sn + '\'' +
                ", offset=" + offset +
                ", settlePrice=" + settlePrice +
                ", ext1='" + ext1 + '\'' +
                ", ext2='" + ext2 + '\'' +
                ", ext3='" + ext3 + '\'' +
                ", ext4='" + ext4 + '\'' +
                ", ext5='" + ext5 + '\'' +
                ", placeOfOrigin='" + placeOfOrigin + '\'' +
                ", calculationUnit='" + calculationUnit + '\'' +
                ", updateTime=" + updateTime +
                ", createTime=" + createTime +
                ", typeOfProduct=" + typeOfProduct +
                ", firstShelfTime=" + firstShelfTime +
                ", seriesParentId=" + seriesParentId +
                ", fullNamePath='" + fullNamePath + '\'' +
                ", orderStartNum=" + orderStartNum +
                ", orderMultiple=" + orderMultiple +
                ", pContentType=" + pContentType +
                ", isDescription=" + isDescription +
                '}';
    }
}

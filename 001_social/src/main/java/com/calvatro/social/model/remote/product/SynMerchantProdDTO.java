/*
 * Carries one merchant product's attributes as a serializable bag of fields: identifiers, names
 * and codes, status values, category and series links, physical specs, prices, five spare text
 * slots, dates and order limits. Every accessor only reads or writes its field, with no
 * validation, defaults or copying. toString lists every field in declaration order, quoting each
 * String value and printing the others bare.
 */
package com.calvatro.social.model.remote.product;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * No serialVersionUID is declared, so Java computes one from the class's shape. Adding, removing
 * or retyping a field or non-private method changes that id, and bytes written before the change
 * then fail to deserialize with InvalidClassException.
 */
public class SynMerchantProdDTO implements Serializable {
	/**
	 * Nullable Long ids, including mpId, bId and mId, are kept exactly as given; nothing here
	 * checks that they are present or positive.
	 */
	private Long mpId;
    private Long productId;
	private String code;
	private String mpName;
	private String englishName;
	private Long bId;
	private String bName;
	private Long mId;
	private String mName;
	private String mpType;
	private String pName;
	/**
	 * Primitive int, unlike the other numeric fields: it defaults to 0 instead of null, so an
	 * unset value cannot be told apart from an explicit 0, and toString prints ppNum=0.
	 */
	private int ppNum;
	private String pContent;
    /**
     * Kept as text, so leading zeros in a code survive where a numeric type would drop them.
     */
    private String pEanNo;//条形码
    private Integer mpStatus;//状态
    private Integer managementState;//商品管理状态
    /**
     * Stored as a nullable Integer, so besides 0 and 1 it can also hold null or any other number;
     * the setter accepts all of them.
     */
    private Integer declareState;//是否提交商检  0未申报   1已申报
    private String pcode;//商家编码
    private String thirdMerchantProductCode;
    private Integer saleType;//销售类型
    private Long mode;//模式
    private Long merchantProdOverseaId;//商检id
    private String cName;
    private Long cId;
	// 系列Id
	private Long merchantSeriesId;
	private Integer sourceType;

	//商品规格
	private String standard;
    /** 商品材质 */
    private String productMaterial;
    /** 产品毛重 */
    private Double grossWeight;
    /** 商品编码 */
    private String barCode;
    /** 原厂型号 */
    private String sn;
    /** 立即满减促销金额 */
    private Long offset;
    /** 结算价 */
    private BigDecimal settlePrice;
    /**
     * Five spare text slots with no meaning assigned in this class; each is stored and printed
     * like any other String.
     */
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;
    private String ext5;


    private String placeOfOrigin;//原产地
    private String calculationUnit;//计量单位
    /**
     * java.util.Date is mutable and the getters hand back the stored object itself, so a caller
     * that changes a returned Date changes this DTO too.
     */
    private Date updateTime;
    private Date createTime;
    // 1新品，2热销,3预售（商品类型）
    private Integer typeOfProduct;
    // 首次上架时间
    private Date firstShelfTime;
    // 商品系列父ID
    private Long seriesParentId;
    // 商品名称全路径
    private String fullNamePath;

    /** 最小起购量 */
    private Integer orderStartNum;
    /** 限制的购买数量倍数 */
    private Integer orderMultiple;
    /**商品说明方式,1:本地说明,2:电子说明书说明*/
    private Integer pContentType;

	/**
	 * Declared separately from pContentType; this class does not derive one from the other.
	 */
	private Integer isDescription;



	/**
	 * barCode and pEanNo are separate fields with separate accessors; setting one leaves the other
	 * unchanged.
	 */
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
	 * Accessor names keep the field's lowercase first letter, as in getbId. JavaBeans-style tools
	 * derive the property name from the method name, so renaming it to getBId would change the
	 * derived name from bId to BId.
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

	public int getPpNum() {
		return ppNum;
	}

	/**
	 * Takes a primitive, so passing a null Integer from calling code throws NullPointerException
	 * during unboxing, before the method body runs.
	 */
	public void setPpNum(int ppNum) {
		this.ppNum = ppNum;
	}

	public String getpContent() {
		return pContent;
	}

	public void setpContent(String pContent) {
		this.pContent = pContent;
	}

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

    public Integer getpContentType() {
        return pContentType;
    }

    public void setpContentType(Integer pContentType) {
        this.pContentType = pContentType;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the others are not, so a null code prints
        // as code='null', the same as the text null. Dates print through Date.toString in the
        // JVM's default time zone. settlePrice prints through BigDecimal.toString, which can give
        // exponent form such as 1E+3.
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

/*
 * Carries one order line as a plain serializable bean: item identity, quantity, names, picture
 * path, BigDecimal amounts, tax factors, order reference and date, series links, and point and
 * yidou usage. Each accessor only reads or writes its own field, with no validation, defaults or
 * derived values. Any relation between fields, such as the pricing formulas noted on the amount
 * fields, must be kept by whatever code fills the object. toString is the one method that reads
 * every field together.
 */
package com.calvatro.social.model.remote.other.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 订单商品信息
 */
public class FrontOrderItemDTO implements Serializable {
    /**
     * Keeping this value fixed lets compatible changes, such as an added field, still read
     * instances serialized earlier; changing it makes those instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 7383220509283293020L;
    /** 唯一主键 */
    private Long id;
    /** 商品包ID */
    private Long mpId;
    /** 商品数量 */
    private Integer productItemNum;
    /** 商品中文名 */
    private String productCname;
    /** 商品英文名 */
    private String productEname;
    /** 商品价格（原价格x数量x折扣）*/
    private BigDecimal productItemAmount;
    /** 商品初始价格（原价格x数量）*/
    private BigDecimal productItemBeforeAmount;
    /** 商品图片 */
    private String productPicPath;
    /** 商品初始单价 */
    private BigDecimal productPriceFinal;
    /** 商品消费税因子 */
    private BigDecimal exciseTaxAmount;
    /** 增值税因子 */
    private BigDecimal incrementTaxAmount;
    /** 关税因子 */
    private BigDecimal customsDutiesAmount;
    /** 扩展信息 */
    private String extInfo;
    //商品单品毛重
    private BigDecimal productGrossWeight;
    //评论状态 1 未评论 2已评论
    private Integer commentStatus;

    /**
     * Held as free text with no format check; toString prints it in single quotes, and a null
     * prints there as the word null.
     */
    private String code;

    private String thirdMerchantProductCode;

    /** 订单生成日期 */
    private Date orderReceiveDate;

    /**
     * Nothing ties orderCode to orderReceiveDate or to id, because each setter writes only its own
     * field.
     */
    private String orderCode;

    /**
     * 系列商品关联的主商品ID(复杂关联商品的主商品id)
     */
    private Long relationMpId;

    /**
     * 系列商品父ID
     */
    private Long seriesParentId;

    // 售卖类型
    private Integer productSaleType;
    // 易豆使用数量
    private BigDecimal pmUsedYidou;
    // 易豆转化金额
    private BigDecimal pmYidouUsedMoney;

    //成分表的有效期
    private Integer guaranteeDays;

    // 会员积分抵扣金额
    private BigDecimal pmUsedPoints;


    public Integer getGuaranteeDays() {
        // An Integer, so null means unset, and unboxing it into an int at a call site throws
        // NullPointerException.
        return guaranteeDays;
    }

    public void setGuaranteeDays(Integer guaranteeDays) {
        this.guaranteeDays = guaranteeDays;
    }

    public Long getSeriesParentId() {
        return seriesParentId;
    }

    public void setSeriesParentId(Long seriesParentId) {
        this.seriesParentId = seriesParentId;
    }

    public Long getRelationMpId() {
        return relationMpId;
    }

    public void setRelationMpId(Long relationMpId) {
        this.relationMpId = relationMpId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * @return the id
     */
    public Long getId() {
        // Has no default, so it stays null until setId runs; callers that unbox it must allow for
        // that.
        return id;
    }

    public Date getOrderReceiveDate() {
        // Returns the stored Date itself, not a copy, so calling setTime on the result also
        // changes this item's date.
        return orderReceiveDate;
    }

    public void setOrderReceiveDate(Date orderReceiveDate) {
        // Keeps the caller's Date reference, so later changes the caller makes to that object show
        // up here.
        this.orderReceiveDate = orderReceiveDate;
    }

    /**
     * @param id the id to set
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return the commentStatus
     */
    public Integer getCommentStatus() {
        // The field note names 1 and 2 as the meaningful values, but any Integer, including null,
        // is accepted and returned unchanged.
        return commentStatus;
    }

    /**
     * @param commentStatus the commentStatus to set
     */
    public void setCommentStatus(Integer commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public BigDecimal getProductGrossWeight() {
        return productGrossWeight;
    }

    public void setProductGrossWeight(BigDecimal productGrossWeight) {
        this.productGrossWeight = productGrossWeight;
    }

    /**
     * @return the exciseTaxAmount
     */
    public BigDecimal getExciseTaxAmount() {
        return exciseTaxAmount;
    }

    /**
     * @param exciseTaxAmount the exciseTaxAmount to set
     */
    public void setExciseTaxAmount(BigDecimal exciseTaxAmount) {
        this.exciseTaxAmount = exciseTaxAmount;
    }

    /**
     * @return the incrementTaxAmount
     */
    public BigDecimal getIncrementTaxAmount() {
        return incrementTaxAmount;
    }

    /**
     * @param incrementTaxAmount the incrementTaxAmount to set
     */
    public void setIncrementTaxAmount(BigDecimal incrementTaxAmount) {
        this.incrementTaxAmount = incrementTaxAmount;
    }

    /**
     * @return the customsDutiesAmount
     */
    public BigDecimal getCustomsDutiesAmount() {
        return customsDutiesAmount;
    }

    /**
     * @param customsDutiesAmount the customsDutiesAmount to set
     */
    public void setCustomsDutiesAmount(BigDecimal customsDutiesAmount) {
        this.customsDutiesAmount = customsDutiesAmount;
    }
    
    /**
     * @return the productItemAmount
     */
    public BigDecimal getProductItemAmount() {
        // Nothing computes this amount from productPriceFinal and productItemNum, and the setter
        // keeps whatever value arrives. For a unit price of 10, a quantity of 3 and a 0.9
        // discount, the producer must set 27 here and 30 in productItemBeforeAmount.
        return productItemAmount;
    }

    /**
     * @param productItemAmount the productItemAmount to set
     */
    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    /**
     * @return the productItemBeforeAmount
     */
    public BigDecimal getProductItemBeforeAmount() {
        return productItemBeforeAmount;
    }

    /**
     * @param productItemBeforeAmount the productItemBeforeAmount to set
     */
    public void setProductItemBeforeAmount(BigDecimal productItemBeforeAmount) {
        this.productItemBeforeAmount = productItemBeforeAmount;
    }

    /**
	 * @return the productPicPath
	 */
	public String getProductPicPath() {
		return productPicPath;
	}

	/**
	 * @param productPicPath the productPicPath to set
	 */
	public void setProductPicPath(String productPicPath) {
		this.productPicPath = productPicPath;
	}

    public BigDecimal getProductPriceFinal() {
        // BigDecimal keeps the scale it was given, so a stored 10 and 10.00 are unequal under
        // equals but equal under compareTo.
        return productPriceFinal;
    }

    public void setProductPriceFinal(BigDecimal productPriceFinal) {
        this.productPriceFinal = productPriceFinal;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Integer getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(Integer productItemNum) {
        this.productItemNum = productItemNum;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public String getProductEname() {
        return productEname;
    }

    public void setProductEname(String productEname) {
        this.productEname = productEname;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public Integer getProductSaleType() {
        return productSaleType;
    }

    public void setProductSaleType(Integer productSaleType) {
        this.productSaleType = productSaleType;
    }

    public BigDecimal getPmUsedYidou() {
        // pmUsedYidou and pmYidouUsedMoney are separate fields, and nothing here converts one into
        // the other, so the producer must set both.
        return pmUsedYidou;
    }

    public void setPmUsedYidou(BigDecimal pmUsedYidou) {
        this.pmUsedYidou = pmUsedYidou;
    }

    public BigDecimal getPmYidouUsedMoney() {
        return pmYidouUsedMoney;
    }

    public void setPmYidouUsedMoney(BigDecimal pmYidouUsedMoney) {
        this.pmYidouUsedMoney = pmYidouUsedMoney;
    }

    public BigDecimal getPmUsedPoints() {
        // Stored as a BigDecimal amount, independent of the yidou fields, and null until it is
        // set.
        return pmUsedPoints;
    }

    public void setPmUsedPoints(BigDecimal pmUsedPoints) {
        this.pmUsedPoints = pmUsedPoints;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of every field in the order listed here, which differs from the
        // declaration order. String fields are wrapped in single quotes and nulls print as null.
        // BigDecimal uses its own toString, which can show exponent notation such as 1E+3, and the
        // Date prints in the JVM's default time zone. A new field appears in this output only if
        // it is added here by hand.
        return "FrontOrderItemDTO{" +
                "id=" + id +
                ", mpId=" + mpId +
                ", productItemNum=" + productItemNum +
                ", productCname='" + productCname + '\'' +
                ", productEname='" + productEname + '\'' +
                ", productItemAmount=" + productItemAmount +
                ", productItemBeforeAmount=" + productItemBeforeAmount +
                ", productPicPath='" + productPicPath + '\'' +
                ", productPriceFinal=" + productPriceFinal +
                ", exciseTaxAmount=" + exciseTaxAmount +
                ", incrementTaxAmount=" + incrementTaxAmount +
                ", customsDutiesAmount=" + customsDutiesAmount +
                ", extInfo='" + extInfo + '\'' +
                ", productGrossWeight=" + productGrossWeight +
                ", commentStatus=" + commentStatus +
                ", code='" + code + '\'' +
                ", thirdMerchantProductCode='" + thirdMerchantProductCode + '\'' +
                ", orderReceiveDate=" + orderReceiveDate +
                ", orderCode='" + orderCode + '\'' +
                ", relationMpId=" + relationMpId +
                ", seriesParentId=" + seriesParentId +
                ", productSaleType=" + productSaleType +
                ", pmUsedYidou=" + pmUsedYidou +
                ", pmYidouUsedMoney=" + pmYidouUsedMoney +
                ", guaranteeDays=" + guaranteeDays +
                ", pmUsedPoints=" + pmUsedPoints+
                '}';
    }
}

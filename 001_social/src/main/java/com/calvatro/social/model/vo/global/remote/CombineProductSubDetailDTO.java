/*
 * Describes one component of a combined product: its own ID, the parent ID it belongs to, codes
 * and name, quantity, pricing mode and factor, deletion flag, product type and a total. It is a
 * plain bean whose fields are all nullable wrapper types, so an unset value reads as null rather
 * than zero.
 */
package com.calvatro.social.model.vo.global.remote;

import java.io.Serializable;
import java.math.BigDecimal;

public class CombineProductSubDetailDTO implements Serializable{
	private static final long serialVersionUID = -7017754547288221910L;
	private Long mpId;
	/**
	 * BigDecimal, like priceFactor, keeps decimal amounts exact, so sums of component totals carry
	 * no binary floating-point rounding error.
	 */
	private BigDecimal combinePriceTotal;    //组合总费用
	private Long parentMpId;	//父 sku
	private String mpCode;   //带入组合产品
	private String thirdMerchantProductCode;  //第三方商品编码
	private String chineseName;  //商品中文名称
	private Integer count;  //组合数量
	private Integer priceMode; //组合模式
	private BigDecimal priceFactor; //组合参数值
	/**
	 * Integer flag whose comment matches ConstantMerchant.IS_DELETED_0 and IS_DELETED_1; the
	 * setter accepts any value, including null.
	 */
	private Integer isDeleted; //是否删除
	private Integer typeOfProduct; //商品类型
	public BigDecimal getCombinePriceTotal() {
		return combinePriceTotal;
	}
	public void setCombinePriceTotal(BigDecimal combinePriceTotal) {
		this.combinePriceTotal = combinePriceTotal;
	}
	public Integer getTypeOfProduct() {
		return typeOfProduct;
	}
	public void setTypeOfProduct(Integer typeOfProduct) {
		this.typeOfProduct = typeOfProduct;
	}
	public Long getMpId() {
		return mpId;
	}
	public void setMpId(Long mpId) {
		this.mpId = mpId;
	}
	public Long getParentMpId() {
		return parentMpId;
	}
	public void setParentMpId(Long parentMpId) {
		this.parentMpId = parentMpId;
	}
	public String getMpCode() {
		return mpCode;
	}
	public void setMpCode(String mpCode) {
		this.mpCode = mpCode;
	}
	public String getThirdMerchantProductCode() {
		return thirdMerchantProductCode;
	}
	public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
		this.thirdMerchantProductCode = thirdMerchantProductCode;
	}
	public String getChineseName() {
		return chineseName;
	}
	public void setChineseName(String chineseName) {
		this.chineseName = chineseName;
	}
	public Integer getCount() {
		return count;
	}
	public void setCount(Integer count) {
		this.count = count;
	}
	public Integer getPriceMode() {
		return priceMode;
	}
	public void setPriceMode(Integer priceMode) {
		this.priceMode = priceMode;
	}
	public BigDecimal getPriceFactor() {
		return priceFactor;
	}
	public void setPriceFactor(BigDecimal priceFactor) {
		this.priceFactor = priceFactor;
	}
	public Integer getIsDeleted() {
		return isDeleted;
	}
	public void setIsDeleted(Integer isDeleted) {
		this.isDeleted = isDeleted;
	}
	
	

}

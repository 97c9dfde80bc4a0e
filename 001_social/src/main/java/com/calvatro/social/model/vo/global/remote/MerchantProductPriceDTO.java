/*
 * Carries one merchant product's identity and its prices: merchant, retail, market, settlement,
 * purchase, out and per-channel prices. Two booleans tell an update how to treat zero and null
 * prices. Because it extends CacheStack, a cache name and one extra value travel with it. All
 * prices are nullable BigDecimal fields, and the class applies no rule among them.
 */
package com.calvatro.social.model.vo.global.remote;

import java.io.Serializable;
import java.math.BigDecimal;

public class MerchantProductPriceDTO extends CacheStack implements Serializable {
	/**
	 * Fixed serialVersionUID keeps serialized instances readable while the field set stays
	 * compatible; the fields inherited from CacheStack are serialized too, since that class is
	 * Serializable.
	 */
	private static final long serialVersionUID = 4512123457574123456L;
	private Long merchantProductId;//商家商品id
	private String merchantProductName;//商家商品名
	private String merchantProductCode;//商家商品code
	private Long productId;  //商品Id
	private BigDecimal merchantProductPrice; // 商家商品价格
	private BigDecimal recommendRetailPrice;//入库推荐零售价
	private BigDecimal marketPrice;//市场价格
	/**
	 * settlePrice and purchasingPrice both describe a purchase price in their comments, yet they
	 * are separate fields, so setting one leaves the other unchanged.
	 */
	private BigDecimal settlePrice;//结算价, 采购价
	private BigDecimal outPrice;//交易成功结算价
	private BigDecimal purchasingPrice;//采购价
	private BigDecimal postTaxRate;//入库税率
	private Integer updateModal;//修改方式
	private Long merchantId;  //商家Id
	private Long companyId;
	private BigDecimal mobilePrice; // 移动端价格
	private BigDecimal pcPrice; // PC端价格
	private BigDecimal weixinPrice; // 微信价格
	/**
	 * Defaults to true, so a new object asks for zero retail prices to be excluded unless a caller
	 * calls setExcludeZeroPrice(false).
	 */
	private boolean excludeZeroPrice = true;//是否排除零售价为0的

	public String getMerchantProductName() {
		return merchantProductName;
	}

	public void setMerchantProductName(String merchantProductName) {
		this.merchantProductName = merchantProductName;
	}

	public String getMerchantProductCode() {
		return merchantProductCode;
	}

	public void setMerchantProductCode(String merchantProductCode) {
		this.merchantProductCode = merchantProductCode;
	}

	public Integer getUpdateModal() {
		return updateModal;
	}

	public void setUpdateModal(Integer updateModal) {
		this.updateModal = updateModal;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public Long getProductId() {
		return productId;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public Long getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}

	public Long getMerchantProductId() {
		return merchantProductId;
	}

	public void setMerchantProductId(Long merchantProductId) {
		this.merchantProductId = merchantProductId;
	}

	public BigDecimal getMerchantProductPrice() {
		return merchantProductPrice;
	}

	public void setMerchantProductPrice(BigDecimal merchantProductPrice) {
		this.merchantProductPrice = merchantProductPrice;
	}

	public BigDecimal getRecommendRetailPrice() {
		return recommendRetailPrice;
	}

	public void setRecommendRetailPrice(BigDecimal recommendRetailPrice) {
		this.recommendRetailPrice = recommendRetailPrice;
	}

	public BigDecimal getPostTaxRate() {
		return postTaxRate;
	}

	public void setPostTaxRate(BigDecimal postTaxRate) {
		this.postTaxRate = postTaxRate;
	}

	public BigDecimal getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(BigDecimal marketPrice) {
		this.marketPrice = marketPrice;
	}

	public BigDecimal getSettlePrice() {
		return settlePrice;
	}

	public void setSettlePrice(BigDecimal settlePrice) {
		this.settlePrice = settlePrice;
	}

	public BigDecimal getOutPrice() {
		return outPrice;
	}

	public void setOutPrice(BigDecimal outPrice) {
		this.outPrice = outPrice;
	}

	public BigDecimal getPurchasingPrice() {
		return purchasingPrice;
	}

	public void setPurchasingPrice(BigDecimal purchasingPrice) {
		this.purchasingPrice = purchasingPrice;
	}

	public boolean isExcludeZeroPrice() {
		return excludeZeroPrice;
	}

	public void setExcludeZeroPrice(boolean excludeZeroPrice) {
		this.excludeZeroPrice = excludeZeroPrice;
	}

	public BigDecimal getMobilePrice() {
		return mobilePrice;
	}

	public void setMobilePrice(BigDecimal mobilePrice) {
		this.mobilePrice = mobilePrice;
	}

	public BigDecimal getPcPrice() {
		return pcPrice;
	}

	public void setPcPrice(BigDecimal pcPrice) {
		this.pcPrice = pcPrice;
	}

	public BigDecimal getWeixinPrice() {
		return weixinPrice;
	}

	public void setWeixinPrice(BigDecimal weixinPrice) {
		this.weixinPrice = weixinPrice;
	}

	public boolean isNullChange() {
		return nullChange;
	}

	public void setNullChange(boolean nullChange) {
		this.nullChange = nullChange;
	}

	/**
	 * Declared after the accessors but still initialised when the object is constructed. It
	 * defaults to false, the opposite of excludeZeroPrice, so a new object allows no price change
	 * to null until setNullChange(true) is called.
	 */
	private boolean nullChange = false;//商品价格变更的时候是否允许改变为null


}

/*
 * Carries a flattened product summary for output: ids for the item, spu, merchant, shop and
 * categories, plus name, code, prices, stock, series key, and the comment, promotion-tag and sales
 * sub-objects. It extends ScalingImage and overrides getSrcImgUrl to give the parent the srcImgUrl
 * field, so the parent works from whatever URL was set here. Every other member is a plain
 * accessor with no validation and no copying.
 */
package com.calvatro.social.model.vo.output.product;

import com.calvatro.social.model.vo.global.ProductCommentVO;
import com.calvatro.social.model.vo.input.SaleStatisticsVO;
import com.calvatro.social.model.vo.promotion.GPromTagVO;
import com.calvatro.social.utils.img.ScalingImage;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@ApiModel
public class SimpleProductVO extends ScalingImage implements Serializable{
	
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible field changes;
	 * changing it makes data written by the old class fail to deserialize.
	 */
	private static final long serialVersionUID = -8543874661753648648L;

	/**
	 * Kept separate from productId, which the inline comment marks as the spu id; the class never
	 * links or checks the two.
	 */
	private Long mpId;
	
	private Long productId; //spu

	private Long merchantId;

	private Long shopId;

	private Long categoryId;  //对应的分类id

	private Long merchantCategoryId; //对应店铺的分类id

	@ApiModelProperty("商品编码")
	private String mpCode;
	
	@ApiModelProperty("商品名称")
	private String mpName;
	
	@ApiModelProperty("商品原始图片URL")
	private String srcImgUrl;

	@ApiModelProperty("跳转URL,一般为商品详细页")
	private String tagetUrl;
	
	@ApiModelProperty("实际售价")
	private BigDecimal salePrice;  // 商品售价
	
	@ApiModelProperty("原价：市场价或一般售价")
	private BigDecimal sourcePrice;
	
	/**
	 * Stock is a BigDecimal rather than an integer count, so compare it with compareTo and not
	 * equals, which also compares scale (5 and 5.0 differ under equals).
	 */
	@ApiModelProperty("剩余库存")
	private BigDecimal stock;  //剩余库存
	
	@ApiModelProperty("系列属性key，以系列属性值拼接")
	private String serialKey;

	@ApiModelProperty("商品评论信息")
	private ProductCommentVO commentInfo;  //商品评论信息
	
	/**
	 * The setter stores the caller's list reference as is, so later changes to that list show
	 * through this object; null is accepted.
	 */
	@ApiModelProperty("促销标签信息")
    private List<GPromTagVO> tagList;
	
	@ApiModelProperty("销量信息")
	private SaleStatisticsVO saleInfo;          //销量信息
	
	/**
	 * titleIconTexts and titleIconUrls are independent lists; nothing here keeps their sizes or
	 * order in step.
	 */
	@ApiModelProperty("商品类型标签")
	private List<String> titleIconTexts;

	private List<String> titleIconUrls;

	
	/**
	 * Public override that returns the field set by setSrcImgUrl, which is the source URL the
	 * ScalingImage parent gets from this method; it is null if never set.
	 */
	@Override
	public String getSrcImgUrl() {
		return this.srcImgUrl;
	}

	public Long getMpId() {
		return mpId;
	}

	public void setMpId(Long mpId) {
		this.mpId = mpId;
	}

	public Long getProductId() {
		return productId;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public Long getShopId() {
		return shopId;
	}

	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}

	public String getMpCode() {
		return mpCode;
	}

	public void setMpCode(String mpCode) {
		this.mpCode = mpCode;
	}

	public String getMpName() {
		return mpName;
	}

	public void setMpName(String mpName) {
		this.mpName = mpName;
	}

	public String getTagetUrl() {
		return tagetUrl;
	}

	public void setTagetUrl(String tagetUrl) {
		this.tagetUrl = tagetUrl;
	}

	public BigDecimal getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(BigDecimal salePrice) {
		this.salePrice = salePrice;
	}

	public BigDecimal getSourcePrice() {
		return sourcePrice;
	}

	public void setSourcePrice(BigDecimal sourcePrice) {
		this.sourcePrice = sourcePrice;
	}

	public ProductCommentVO getCommentInfo() {
		return commentInfo;
	}

	public void setCommentInfo(ProductCommentVO commentInfo) {
		this.commentInfo = commentInfo;
	}

	public List<GPromTagVO> getTagList() {
		return tagList;
	}

	public void setTagList(List<GPromTagVO> tagList) {
		this.tagList = tagList;
	}

	public void setSrcImgUrl(String srcImgUrl) {
		this.srcImgUrl = srcImgUrl;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public SaleStatisticsVO getSaleInfo() {
		return saleInfo;
	}

	public void setSaleInfo(SaleStatisticsVO saleInfo) {
		this.saleInfo = saleInfo;
	}

	public BigDecimal getStock() {
		return stock;
	}

	public void setStock(BigDecimal stock) {
		this.stock = stock;
	}

	public String getSerialKey() {
		return serialKey;
	}

	public void setSerialKey(String serialKey) {
		this.serialKey = serialKey;
	}

	public Long getMerchantCategoryId() {
		return merchantCategoryId;
	}

	public void setMerchantCategoryId(Long merchantCategoryId) {
		this.merchantCategoryId = merchantCategoryId;
	}

	public List<String> getTitleIconUrls() {
		return titleIconUrls;
	}

	public void setTitleIconUrls(List<String> titleIconUrls) {
		this.titleIconUrls = titleIconUrls;
	}

	public List<String> getTitleIconTexts() {
		return titleIconTexts;
	}

	public void setTitleIconTexts(List<String> titleIconTexts) {
		this.titleIconTexts = titleIconTexts;
	}

	/**
	 * Returns salePrice unchanged and never consults sourcePrice, so an unset sale price yields
	 * null even when an original price is present.
	 */
	public BigDecimal getAvailablePrice(){
		return this.salePrice;
	}
}

/*
 * Holds one product's promotion purchase-limit result: network-wide and per-person caps, counts
 * already sold, remaining quantities, activity price, stock and a channel-merchant cap. Almost
 * every member is a plain accessor on a nullable wrapper field. The one exception is
 * setCanSaleNum, which also overwrites individualCanBuyCount, so the order of setter calls decides
 * which remaining-count value survives.
 */
package com.calvatro.social.model.remote.promotion.dto.output;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @Description 促销限购结果对象
 */
public class PromotionLimitOutputDTO implements Serializable {

	/**
	 * The serialVersionUID is fixed at 1L; changing it stops streams written under the old value
	 * from deserializing.
	 */
	private static final long serialVersionUID = 1L;

	private Long id;

	private Long promotionId;

	/**
	 * 规则id
	 */
	private Long ruleRef;

	/**
	 * 全网限购数量
	 */
	private Integer totalLimit;
	/**
	 * 全网已被抢数量
	 */
	private Integer saleCount;
	/**
	 * 全网还可抢数量
	 */
	private Integer canSaleNum;

	private Long mpId;

	/**
	 * 活动价格
	 */
	private BigDecimal activityPrice;
	
	/**
	 * 单人限购数量
	 */
	private Integer individualLimit;
	
	/**
	 * 个人还可购买数量
	 */
	private Integer individualCanBuyCount;

    /**   
     * @Fields individualSaleCount : 个人已成功交易的数量
     */
	private Integer individualSaleCount;
	
    /**
     * 父商品id，关联父子关系
     */
    private Long seriesParentId;
    /**
     * 可用库存
     */
	private Integer stockNum;

	/**
	 * 渠道商限购数量
	 */
	private Integer channelMerchantLimit;
	
	/**
	 * individualLimit, individualSaleCount and individualCanBuyCount are stored independently;
	 * nothing here derives the remaining count as limit minus sold.
	 */
	public Integer getIndividualSaleCount() {
		return individualSaleCount;
	}

	public void setIndividualSaleCount(Integer individualSaleCount) {
		this.individualSaleCount = individualSaleCount;
	}

	public Integer getIndividualLimit() {
		return individualLimit;
	}

	public Integer getIndividualCanBuyCount() {
		return individualCanBuyCount;
	}

	/**
	 * A later setCanSaleNum call overwrites this value, so to keep a distinct per-person figure
	 * call this setter after setCanSaleNum.
	 */
	public void setIndividualCanBuyCount(Integer individualCanBuyCount) {
		this.individualCanBuyCount = individualCanBuyCount;
	}

	public void setIndividualLimit(Integer individualLimit) {
		this.individualLimit = individualLimit;
	}
	

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(Long promotionId) {
		this.promotionId = promotionId;
	}

	public Long getRuleRef() {
		return ruleRef;
	}

	public void setRuleRef(Long ruleRef) {
		this.ruleRef = ruleRef;
	}

	/**
	 * setTotalLimit does not touch saleCount or canSaleNum; all three are kept consistent only by
	 * the caller.
	 */
	public Integer getTotalLimit() {
		return totalLimit;
	}

	public void setTotalLimit(Integer totalLimit) {
		this.totalLimit = totalLimit;
	}

	public Integer getSaleCount() {
		return saleCount;
	}

	public void setSaleCount(Integer saleCount) {
		this.saleCount = saleCount;
	}

	public Integer getCanSaleNum() {
		return canSaleNum;
	}

	/**
	 * Copies the network-wide remaining count into individualCanBuyCount as well. For example,
	 * setIndividualCanBuyCount(2) followed by setCanSaleNum(50) leaves getIndividualCanBuyCount
	 * returning 50, while the reverse order leaves it at 2.
	 */
	public void setCanSaleNum(Integer canSaleNum) {
		this.canSaleNum = canSaleNum;
		this.individualCanBuyCount = canSaleNum;
	}

	public Long getMpId() {
		return mpId;
	}

	public void setMpId(Long mpId) {
		this.mpId = mpId;
	}

	public BigDecimal getActivityPrice() {
		return activityPrice;
	}

	public void setActivityPrice(BigDecimal activityPrice) {
		this.activityPrice = activityPrice;
	}

    public Long getSeriesParentId() {
        return seriesParentId;
    }

    public void setSeriesParentId(Long seriesParentId) {
        this.seriesParentId = seriesParentId;
    }

    public Integer getStockNum() {
        return stockNum;
    }

    public void setStockNum(Integer stockNum) {
        this.stockNum = stockNum;
    }

	public Integer getChannelMerchantLimit() {
		return channelMerchantLimit;
	}

	public void setChannelMerchantLimit(Integer channelMerchantLimit) {
		this.channelMerchantLimit = channelMerchantLimit;
	}
}

/*
 * Holds one promotion limit rule: the promotion, the limit type and the id it targets,
 * network-wide and per-person quantity caps, and a total amount cap. It has plain accessors with
 * no validation, so every field is nullable and holds exactly what was set.
 */
package com.calvatro.social.model.remote.promotion.dto.result;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 商品限购结果DTO
 * 
 */
public class PromotionLimitRuleResultDTO implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized forms compatible across builds; changing it breaks
	 * reading streams written with the old value.
	 */
	private static final long serialVersionUID = 6626680370512850905L;

	private Long id;
	/** * 促销id */
	private Long promotionId;
	/** * 限购类型1 商品 */
	private Integer limitType;
	/** * 限购商品id */
	private Long limitRef;
	/** * 全网限购数量 */
	private Integer totalLimit;
	/** * 单人限购数量 */
	private Integer individualLimit;
	/** * 总限额 */
	private BigDecimal totalLimitAmount;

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

	public Integer getLimitType() {
		return limitType;
	}

	public void setLimitType(Integer limitType) {
		this.limitType = limitType;
	}

	/**
	 * limitRef must be read together with limitType, since the type decides what kind of id it
	 * holds.
	 */
	public Long getLimitRef() {
		return limitRef;
	}

	public void setLimitRef(Long limitRef) {
		this.limitRef = limitRef;
	}

	/**
	 * totalLimit and individualLimit are independent nullable caps; nothing here checks that the
	 * per-person cap stays within the network-wide one.
	 */
	public Integer getTotalLimit() {
		return totalLimit;
	}

	public void setTotalLimit(Integer totalLimit) {
		this.totalLimit = totalLimit;
	}

	public Integer getIndividualLimit() {
		return individualLimit;
	}

	public void setIndividualLimit(Integer individualLimit) {
		this.individualLimit = individualLimit;
	}

	public BigDecimal getTotalLimitAmount() {
		return totalLimitAmount;
	}

	/**
	 * BigDecimal is immutable, so the stored reference's value cannot change after it is set.
	 */
	public void setTotalLimitAmount(BigDecimal totalLimitAmount) {
		this.totalLimitAmount = totalLimitAmount;
	}
}

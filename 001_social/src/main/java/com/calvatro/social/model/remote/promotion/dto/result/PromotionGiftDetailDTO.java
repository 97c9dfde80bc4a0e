/*
 * Describes the benefit one gift-promotion rule grants. It lists the gift items and coupons, plus
 * the promotion and rule ids, rule level, condition type with its threshold, gift type and gift
 * quantity. Only plain accessors are present, and the lists are stored and returned by reference.
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
 * changing fields changes it.
 */
package com.calvatro.social.model.remote.promotion.dto.result;

import java.io.Serializable;
import java.util.List;

/**
 * 组合促销赠品优惠明细
 *
 */
public class PromotionGiftDetailDTO implements Serializable{

	/**
	 * giftList and couponList start as null rather than empty, so callers must check for null
	 * before iterating.
	 */
	private List<SingleGiftInfoDTO> giftList;

	private List<SingleCouponInfoDTO> couponList;
	
	private Long promotionId;
	/*
	 * 赠品类型
	 * 0 自选赠品(individual select)
	 * 1 自动赠品(automatic matching)
	 */
	private Integer giftType;
	
	private Long promotionRuleId;
	
	/*
	 * 赠品规则级别
	 * 0 无门槛赠送
	 * 1 级别1
	 */
	private Integer level;
	
	/*
	 * 赠品规则条件类型
	 * 1 满指定金额
	 * 2 满指定数量
	 */
	private Integer conditionType;
	
	/*
	 * 对应优惠规则条件类型值，如满金额，则显示“满指定金额”阈值；满数量则显示“数量”阈值
	 */
	private Long conditionValue;
	
	/*
	 * 赠品规则动作类型
	 * 1 选赠
	 */
	private Integer contentType;
	
	/*
	 * 赠品数量
	 */
	private Integer contentValue;
	
	/**
	 * giftRule is a Boolean wrapper, so isGiftRule can return null, and using that result directly
	 * in a condition would throw NullPointerException on unboxing.
	 */
	private Boolean giftRule;

	private String description;

	/**
	 * Returns the stored list itself, so a caller that changes it also changes this object's
	 * contents.
	 */
	public List<SingleGiftInfoDTO> getGiftList() {
		return giftList;

	}

	public void setGiftList(List<SingleGiftInfoDTO> giftList) {
		this.giftList = giftList;
	}

	public List<SingleCouponInfoDTO> getCouponList(){
		return couponList;
	}

	public void setCouponList(List<SingleCouponInfoDTO> couponList){
		this.couponList = couponList;
	}
	public Long getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(Long promotionId) {
		this.promotionId = promotionId;
	}

	public Integer getGiftType() {
		return giftType;
	}

	public void setGiftType(Integer giftType) {
		this.giftType = giftType;
	}

	public Long getPromotionRuleId() {
		return promotionRuleId;
	}

	public void setPromotionRuleId(Long promotionRuleId) {
		this.promotionRuleId = promotionRuleId;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public Integer getConditionType() {
		return conditionType;
	}

	public void setConditionType(Integer conditionType) {
		this.conditionType = conditionType;
	}

	public Long getConditionValue() {
		return conditionValue;
	}

	/**
	 * The meaning of the number follows conditionType: with conditionType 2 and conditionValue 3
	 * the threshold is 3 items, while with conditionType 1 it is an amount.
	 */
	public void setConditionValue(Long conditionValue) {
		this.conditionValue = conditionValue;
	}

	public Integer getContentType() {
		return contentType;
	}

	public void setContentType(Integer contentType) {
		this.contentType = contentType;
	}

	public Integer getContentValue() {
		return contentValue;
	}

	public void setContentValue(Integer contentValue) {
		this.contentValue = contentValue;
	}

	public Boolean isGiftRule() {
		return giftRule;
	}

	public void setGiftRule(Boolean giftRule) {
		this.giftRule = giftRule;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}

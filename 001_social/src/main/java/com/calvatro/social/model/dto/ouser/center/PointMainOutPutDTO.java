/*
 * Serializable result of a points evaluation. It holds gained, order, usable and value point
 * figures, freeze and validity flags with their dates, and the rule, action and activity involved.
 * It also holds a rate kept as text, a list of per-time reward options, and card and coupon ids.
 * Values sit in fields with plain accessors and no cross-checks.
 */
package com.calvatro.social.model.dto.ouser.center;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PointMainOutPutDTO implements Serializable {

	private static final long serialVersionUID = 4685802545134928667L;
	private Integer gainPoint;
	private Integer orderPoint;
	/**
	 * As a primitive boolean this flag starts false. Its accessors isFreeze and setFreeze make the
	 * bean property name "freeze", not "isFreeze", in JavaBean-based binding such as Jackson.
	 */
	private boolean isFreeze;
	private Date freezeDay;
	/**
	 * Like isFreeze, this defaults to false, and its isValid/setValid accessors expose it under
	 * the bean property name "valid".
	 */
	private boolean isValid;
	private Date validDay;
	private Integer pointsValue;
	private List<ProductInfoInputDTO> productList;
	private Integer actionType;
	private Long	ruleId;
	private String  activityId;
	/**
	 * The rate is held as a String, so this class does no number parsing or formatting; that is
	 * left to the code that sets or reads it.
	 */
	private String rate;
	//每次的可选积分
    private List<Integer> rewardOptions;
    private Integer usablePoint;
    private Long cardId;
    private Long couponId;
	
	
	
	public Long getCardId() {
		return cardId;
	}

	public void setCardId(Long cardId) {
		this.cardId = cardId;
	}

	public Long getCouponId() {
		return couponId;
	}

	public void setCouponId(Long couponId) {
		this.couponId = couponId;
	}

	public Integer getUsablePoint() {
		return usablePoint;
	}

	public void setUsablePoint(Integer usablePoint) {
		this.usablePoint = usablePoint;
	}

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public Integer getActionType() {
		return actionType;
	}

	public void setActionType(Integer actionType) {
		this.actionType = actionType;
	}

	public Long getRuleId() {
		return ruleId;
	}

	public void setRuleId(Long ruleId) {
		this.ruleId = ruleId;
	}

	public Integer getGainPoint() {
		return gainPoint;
	}

	public void setGainPoint(Integer gainPoint) {
		this.gainPoint = gainPoint;
	}

	public Integer getOrderPoint() {
		return orderPoint;
	}

	public void setOrderPoint(Integer orderPoint) {
		this.orderPoint = orderPoint;
	}

	public boolean isFreeze() {
		return isFreeze;
	}

	public void setFreeze(boolean isFreeze) {
		this.isFreeze = isFreeze;
	}

	public Date getFreezeDay() {
		return freezeDay;
	}

	public void setFreezeDay(Date freezeDay) {
		this.freezeDay = freezeDay;
	}

	public boolean isValid() {
		return isValid;
	}

	public void setValid(boolean isValid) {
		this.isValid = isValid;
	}

	public Date getValidDay() {
		return validDay;
	}

	public void setValidDay(Date validDay) {
		this.validDay = validDay;
	}

	public Integer getPointsValue() {
		return pointsValue;
	}

	public void setPointsValue(Integer pointsValue) {
		this.pointsValue = pointsValue;
	}

	public List<ProductInfoInputDTO> getProductList() {
		return productList;
	}

	public void setProductList(List<ProductInfoInputDTO> productList) {
		this.productList = productList;
	}

	/**
	 * This static method returns the serialization constant. JavaBean serializers such as Jackson
	 * ignore static methods, so it adds no property to serialized output.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public List<Integer> getRewardOptions() {
		return rewardOptions;
	}

	public void setRewardOptions(List<Integer> rewardOptions) {
		this.rewardOptions = rewardOptions;
	}

}

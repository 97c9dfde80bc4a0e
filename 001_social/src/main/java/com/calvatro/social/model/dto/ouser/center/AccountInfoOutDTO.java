/*
 * Serializable snapshot of a user's count-based account: a status, the usable remaining count, and
 * the counts not yet in effect, soon to expire and already expired, plus a remark. Each value sits
 * in a nullable field behind a plain getter and setter with no validation, so the counts are not
 * checked against each other.
 */
package com.calvatro.social.model.dto.ouser.center;

import java.io.Serializable;

/**
 * 基于次数的账户信息
 * 
 */
public class AccountInfoOutDTO implements Serializable {
	/**
	 * A fixed serialVersionUID keeps Java serialization stable across builds; changing it makes
	 * previously serialized forms fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 5342558734798638534L;
	private Long id;
	private Long userId;
	private Integer status;                 //状态
    private Integer amountBalance;          //可用剩余次数
    private Integer amountFreezed;          //还未生效的一定次数
    private Integer amountExpiring;         //即将过期的次数
    private Integer amountExpired;         //已经过期的次数
    private String remark;                  //描述信息
	public Integer getAmountExpired() {
		return amountExpired;
	}

	public void setAmountExpired(Integer amountExpired) {
		this.amountExpired = amountExpired;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public Integer getAmountBalance() {
		return amountBalance;
	}
	public void setAmountBalance(Integer amountBalance) {
		this.amountBalance = amountBalance;
	}
	public Integer getAmountFreezed() {
		return amountFreezed;
	}
	public void setAmountFreezed(Integer amountFreezed) {
		this.amountFreezed = amountFreezed;
	}
	public Integer getAmountExpiring() {
		return amountExpiring;
	}
	public void setAmountExpiring(Integer amountExpiring) {
		this.amountExpiring = amountExpiring;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	
}

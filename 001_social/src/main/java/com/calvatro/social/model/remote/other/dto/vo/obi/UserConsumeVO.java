/*
 * Holds one platform user's contribution figures (sales amount, order count and visited-product
 * count) with that user's id and name, as a plain Serializable bean whose getters and setters run
 * no checks.
 */
package com.calvatro.social.model.remote.other.dto.vo.obi;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 会员贡献
 */
public class UserConsumeVO implements Serializable {

	// 销售额
	private BigDecimal salesOrderAmount;

	// 订单笔数
	private Long salesOrderNum;

	// 访问商品数
	private Long mpNum;
	
	//平台用户id
	private Long userId;

	//平台用户名
	private String userName;

	/**
	 * Every numeric field is a wrapper type that stays null until set, so callers must handle null
	 * before doing arithmetic or comparisons.
	 */
	public BigDecimal getSalesOrderAmount() {
		return salesOrderAmount;
	}

	public void setSalesOrderAmount(BigDecimal salesOrderAmount) {
		this.salesOrderAmount = salesOrderAmount;
	}

	public Long getSalesOrderNum() {
		return salesOrderNum;
	}

	public void setSalesOrderNum(Long salesOrderNum) {
		this.salesOrderNum = salesOrderNum;
	}

	public Long getMpNum() {
		return mpNum;
	}

	public void setMpNum(Long mpNum) {
		this.mpNum = mpNum;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}

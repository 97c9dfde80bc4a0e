/*
 * Serializable holder for one entry of a points history. It pairs the change, transfer and
 * resulting balance of the usable amount with the same three figures for the frozen amount, and
 * adds the action code, its display name, a channel and two dates. Values live in private fields
 * that plain getters and setters read and write with no checks, so any field may be null and
 * callers may set them in any order.
 */
package com.calvatro.social.model.dto.ouser.center;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;

/**
 * 积分使用明细
 * 
 */
public class AccountFlowNewOutDTO implements Serializable {
	/**
	 * The numeric action code is kept next to actionTypeName so a reader gets both code and label,
	 * but nothing in this class keeps the two consistent with each other.
	 */
	private Integer actionType;
	private String  actionTypeName;
	private Integer amountAction;
	private Integer amountTrans;
	private Integer amountBalance;
	/**
	 * These three frozen-amount fields mirror amountAction, amountTrans and amountBalance and are
	 * set independently of them.
	 */
	private Integer freezeAction;
	private Integer freezeTrans;
	private Integer freezetBalance;
	/**
	 * When fastjson serializes this object, createTime is written as text in this 24-hour pattern
	 * of year-month-day then hour:minute:second; freezeDeadline has no such annotation, so it is
	 * written in the serializer's default Date form.
	 */
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private Date    createTime;
	private Date    freezeDeadline;
	private String channelCode;
	
	

	public String getActionTypeName() {
		return actionTypeName;
	}

	public void setActionTypeName(String actionTypeName) {
		this.actionTypeName = actionTypeName;
	}

	public Integer getFreezeAction() {
		return freezeAction;
	}

	public void setFreezeAction(Integer freezeAction) {
		this.freezeAction = freezeAction;
	}

	public Integer getFreezeTrans() {
		return freezeTrans;
	}

	public void setFreezeTrans(Integer freezeTrans) {
		this.freezeTrans = freezeTrans;
	}

	public Integer getFreezetBalance() {
		return freezetBalance;
	}

	public void setFreezetBalance(Integer freezetBalance) {
		this.freezetBalance = freezetBalance;
	}

	public Integer getActionType() {
		return actionType;
	}

	public void setActionType(Integer actionType) {
		this.actionType = actionType;
	}

	public Integer getAmountAction() {
		return amountAction;
	}

	public void setAmountAction(Integer amountAction) {
		this.amountAction = amountAction;
	}

	public Integer getAmountTrans() {
		return amountTrans;
	}

	public void setAmountTrans(Integer amountTrans) {
		this.amountTrans = amountTrans;
	}

	public Integer getAmountBalance() {
		return amountBalance;
	}

	public void setAmountBalance(Integer amountBalance) {
		this.amountBalance = amountBalance;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getFreezeDeadline() {
		return freezeDeadline;
	}

	public void setFreezeDeadline(Date freezeDeadline) {
		this.freezeDeadline = freezeDeadline;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	
	

}

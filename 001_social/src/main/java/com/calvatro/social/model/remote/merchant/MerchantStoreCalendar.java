/*
 * Serializable holder for one merchant calendar entry: a merchant id, a week value, a type, a time
 * type and a cut time, each read and written through a plain getter and setter with no checks.
 */
package com.calvatro.social.model.remote.merchant;

import com.calvatro.application.common.po.BaseBizPO;

import java.io.Serializable;

/***
 * 商家日历
 * */
public class MerchantStoreCalendar extends BaseBizPO implements Serializable{

	/**
	 * All fields are boxed, so each may be null until set, and the setters accept null.
	 */
	private Long merchantId;
     
     private Integer week;
     
     private Integer type;
     
     private Integer timeType;
     
     private String cutTime;

	public Integer getTimeType() {
		return timeType;
	}

	public void setTimeType(Integer timeType) {
		this.timeType = timeType;
	}

	public String getCutTime() {
		return cutTime;
	}

	public void setCutTime(String cutTime) {
		this.cutTime = cutTime;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public Integer getWeek() {
		return week;
	}

	public void setWeek(Integer week) {
		this.week = week;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}
	

		
}

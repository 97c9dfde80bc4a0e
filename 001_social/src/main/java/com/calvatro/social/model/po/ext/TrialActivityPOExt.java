/*
 * Extends the trial activity record with display and application data for the trial centre:
 * applicant count, price, picture, an applied flag, the parent series id and a category id.
 * Swagger annotations describe some of these fields for the API documentation.
 */
package com.calvatro.social.model.po.ext;

import com.calvatro.social.model.po.TrialActivityPO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 试用中心
 *
 */
@ApiModel
public class TrialActivityPOExt extends TrialActivityPO implements Serializable{
	/**
	 * Six of the seven added fields are public, so they can be set directly as well as through
	 * setters; only categoryId is private.
	 */
	public String activityIdAndMpId;
	@ApiModelProperty("已经申请的人数")
	public Integer hasApplicedCount;
	/**
	 * Price is a BigDecimal, so compare it with compareTo, because equals treats 10.0 and 10.00 as
	 * different.
	 */
	public BigDecimal price;
	public String picUrl;
	@ApiModelProperty("是否申请标示 0：未申请 1：已申请")
	public Integer applicedFlag;
	@ApiModelProperty("虚品Id")
	public Long seriesParentId;
	@ApiModelProperty("类目Id")
	private Long categoryId;

	public Long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	/**
	 * Holds 0 or 1 per its annotation, and null when not filled.
	 */
	public Integer getApplicedFlag() {
		return applicedFlag;
	}
	public void setApplicedFlag(Integer applicedFlag) {
		this.applicedFlag = applicedFlag;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public BigDecimal getPrice() {
		return price;
	}
	public void setPrice(BigDecimal price) {
		this.price = price;
	}
	public Integer getHasApplicedCount() {
		return hasApplicedCount;
	}
	public void setHasApplicedCount(Integer hasApplicedCount) {
		this.hasApplicedCount = hasApplicedCount;
	}
	public String getActivityIdAndMpId() {
		return activityIdAndMpId;
	}
	public void setActivityIdAndMpId(String activityIdAndMpId) {
		this.activityIdAndMpId = activityIdAndMpId;
	}

	public Long getSeriesParentId() {
		return seriesParentId;
	}

	public void setSeriesParentId(Long seriesParentId) {
		this.seriesParentId = seriesParentId;
	}
}

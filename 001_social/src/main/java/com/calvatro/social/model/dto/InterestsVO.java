/*
 * Describes one member interest for Swagger: its group id, icon URL, summary, status, type,
 * type-dependent parameter string and name, with only accessors.
 */
package com.calvatro.social.model.dto;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "会员权益组表VO")
public class InterestsVO extends BaseVO {

	@ApiModelProperty(value ="权益组id")
	private Long groupId;

	@ApiModelProperty(value ="权益图标")
	private String picUrl;

	@ApiModelProperty(value ="简介")
	private String information;

	/**
	 * Per the Swagger text, 0 means disabled and 1 enabled; the Integer may also be null or any
	 * other number.
	 */
	@ApiModelProperty(value ="状态 0-停用，1-启用")
	private Integer status;

	/**
	 * Kept as a plain string whose content depends on type; nothing here parses or checks it.
	 */
	@ApiModelProperty(value ="权益参数 根据类型存储不同的数据")
	private String param;

	/**
	 * Per the Swagger text, 1 is a product discount, 2 points back, 3 a coupon and 4 custom.
	 */
	@ApiModelProperty(value ="类型 1-商品折扣，2-积分回馈，3-优惠券，4-自定义")
	private Integer type;

	@ApiModelProperty(value ="权益组名称")
	private String name;



	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}


	public Long getGroupId() {
		return groupId;
	}


	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}


	public String getPicUrl() {
		return picUrl;
	}


	public String getInformation() {
		return information;
	}


	public void setInformation(String information) {
		this.information = information;
	}


	public void setStatus(Integer status) {
		this.status = status;
	}


	public Integer getStatus() {
		return status;
	}


	public void setParam(String param) {
		this.param = param;
	}


	public String getParam() {
		return param;
	}


	public void setType(Integer type) {
		this.type = type;
	}


	public Integer getType() {
		return type;
	}


	public void setName(String name) {
		this.name = name;
	}


	public String getName() {
		return name;
	}
}

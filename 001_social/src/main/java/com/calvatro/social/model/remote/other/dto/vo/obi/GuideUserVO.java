/*
 * Holds one guide's sales figures and profile: total sales amount, order count and member count,
 * plus the guide's id, name and avatar path. Swagger's @ApiModel and @ApiModelProperty annotations
 * supply the field descriptions shown in generated API docs. The class itself only stores values,
 * through plain getters and setters that run no checks.
 */
package com.calvatro.social.model.remote.other.dto.vo.obi;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

@ApiModel
public class GuideUserVO {

	/**
	 * The amount is a BigDecimal, so currency totals keep exact decimal digits. The counts and id
	 * below are boxed Long, so any of them can be null when a source leaves them unset.
	 */
	@ApiModelProperty(value = "销售额")
	private BigDecimal salesOrderAmount;

	@ApiModelProperty(value = "订单数")
	private Long salesOrderNum;

	@ApiModelProperty(value = "会员数")
	private Long userNum;

	@ApiModelProperty(value = "导购员id")
	private Long guideUserId;
	
	@ApiModelProperty(value = "导购员名称")
	private String guideUserName;

	@ApiModelProperty(value = "会员头像路径")
	private String guideUserUrl;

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

	public Long getUserNum() {
		return userNum;
	}

	public void setUserNum(Long userNum) {
		this.userNum = userNum;
	}

	public Long getGuideUserId() {
		return guideUserId;
	}

	public void setGuideUserId(Long guideUserId) {
		this.guideUserId = guideUserId;
	}

	public String getGuideUserName() {
		return guideUserName;
	}

	public void setGuideUserName(String guideUserName) {
		this.guideUserName = guideUserName;
	}

	public String getGuideUserUrl() {
		return guideUserUrl;
	}

	public void setGuideUserUrl(String guideUserUrl) {
		this.guideUserUrl = guideUserUrl;
	}
}

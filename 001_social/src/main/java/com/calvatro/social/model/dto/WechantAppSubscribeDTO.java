/*
 * Holds the parts of one WeChat subscribe message: a template id, a map of field values, a jump
 * URL and a version-type string. The class does no placeholder substitution itself. Each getter
 * returns the stored reference, so changing the map through its getter changes what the instance
 * holds.
 */
package com.calvatro.social.model.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

public class WechantAppSubscribeDTO {

	@ApiModelProperty("微信订阅消息模板ID")
	private String wxAppTemplateId;

	@ApiModelProperty("模板内容，支持${fooBar}转换")
	private Map<String, String> wxAppTemplateFields;

	@ApiModelProperty("小程序跳转URL，支持${fooBar}转换")
	private String wxAppUrl;

	/**
	 * The field starts null; this class does not apply the default named in the annotation.
	 */
	@ApiModelProperty("小程序类型：developer为开发版；trial为体验版；formal为正式版；默认为正式版")
	private String wxAppState;

	public String getWxAppTemplateId() {
		return wxAppTemplateId;
	}

	public void setWxAppTemplateId(String wxAppTemplateId) {
		this.wxAppTemplateId = wxAppTemplateId;
	}

	public Map<String, String> getWxAppTemplateFields() {
		return wxAppTemplateFields;
	}

	public void setWxAppTemplateFields(Map<String, String> wxAppTemplateFields) {
		this.wxAppTemplateFields = wxAppTemplateFields;
	}

	public String getWxAppUrl() {
		return wxAppUrl;
	}

	public void setWxAppUrl(String wxAppUrl) {
		this.wxAppUrl = wxAppUrl;
	}

	public String getWxAppState() {
		return wxAppState;
	}

	public void setWxAppState(String wxAppState) {
		this.wxAppState = wxAppState;
	}
}

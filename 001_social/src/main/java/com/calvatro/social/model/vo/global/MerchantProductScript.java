/*
 * Serializable holder for one product script's display type, name and icon URL. It has only plain
 * getters and setters, and no field has a default, so each one reads null until it is set.
 */
package com.calvatro.social.model.vo.global;

import java.io.Serializable;

public class MerchantProductScript implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable while the field set stays compatible.
	 */
	private static final long serialVersionUID = -8713553275525652884L;

	/** 脚本显示类型 1图片 2文本 */
	private Integer displayType;
	/** 脚本名称 */
	private String scriptName;
	/** 脚本ICON URL */
	private String scriptIconUrl;

	public Integer getDisplayType() {
		return displayType;
	}

	public void setDisplayType(Integer displayType) {
		this.displayType = displayType;
	}

	public String getScriptName() {
		return scriptName;
	}

	public void setScriptName(String scriptName) {
		this.scriptName = scriptName;
	}

	public String getScriptIconUrl() {
		return scriptIconUrl;
	}

	public void setScriptIconUrl(String scriptIconUrl) {
		this.scriptIconUrl = scriptIconUrl;
	}

}

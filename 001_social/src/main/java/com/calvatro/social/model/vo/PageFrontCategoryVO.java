/*
 * Pairs a page code with the name of a front-end category shown on that page.
 */
package com.calvatro.social.model.vo;

public class PageFrontCategoryVO {
	private String pageCode;
	// 前台类目名称
	private String frontCategory;

	public String getPageCode() {
		return pageCode;
	}

	public void setPageCode(String pageCode) {
		this.pageCode = pageCode;
	}

	public String getFrontCategory() {
		return frontCategory;
	}

	public void setFrontCategory(String frontCategory) {
		this.frontCategory = frontCategory;
	}
}

/*
 * Names product category kinds with numeric type codes and descriptions. The codes 1, 2, 6, 4 and
 * 8 are not in declaration order, so ordinal() does not match them, and the setters change the
 * shared constants.
 */
package com.calvatro.social.model.enums;

public enum StandardProCategoryEnum {

	BACKGROUND_CATEGORY(1,"后台类目"),
	FRONT_CATEGORY(2,"前台类目"),
	STORE_CATEGORY(6,"店铺类目"),
	MERCHANT_CATEGORY(4,"商家类目"),
	SERVICE_PRO_CATEGORY(8,"服务商品类目");
	
	private Integer categoryType;
	
	private String categoryTypeDesc;
	
	StandardProCategoryEnum(Integer categoryType,String categoryTypeDesc){
		this.categoryType = categoryType;
		this.categoryTypeDesc = categoryTypeDesc;
	}

	public Integer getCategoryType() {
		return categoryType;
	}

	public void setCategoryType(Integer categoryType) {
		this.categoryType = categoryType;
	}

	public String getCategoryTypeDesc() {
		return categoryTypeDesc;
	}

	public void setCategoryTypeDesc(String categoryTypeDesc) {
		this.categoryTypeDesc = categoryTypeDesc;
	}
	
}

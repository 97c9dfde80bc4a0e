/*
 * Names three product types with numeric codes 0 to 2 and parses a type from text.
 */
package com.calvatro.social.model.enums;

import org.apache.commons.lang3.StringUtils;

public enum OscProductTypeEnum {

	MALL(0),
	O2O(1),
	B2B(2);

	private Integer productType;

	OscProductTypeEnum(Integer productType) {
		this.productType = productType;
	}

	public Integer getProductType() {
		return productType;
	}

	/**
	 * Matches on the constant name, ignoring case, not on the number: "o2o" gives O2O, while "1",
	 * blank or null input gives null.
	 */
	public static OscProductTypeEnum convertFromString(String type) {
		if (StringUtils.isBlank(type)) {
			return null;
		}
		OscProductTypeEnum[] types = OscProductTypeEnum.values();
		for (OscProductTypeEnum e : types) {
			if (e.name().equalsIgnoreCase(type)) {
				return e;
			}
		}
		return null;
	}
}

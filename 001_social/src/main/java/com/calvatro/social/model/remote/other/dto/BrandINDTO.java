/*
 * Adds an action letter to the brand record and classifies requests by that letter and by whether
 * an id is present.
 */
package com.calvatro.social.model.remote.other.dto;

import com.calvatro.social.model.remote.merchant.ShopBrandPO;

public class BrandINDTO extends ShopBrandPO {
	public static final String ADD = "A";
    public static final String UPDATE = "M";
    public static final String DELETE = "D";

    public boolean isAdd() {
		// The letter is matched ignoring case, so action "a" with a null id is an add, action "A"
		// with id 5 is not, and a null action matches none of the three checks.
		return ADD.equalsIgnoreCase(getAction()) && getId() == null;
	}

	public boolean isUpdate() {
		return UPDATE.equalsIgnoreCase(getAction()) && getId() != null;
	}

	public boolean isDelete() {
		return DELETE.equalsIgnoreCase(getAction()) && getId() != null;
	}

	private String action;

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}
}

/*
 * Adds an action code to ShopBusinessAreaPO, and three checks that pair the action letter, matched
 * without regard to case, with whether the inherited id is set.
 */
package com.calvatro.social.model.remote.osc;

import com.calvatro.social.model.remote.merchant.ShopBusinessAreaPO;

public class AreaINDTO extends  ShopBusinessAreaPO {
	public final static String ADD = "A";
	public final static String UPDATE = "M";
	public final static String DELETE = "D";

	public AreaINDTO() {

	}

	/**
	 * Add requires no id yet: action "a" with a null id gives true, and "A" with id 7 gives false.
	 * A null action makes all three checks false.
	 */
	public boolean isAdd() {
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

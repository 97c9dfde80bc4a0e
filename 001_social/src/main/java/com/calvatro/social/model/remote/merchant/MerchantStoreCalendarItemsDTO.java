/*
 * Adds nothing but a fixed serial id to MerchantStoreCalendarItems.
 */
package com.calvatro.social.model.remote.merchant;

public class MerchantStoreCalendarItemsDTO extends MerchantStoreCalendarItems {

	private static final long serialVersionUID = 2092311010987173435L;

}

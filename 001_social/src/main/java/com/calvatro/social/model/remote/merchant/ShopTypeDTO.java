/*
 * Adds nothing but a fixed serial id to ShopTypePO.
 */
package com.calvatro.social.model.remote.merchant;

public class ShopTypeDTO extends ShopTypePO {

	private static final long serialVersionUID = 1L;

}

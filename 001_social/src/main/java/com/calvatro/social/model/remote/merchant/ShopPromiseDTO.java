/*
 * Adds nothing but a fixed serial id to ShopPromisePO.
 */
package com.calvatro.social.model.remote.merchant;

public class ShopPromiseDTO extends ShopPromisePO{

	private static final long serialVersionUID = 1L;

}

/*
 * Adds nothing but a fixed serial id to ShopPicturePO.
 */
package com.calvatro.social.model.remote.merchant;

public class ShopPictureDTO extends ShopPicturePO {

	private static final long serialVersionUID = 1L;

}

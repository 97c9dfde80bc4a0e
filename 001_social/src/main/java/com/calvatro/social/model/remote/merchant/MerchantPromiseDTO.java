/*
 * Extends MerchantPromise and adds only a fixed serialVersionUID for serialization.
 */
package com.calvatro.social.model.remote.merchant;

public class MerchantPromiseDTO extends MerchantPromise {

	private static final long serialVersionUID = 5890515413514453751L;
	
}

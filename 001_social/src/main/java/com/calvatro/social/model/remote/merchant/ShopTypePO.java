/*
 * Serializable type with no state beyond its serialVersionUID.
 */
package com.calvatro.social.model.remote.merchant;

import java.io.Serializable;

public class ShopTypePO implements Serializable {

    private static final long serialVersionUID = 1L;

}

/*
 * Serializable placeholder type with no fields beyond its serialVersionUID.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;

public class FavoriteOutputDTO implements Serializable {

    private static final long serialVersionUID = 1L;

}

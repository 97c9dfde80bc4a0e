/*
 * Declares a serializable class with no fields, so deserializing it restores nothing but the type.
 */
package com.calvatro.social.model.remote.promotion.dto;

import java.io.Serializable;

public class CouponThemeQueryOutputDto implements Serializable {

    private static final long serialVersionUID = 1L;

}

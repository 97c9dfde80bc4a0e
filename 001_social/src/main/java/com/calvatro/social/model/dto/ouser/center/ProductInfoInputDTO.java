package com.calvatro.social.model.dto.ouser.center;

import java.io.Serializable;

/**
 * Declares no fields, so an instance carries no state when serialized.
 */
public class ProductInfoInputDTO implements Serializable {

    private static final long serialVersionUID = 1L;

}

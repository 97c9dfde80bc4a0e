package com.calvatro.social.model.dto.order;

import java.io.Serializable;

/**
 * Declares no fields, so an instance carries no state when serialized.
 */
public class OrderDetailProductAttrDTO implements Serializable {

    private static final long serialVersionUID = 1L;

}

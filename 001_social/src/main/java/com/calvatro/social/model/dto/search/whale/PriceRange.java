package com.calvatro.social.model.dto.search.whale;

import java.io.Serializable;

/**
 * Declares no fields, so an instance carries no state when serialized.
 */
public class PriceRange implements Serializable {

    private static final long serialVersionUID = 1L;

}

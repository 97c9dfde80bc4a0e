package com.calvatro.social.model.vo;

import java.io.Serializable;

/**
 * Has no fields, so every instance serializes to the same empty state.
 */
public class AttributeNameValuePairVO implements Serializable {

    private static final long serialVersionUID = 1L;

}

/*
 * Declares a serializable type with no fields apart from its fixed serialVersionUID.
 */
package com.calvatro.social.model.dto.search.whale;

import java.io.Serializable;

public class AttributeResult implements Serializable {

    private static final long serialVersionUID = -7589518536544424566L;
}

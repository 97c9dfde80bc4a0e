/*
 * Declares a serializable type that has no fields, so instances carry no data.
 */
package com.calvatro.social.model.vo.global.remote;

import java.io.Serializable;

public class AttributeNameDTO implements Serializable {

    private static final long serialVersionUID = 1L;

}

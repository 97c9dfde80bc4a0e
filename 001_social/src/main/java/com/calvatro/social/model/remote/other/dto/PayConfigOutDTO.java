/*
 * Declares a serializable type with no fields, so instances carry no data.
 */
package com.calvatro.social.model.remote.other.dto;

import java.io.Serializable;

public class PayConfigOutDTO implements Serializable {

    private static final long serialVersionUID = 1L;

}

/*
 * Serializable type with no fields or methods of its own.
 */
package com.calvatro.social.model;

import java.io.Serializable;

public class McSignatureUserDto implements Serializable {

    private static final long serialVersionUID = 1L;

}

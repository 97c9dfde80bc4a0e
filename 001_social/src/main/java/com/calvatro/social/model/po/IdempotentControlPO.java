/*
 * Declares a serializable type with no fields or methods beyond its fixed serial version.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

public class IdempotentControlPO implements Serializable {
    private static final long serialVersionUID = 1L;

}

/*
 * Empty serializable type with no fields beyond its serialVersionUID.
 */
package com.calvatro.social.model.remote.user;

import java.io.Serializable;

public class UFavoriteOutputDTO implements Serializable {

    private static final long serialVersionUID = 1L;

}

/*
 * Serializable type with no state beyond its serialVersionUID.
 */
package com.calvatro.social.model.remote.order;

import java.io.Serializable;

public class OrderItemActivityDTO implements Serializable {

    private static final long serialVersionUID = 1L;

}

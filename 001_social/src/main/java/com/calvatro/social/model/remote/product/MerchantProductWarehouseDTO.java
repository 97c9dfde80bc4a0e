/*
 * Declares an empty serializable type: no fields, accessors or behaviour beyond Object's.
 */
package com.calvatro.social.model.remote.product;

import java.io.Serializable;

public class MerchantProductWarehouseDTO implements Serializable {

    private static final long serialVersionUID = 1L;

}

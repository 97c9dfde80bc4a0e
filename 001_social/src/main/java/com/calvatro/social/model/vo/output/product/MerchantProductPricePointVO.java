/*
 * Serializable type with no fields of its own, so it carries no data.
 */
package com.calvatro.social.model.vo.output.product;

import java.io.Serializable;

public class MerchantProductPricePointVO implements Serializable {

    private static final long serialVersionUID = 1L;

}

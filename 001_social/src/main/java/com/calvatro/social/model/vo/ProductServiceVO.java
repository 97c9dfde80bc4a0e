/*
 * Serializable class with no fields beyond its serial version id.
 */
package com.calvatro.social.model.vo;

import java.io.Serializable;

public class ProductServiceVO implements Serializable {

    private static final long serialVersionUID = 1L;

}

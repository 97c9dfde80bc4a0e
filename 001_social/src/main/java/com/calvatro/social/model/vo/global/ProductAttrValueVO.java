/*
 * Wraps a single product attribute value String for serialization; it starts null, and the setter
 * accepts any value.
 */
package com.calvatro.social.model.vo.global;

import java.io.Serializable;

public class ProductAttrValueVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

/*
 * Wraps a single product attribute name String for serialization; it starts null, and the setter
 * accepts any value.
 */
package com.calvatro.social.model.vo.global;

import java.io.Serializable;

public class ProductAttrNameVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

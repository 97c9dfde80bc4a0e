/*
 * Serializable pair of a category tree id and an integer type code, with plain accessors.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;

public class CategoryTreeDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer type;
    private Long id;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

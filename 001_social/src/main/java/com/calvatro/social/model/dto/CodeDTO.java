package com.calvatro.social.model.dto;

import java.io.Serializable;

public class CodeDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String categories;

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }
}

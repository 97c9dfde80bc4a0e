/*
 * Serializable wrapper around one list of category strings, whose setter stores the given list
 * reference unchanged.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;
import java.util.List;

public class CodeDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> categories;

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }
}

// Stand-in for the platform's code-list entry: one code of a category, read from the settings.
package com.calvatro.project.support.config.code;

import java.io.Serializable;

public class Code implements Serializable {
    private static final long serialVersionUID = 1L;

    private String category;
    private String code;
    private String name;
    private Integer sort;

    public Code() {
    }

    public Code(String category, String code, String name, Integer sort) {
        this.category = category;
        this.code = code;
        this.name = name;
        this.sort = sort;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}

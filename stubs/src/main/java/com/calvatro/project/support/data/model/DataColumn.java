// Stand-in for the platform's import/export column: a bean property and its sheet header title.
package com.calvatro.project.support.data.model;

import java.io.Serializable;

public class DataColumn implements Serializable {
    private static final long serialVersionUID = 1L;

    private String field;
    private String title;

    public DataColumn() {
    }

    public DataColumn(String field, String title) {
        this.field = field;
        this.title = title;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

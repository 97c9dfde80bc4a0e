// Replacement for the platform's query framework: one ORDER BY item (field, ascending or not).
package com.calvatro.db.mybatis;

import java.io.Serializable;

public class Sort implements Serializable {
    private String field;
    private boolean asc = true;

    public Sort() {
    }

    public Sort(String field, boolean asc) {
        this.field = field;
        this.asc = asc;
    }

    public static Sort asc(String field) {
        return new Sort(field, true);
    }

    public static Sort desc(String field) {
        return new Sort(field, false);
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public boolean isAsc() {
        return asc;
    }

    public void setAsc(boolean asc) {
        this.asc = asc;
    }
}

// Stand-in for the platform's page-info entry: one setting value of a pool, read from the program's settings.
package com.calvatro.project.support.config.page;

import java.io.Serializable;

public class PageInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String pool;
    private String key;
    private String value;

    public PageInfo() {
    }

    public PageInfo(String pool, String key, String value) {
        this.pool = pool;
        this.key = key;
        this.value = value;
    }

    public String getPool() {
        return pool;
    }

    public void setPool(String pool) {
        this.pool = pool;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

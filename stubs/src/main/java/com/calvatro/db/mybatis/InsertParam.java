// Replacement for the platform's query framework: INSERT of one entity (its non-null columns).
package com.calvatro.db.mybatis;

import java.util.HashMap;
import java.util.Map;

public class InsertParam<T> {
    private final T entity;
    private final Map<String, Object> params = new HashMap<>();

    public InsertParam(T entity) {
        this.entity = entity;
    }

    public T getEntity() {
        return entity;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}

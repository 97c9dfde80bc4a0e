// Replacement for the platform's query framework: UPDATE of an entity's columns from a bean (nulls skipped when ignoreNull) with conditions.
package com.calvatro.db.mybatis;

public class UpdateParam extends AbstractFilterParam<UpdateParam> {
    private final Object entity;
    private final boolean ignoreNull;

    public UpdateParam(Object entity) {
        this(entity, true);
    }

    public UpdateParam(Object entity, boolean ignoreNull) {
        this.entity = entity;
        this.ignoreNull = ignoreNull;
    }

    public Object getEntity() {
        return entity;
    }

    public boolean isIgnoreNull() {
        return ignoreNull;
    }
}

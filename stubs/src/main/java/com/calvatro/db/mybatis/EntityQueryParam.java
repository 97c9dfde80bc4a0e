// Replacement for the platform's query framework: a SELECT on an entity under a table alias, mapped onto a result class.
package com.calvatro.db.mybatis;

public class EntityQueryParam extends AbstractQueryFilterParam<EntityQueryParam> {
    public EntityQueryParam(Class<?> entityClass, String alias) {
        super(entityClass, alias);
        setResultClass(entityClass);
    }

    public EntityQueryParam withResultClass(Class<?> resultClass) {
        setResultClass(resultClass);
        return this;
    }
}

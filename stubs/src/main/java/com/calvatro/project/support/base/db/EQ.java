// Replacement for the platform's query framework: short form of EntityQueryParam (entity class, table alias).
package com.calvatro.project.support.base.db;

import com.calvatro.db.mybatis.EntityQueryParam;

public class EQ extends EntityQueryParam {
    public EQ(Class<?> entityClass, String alias) {
        super(entityClass, alias);
    }

    public EQ(Class<?> entityClass) {
        super(entityClass, null);
    }
}

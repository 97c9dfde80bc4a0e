// Replacement for the platform's query framework: the generic mapper (reads and writes of entity T keyed by ID) that DAO interfaces extend.
package com.calvatro.db.mybatis;

import org.apache.ibatis.annotations.DeleteProvider;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.UpdateProvider;

public interface BaseJdbcMapper<T, ID> extends BaseSelectMapper<T> {

    /** Inserts the entity; a missing id is generated first and set on the entity. */
    @InsertProvider(type = SqlProvider.class, method = "insert")
    int add(InsertParam<?> param);

    @UpdateProvider(type = SqlProvider.class, method = "update")
    int update(UpdateParam param);

    @UpdateProvider(type = SqlProvider.class, method = "updateField")
    int updateField(UpdateFieldParam param);

    /** Physical delete of the rows that match. */
    @DeleteProvider(type = SqlProvider.class, method = "delete")
    int delete(AbstractFilterParam<?> param);
}

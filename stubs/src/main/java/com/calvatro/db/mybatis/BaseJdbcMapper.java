// Replacement for the platform's query framework: the generic mapper (reads and writes of entity T keyed by ID) that DAO interfaces extend.
package com.calvatro.db.mybatis;

import java.util.Map;

import org.apache.ibatis.annotations.DeleteProvider;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.UpdateProvider;

public interface BaseJdbcMapper<T, ID> extends BaseSelectMapper<T> {

    /** Inserts the entity; a missing id is generated first and set on the entity. */
    default int add(InsertParam<?> param) {
        return add(param, param.getEntity(), param.getParams());
    }

    /** The statement of add and update gets the row itself among its parameters ("entity"), which the plugins fill (creator, updater). */
    @InsertProvider(type = SqlProvider.class, method = "insert")
    int add(@Param("param") InsertParam<?> param, @Param("entity") Object entity, @Param("params") Map<String, Object> params);

    default int update(UpdateParam param) {
        return update(param, param.getEntity(), param.getParams());
    }

    @UpdateProvider(type = SqlProvider.class, method = "update")
    int update(@Param("param") UpdateParam param, @Param("entity") Object entity, @Param("params") Map<String, Object> params);

    @UpdateProvider(type = SqlProvider.class, method = "updateField")
    int updateField(UpdateFieldParam param);

    /** Physical delete of the rows that match. */
    @DeleteProvider(type = SqlProvider.class, method = "delete")
    int delete(AbstractFilterParam<?> param);
}

// Replacement for the platform's query framework: generic read statements that every DAO mapper of an entity T inherits.
package com.calvatro.db.mybatis;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.SelectProvider;

public interface BaseSelectMapper<T> {

    @SelectProvider(type = SqlProvider.class, method = "select")
    List<T> list(AbstractQueryFilterParam<?> param);

    @SelectProvider(type = SqlProvider.class, method = "selectOne")
    T get(AbstractQueryFilterParam<?> param);

    @SelectProvider(type = SqlProvider.class, method = "count")
    Integer count(AbstractQueryFilterParam<?> param);

    /** Rows keyed by the select aliases (property names). */
    @SelectProvider(type = SqlProvider.class, method = "select")
    List<Map<String, Object>> listForMap(AbstractQueryFilterParam<?> param);

    @SelectProvider(type = SqlProvider.class, method = "selectOne")
    String getForString(AbstractQueryFilterParam<?> param);

    @SelectProvider(type = SqlProvider.class, method = "select")
    List<String> listForString(AbstractQueryFilterParam<?> param);

    /** Rows mapped onto the param's result class. */
    @SuppressWarnings("unchecked")
    default <R> List<R> listForEntity(EntityQueryParam param) {
        return (List<R>) BeanMaps.toBeans(listForMap(param), param.getResultClass());
    }

    /** The first row of listForEntity, or null when no row matches. */
    default <R> R getForEntity(EntityQueryParam param) {
        List<R> rows = listForEntity(param);
        return rows == null || rows.isEmpty() ? null : rows.get(0);
    }
}

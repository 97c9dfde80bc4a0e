// Replacement for the platform's entity framework: the generic service of entity T (key ID, input E, view V, page args PQ, args QA).
package com.calvatro.project.base;

import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.db.mybatis.WhereParam;
import com.calvatro.db.query.PageVO;

import java.util.List;

public interface IBaseService<ID, T, E, V, PQ, QA> {
    V getById(ID id);

    V get(AbstractQueryFilterParam<?> param);

    T getPO(AbstractQueryFilterParam<?> param);

    List<V> list(AbstractQueryFilterParam<?> param);

    List<T> listPO(AbstractQueryFilterParam<?> param);

    PageVO<V> listPage(PQ args);

    boolean exists(AbstractQueryFilterParam<?> param);

    ID addWithTx(Object entity);

    void batchAddWithTx(List<?> entities);

    int updateWithTx(Object entity);

    int updateFieldsWithTx(Object entity, String... fields);

    int updateFieldsByIdWithTx(Object entity, String field, String... fields);

    int batchUpdateFieldsWithTx(List<?> entities, String... fields);

    int batchUpdateFieldsByIdWithTx(List<?> entities, String... fields);

    int updateFieldsByParamWithTx(UpdateFieldParam param);

    int deleteWithTx(ID id);

    void deletesWithTx(ID[] ids);

    int deletesWithTx(WhereParam param);
}

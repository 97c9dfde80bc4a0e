// Replacement for the platform's entity framework: generic service of PO T / VO V over its BaseJdbcMapper (real parameterised SQL on the MariaDB table).
package com.calvatro.project.support.base.service;

import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseSelectMapper;
import com.calvatro.db.mybatis.BeanMaps;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.Sort;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.mybatis.WhereParam;
import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.db.query.IPage;
import com.calvatro.db.query.PageVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.core.ResolvableType;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ClassUtils;

public abstract class OdyEntityService<T, V, PQ extends IPage, QA, M> implements IBaseService<Long, T, IEntity, V, PQ, QA> {
    protected Logger logger = LoggerFactory.getLogger(getClass());

    private Class<T> poClass;
    private Class<V> voClass;

    protected abstract BaseSelectMapper getMapper();

    @SuppressWarnings("unchecked")
    protected Class<T> getPoClass() {
        if (poClass == null) {
            poClass = (Class<T>) generic(0);
        }
        return poClass;
    }

    @SuppressWarnings("unchecked")
    protected Class<V> getVoClass() {
        if (voClass == null) {
            voClass = (Class<V>) generic(1);
        }
        return voClass;
    }

    private Class<?> generic(int i) {
        Class<?> c = ResolvableType.forClass(ClassUtils.getUserClass(getClass())).as(OdyEntityService.class).getGeneric(i).resolve();
        if (c == null) {
            throw new IllegalStateException("Cannot resolve the entity types of " + getClass().getName());
        }
        return c;
    }

    @SuppressWarnings("unchecked")
    protected BaseSelectMapper<T> selectMapper() {
        return (BaseSelectMapper<T>) getMapper();
    }

    @SuppressWarnings("unchecked")
    protected BaseJdbcMapper<T, Long> jdbcMapper() {
        return (BaseJdbcMapper<T, Long>) getMapper();
    }

    // ---- checks ----

    protected void notNull(Object value) {
        if (value == null) {
            throw new VisibleException("parameter must not be null");
        }
    }

    protected void fieldNotNull(Object bean, String field) {
        notNull(bean);
        BeanWrapperImpl bw = new BeanWrapperImpl(bean);
        if (!bw.isReadableProperty(field) || bw.getPropertyValue(field) == null) {
            throw new VisibleException(field + " must not be null");
        }
    }

    // ---- reads ----

    @Override
    public V getById(Long id) {
        if (id == null) {
            return null;
        }
        return get(new QueryParam().eq("id", id));
    }

    @Override
    public V get(AbstractQueryFilterParam<?> param) {
        param.withLimit(0, 1);
        List<Map<String, Object>> rows = selectMapper().listForMap(param);
        return rows.isEmpty() ? null : BeanMaps.toBean(rows.get(0), getVoClass());
    }

    @Override
    public T getPO(AbstractQueryFilterParam<?> param) {
        return selectMapper().get(param);
    }

    @Override
    public List<V> list(AbstractQueryFilterParam<?> param) {
        return BeanMaps.toBeans(selectMapper().listForMap(param), getVoClass());
    }

    @Override
    public List<T> listPO(AbstractQueryFilterParam<?> param) {
        return selectMapper().list(param);
    }

    @Override
    public boolean exists(AbstractQueryFilterParam<?> param) {
        Integer n = selectMapper().count(param);
        return n != null && n > 0;
    }

    public PageVO<V> listPage(AbstractQueryFilterParam<?> param, int page, int limit) {
        Integer total = selectMapper().count(param);
        if (total == null || total == 0) {
            return new PageVO<>(0L, new ArrayList<>());
        }
        param.withPage(page, limit);
        return new PageVO<>(total.longValue(), BeanMaps.toBeans(selectMapper().listForMap(param), getVoClass()));
    }

    @Override
    public PageVO<V> listPage(PQ args) {
        AbstractQueryFilterParam<?> param = toQueryFilterParam((IPage) args);
        if (param.getSorts().isEmpty() && args instanceof QueryArgs) {
            for (Sort s : ((QueryArgs) args).getSorts()) {
                param.addSort(s);
            }
        }
        return listPage(param, args.getPage(), args.getLimit());
    }

    /** The query of a page request; by default its filters on every column of the entity. */
    protected AbstractQueryFilterParam toQueryFilterParam(IPage page) {
        if (page instanceof PageQueryArgs) {
            return toQueryFilterParam((PageQueryArgs) page);
        }
        return new QueryParam().selectAll();
    }

    /** The args' select fields, or every column when they name none. */
    private static AbstractQueryFilterParam<?> withSelects(AbstractQueryFilterParam<?> param, QueryArgs args) {
        String[] fields = args.getSelectFields();
        if (fields == null || fields.length == 0) {
            return param.selectAll();
        }
        return param.selects(fields);
    }

    protected AbstractQueryFilterParam<?> toQueryFilterParam(PageQueryArgs args) {
        return withSelects(args.getConverter().buildParam(new QueryParam()), args);
    }

    protected AbstractQueryFilterParam toQueryFilterParam(Object args) {
        if (args instanceof QueryArgs) {
            return withSelects(((QueryArgs) args).getConverter().buildParam(new QueryParam()), (QueryArgs) args);
        }
        return new QueryParam().selectAll();
    }

    // ---- writes ----

    /** The PO to insert for an input bean: the bean itself when it is a T, else a T with its properties. */
    protected IBaseId beforeAdd(Object o) throws Exception {
        if (getPoClass().isInstance(o)) {
            return (IBaseId) o;
        }
        T po = BeanUtils.instantiateClass(getPoClass());
        BeanMaps.copy(o, po, false);
        return (IBaseId) po;
    }

    protected void afterAdd(IBaseId po, Object o) throws Exception {
    }

    protected void afterUpdate(IBaseId po, Object o) throws Exception {
    }

    protected void afterBatchAdd(List<? extends T> poList, List<? extends IEntity> list) throws Exception {
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long addWithTx(Object entity) {
        try {
            IBaseId po = beforeAdd(entity);
            jdbcMapper().add(new InsertParam<>(po));
            copyId(po, entity);
            afterAdd(po, entity);
            return po.getId();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void batchAddWithTx(List<?> entities) {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        try {
            List<T> pos = new ArrayList<>();
            for (Object entity : entities) {
                IBaseId po = beforeAdd(entity);
                jdbcMapper().add(new InsertParam<>(po));
                copyId(po, entity);
                pos.add((T) po);
            }
            afterBatchAdd(pos, (List) entities);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private static void copyId(IBaseId po, Object entity) {
        if (po != entity) {
            BeanWrapperImpl bw = new BeanWrapperImpl(entity);
            if (bw.isWritableProperty("id") && bw.getPropertyType("id") == Long.class && bw.getPropertyValue("id") == null) {
                bw.setPropertyValue("id", po.getId());
            }
        }
    }

    /** Updates the non-null properties of the input bean on the row with its id. */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateWithTx(Object entity) {
        Object id = idOf(entity);
        try {
            T po;
            if (getPoClass().isInstance(entity)) {
                po = getPoClass().cast(entity);
            } else {
                po = BeanUtils.instantiateClass(getPoClass());
                BeanMaps.copy(entity, po, false);
            }
            int n = jdbcMapper().update(new UpdateParam(po, true).eq("id", id));
            afterUpdate((IBaseId) po, entity);
            return n;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** Writes the named fields of the bean on the row with its id ("id" among the fields is the key, not written). */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateFieldsWithTx(Object entity, String... fields) {
        UpdateFieldParam uf = new UpdateFieldParam();
        BeanWrapperImpl bw = new BeanWrapperImpl(entity);
        for (String f : fields) {
            if (!"id".equals(f)) {
                uf.update(f, bw.getPropertyValue(f));
            }
        }
        return jdbcMapper().updateField(uf.eq("id", idOf(entity)));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateFieldsByIdWithTx(Object entity, String field, String... fields) {
        List<String> all = new ArrayList<>();
        all.add(field);
        all.addAll(Arrays.asList(fields));
        return updateFieldsWithTx(entity, all.toArray(new String[0]));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int batchUpdateFieldsWithTx(List<?> entities, String... fields) {
        int n = 0;
        for (Object entity : entities == null ? Collections.emptyList() : entities) {
            n += updateFieldsWithTx(entity, fields);
        }
        return n;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int batchUpdateFieldsByIdWithTx(List<?> entities, String... fields) {
        return batchUpdateFieldsWithTx(entities, fields);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateFieldsByParamWithTx(UpdateFieldParam param) {
        return jdbcMapper().updateField(param);
    }

    /** Deletes are logical (isDeleted = 1) on tables with that column, physical otherwise. */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int deleteWithTx(Long id) {
        return deletesWithTx(new WhereParam().eq("id", id));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deletesWithTx(Long[] ids) {
        if (ids == null || ids.length == 0) {
            return;
        }
        deletesWithTx(new WhereParam().in("id", Arrays.asList(ids)));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int deletesWithTx(WhereParam param) {
        if (com.calvatro.db.mybatis.EntityMeta.of(getPoClass()).hasProperty("isDeleted")) {
            UpdateFieldParam uf = new UpdateFieldParam("isDeleted", 1);
            uf.getFilters().addAll(param.getFilters());
            return jdbcMapper().updateField(uf);
        }
        return jdbcMapper().delete(param);
    }

    private static Object idOf(Object entity) {
        BeanWrapperImpl bw = new BeanWrapperImpl(entity);
        Object id = bw.isReadableProperty("id") ? bw.getPropertyValue("id") : null;
        if (id == null) {
            throw new VisibleException("id must not be null");
        }
        return id;
    }
}

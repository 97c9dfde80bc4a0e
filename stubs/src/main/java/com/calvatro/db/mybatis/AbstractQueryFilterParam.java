// Replacement for the platform's query framework: a SELECT (columns, conditions, order, paging) on one entity's table.
package com.calvatro.db.mybatis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractQueryFilterParam<T extends AbstractQueryFilterParam<T>> extends AbstractFilterParam<T> {
    /** field or column -> alias (property name of the result). */
    private final Map<String, String> selects = new LinkedHashMap<>();
    private final Set<String> excludes = new LinkedHashSet<>();
    private final List<Sort> sorts = new ArrayList<>();
    private boolean selectAll;
    private Class<?> entityClass;
    private String alias;
    private Class<?> resultClass;
    private Integer offset;
    private Integer limit;

    protected AbstractQueryFilterParam() {
    }

    protected AbstractQueryFilterParam(Class<?> entityClass, String alias) {
        this.entityClass = entityClass;
        this.alias = alias == null ? null : EntityMeta.checkIdentifier(alias);
    }

    public T select(String field) {
        return select(field, EntityMeta.camel(field));
    }

    public T select(String field, String alias) {
        selects.put(EntityMeta.checkIdentifier(field), EntityMeta.checkIdentifier(alias));
        return self();
    }

    public T selects(String... fields) {
        if (fields != null) {
            for (String f : fields) {
                select(f);
            }
        }
        return self();
    }

    public T selectAll() {
        this.selectAll = true;
        return self();
    }

    public T excludeSelectFields(String... fields) {
        excludes.addAll(Arrays.asList(fields));
        return self();
    }

    public T addSort(Sort sort) {
        if (sort != null && EntityMeta.isIdentifier(sort.getField())) {
            sorts.add(sort);
        }
        return self();
    }

    public T asc(String field) {
        return addSort(Sort.asc(field));
    }

    public T desc(String field) {
        return addSort(Sort.desc(field));
    }

    public T withPage(int page, int limit) {
        this.offset = Math.max(page - 1, 0) * limit;
        this.limit = limit;
        return self();
    }

    public T withLimit(Integer offset, Integer limit) {
        this.offset = offset;
        this.limit = limit;
        return self();
    }

    public Map<String, String> getSelects() {
        return selects;
    }

    public Set<String> getExcludes() {
        return excludes;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public List<Sort> getSorts() {
        return sorts;
    }

    public Class<?> getEntityClass() {
        return entityClass;
    }

    public String getAlias() {
        return alias;
    }

    public Class<?> getResultClass() {
        return resultClass;
    }

    protected void setResultClass(Class<?> resultClass) {
        this.resultClass = resultClass;
    }

    public Integer getOffset() {
        return offset;
    }

    public Integer getLimit() {
        return limit;
    }
}

// Replacement for the platform's query framework: the WHERE conditions shared by query, update and delete parameters.
package com.calvatro.db.mybatis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractFilterParam<T extends AbstractFilterParam<T>> {
    protected final List<Filter> filters = new ArrayList<>();
    private final Map<String, Object> params = new HashMap<>();

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T addFilter(Filter filter) {
        filters.add(filter);
        return self();
    }

    public T eq(String field, Object value) {
        return addFilter(new Filter(field, Filter.Operator.EQ, value));
    }

    public T neq(String field, Object value) {
        return addFilter(new Filter(field, Filter.Operator.NEQ, value));
    }

    public T gt(String field, Object value) {
        return addFilter(new Filter(field, Filter.Operator.GT, value));
    }

    public T gte(String field, Object value) {
        return addFilter(new Filter(field, Filter.Operator.GTE, value));
    }

    public T lt(String field, Object value) {
        return addFilter(new Filter(field, Filter.Operator.LT, value));
    }

    public T lte(String field, Object value) {
        return addFilter(new Filter(field, Filter.Operator.LTE, value));
    }

    public T like(String field, Object value) {
        return addFilter(new Filter(field, Filter.Operator.LIKE, value));
    }

    public T in(String field, Object values) {
        return addFilter(new Filter(field, Filter.Operator.IN, values));
    }

    public T notIn(String field, Object values) {
        return addFilter(new Filter(field, Filter.Operator.NIN, values));
    }

    public T nvl(String field) {
        return addFilter(new Filter(field, Filter.Operator.NVL, null));
    }

    public T notNvl(String field) {
        return addFilter(new Filter(field, Filter.Operator.NNVL, null));
    }

    public List<Filter> getFilters() {
        return filters;
    }

    /** The values bound by the rendered SQL; MyBatis reads them as #{params.pN}. */
    public Map<String, Object> getParams() {
        return params;
    }

    public boolean hasFilterOn(String field) {
        for (Filter f : filters) {
            if (f.getField() != null && EntityMeta.camel(f.getField()).equals(EntityMeta.camel(field))) {
                return true;
            }
        }
        return false;
    }

    /** The conditions joined by AND (custom OR filters by OR), without the WHERE keyword; "" when none. */
    public String renderConditions(SqlContext ctx) {
        StringBuilder sb = new StringBuilder();
        for (Filter f : filters) {
            String s = f.render(ctx);
            if (s == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(f.isOr() ? " OR " : " AND ");
            }
            sb.append(s);
        }
        return sb.toString();
    }
}

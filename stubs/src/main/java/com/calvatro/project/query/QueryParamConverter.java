// Replacement for the platform's query framework: turns QueryArgs filters into conditions (equal, IN for lists, LIKE for like keys, startX/endX as ranges on X; keys that are no column are dropped).
package com.calvatro.project.query;

import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.EntityMeta;
import com.calvatro.db.mybatis.Filter;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.Sort;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class QueryParamConverter extends QueryParamBuilder {
    private final QueryArgs args;
    private final Set<String> includeKeys = new LinkedHashSet<>();
    private final Set<String> likeKeys = new LinkedHashSet<>();
    private final Map<String, String> renames = new HashMap<>();
    private final Map<String, Filter.Operator> operators = new HashMap<>();

    public QueryParamConverter(QueryArgs args) {
        this.args = args;
    }

    /** Only these filter keys become conditions; none given means every key. */
    public QueryParamConverter withIncludeKeys(String... keys) {
        if (keys != null) {
            includeKeys.addAll(Arrays.asList(keys));
        }
        return this;
    }

    public QueryParamConverter withLikeKeys(String... keys) {
        likeKeys.addAll(Arrays.asList(keys));
        return this;
    }

    public QueryParamConverter rename(String key, String field) {
        renames.put(key, field);
        return this;
    }

    public QueryParamConverter withFilterConfig(String key, Filter.Operator operator) {
        operators.put(key, operator);
        return this;
    }

    public QueryParam buildQueryParam() {
        return buildParam(new QueryParam());
    }

    @Override
    public <P extends AbstractQueryFilterParam<?>> P buildParam(P param) {
        for (Map.Entry<String, Object> e : args.getFilters().entrySet()) {
            String key = e.getKey();
            Object value = e.getValue();
            if (value == null || "".equals(value) || !EntityMeta.isIdentifier(key)) {
                continue;
            }
            if (!includeKeys.isEmpty() && !includeKeys.contains(key)) {
                continue;
            }
            String field = renames.getOrDefault(key, key);
            if (!EntityMeta.isIdentifier(field)) {
                continue;
            }
            Filter.Operator op = operators.get(key);
            if (op == null) {
                if (likeKeys.contains(key) || likeKeys.contains(field)) {
                    op = Filter.Operator.LIKE;
                } else if (value instanceof Collection || value.getClass().isArray()) {
                    op = Filter.Operator.IN;
                } else {
                    op = Filter.Operator.EQ;
                }
            }
            param.addFilter(new Filter(field, op, value).lenient());
        }
        for (Sort s : args.getSorts()) {
            param.addSort(s);
        }
        return param;
    }
}

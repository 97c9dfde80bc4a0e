// Replacement for the platform's query framework: request filters (name -> value) and sorts, turned into a query by its converter.
package com.calvatro.project.query;

import com.alibaba.fastjson.annotation.JSONField;
import com.calvatro.db.mybatis.Sort;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QueryArgs implements Serializable {
    private Map<String, Object> filters = new LinkedHashMap<>();
    private List<Sort> sorts = new ArrayList<>();
    private String[] selectFields;
    private transient QueryParamConverter converter;

    public Map<String, Object> getFilters() {
        if (filters == null) {
            filters = new LinkedHashMap<>();
        }
        return filters;
    }

    public void setFilters(Map<String, Object> filters) {
        this.filters = filters;
    }

    public boolean hasFilter(String key) {
        Object v = getFilters().get(key);
        return v != null && !"".equals(v);
    }

    public List<Sort> getSorts() {
        if (sorts == null) {
            sorts = new ArrayList<>();
        }
        return sorts;
    }

    public void setSorts(List<Sort> sorts) {
        this.sorts = sorts;
    }

    /** Only these fields are read (none given means every column). */
    public String[] getSelectFields() {
        return selectFields;
    }

    public void setSelectFields(String[] selectFields) {
        this.selectFields = selectFields;
    }

    public QueryArgs withSort(Sort sort) {
        getSorts().add(sort);
        return this;
    }

    /** The converter of these args; its settings (included keys, like keys, renames) stay with the args. */
    @JsonIgnore
    @JSONField(serialize = false)
    public QueryParamConverter getConverter() {
        if (converter == null) {
            converter = new QueryParamConverter(this);
        }
        return converter;
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public QueryParamConverter getConverter(String[] includeKeys) {
        return getConverter().withIncludeKeys(includeKeys);
    }
}

/*
 * Collects name/value pairs for a query request through a fluent builder. addParam drops any pair
 * whose key or value is blank. setLimit, setCursor and setQl add the fixed keys limit, cursor and
 * ql. Pairs keep insertion order and repeats are not merged. getParams returns the live list, and
 * toString renders each pair as [name:value].
 */
package com.calvatro.social.business.impl;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class QueryWrapper {

    private static final String LIMIT_KEY = "limit";

    private static final String CURSOR_KEY = "cursor";

    private static final String QL_KEY = "ql";

    private List<NameValuePair> params = new ArrayList<>();

    public static QueryWrapper create() {
        return new QueryWrapper();
    }

    public QueryWrapper addParam(String key, String value) {
        if (StringUtils.isBlank(key) || StringUtils.isBlank(value)) {
            return this;
        }
        params.add(new BasicNameValuePair(key, value));
        return this;
    }

    /**
     * Example: setLimit(null) adds limit=10, and setLimit(25L) adds limit=25.
     */
    public QueryWrapper setLimit(Long limit) {
        if (null == limit) {
            limit = 10L;
        }
        return addParam(LIMIT_KEY, limit.toString());
    }

    public QueryWrapper setCursor(String cursor) {
        return addParam(CURSOR_KEY, cursor);
    }

    public QueryWrapper setQl(String ql) {
        return addParam(QL_KEY, ql);
    }

    public List<NameValuePair> getParams() {
        return params;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (NameValuePair query : this.params) {
            sb.append("[").append(query.getName()).append(":").append(query.getValue()).append("] ");
        }

        return sb.toString();
    }
}

// Replacement for the platform's query framework: a SELECT on the table of the mapper or service that runs it.
package com.calvatro.db.mybatis;

public class QueryParam extends AbstractQueryFilterParam<QueryParam> {
    public QueryParam() {
    }

    public QueryParam(String... fields) {
        selects(fields);
    }
}

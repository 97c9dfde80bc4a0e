// Replacement for the platform's query framework: puts request filters and sorts into a query param.
package com.calvatro.project.query;

import com.calvatro.db.mybatis.AbstractQueryFilterParam;

public abstract class QueryParamBuilder {
    public abstract <P extends AbstractQueryFilterParam<?>> P buildParam(P param);
}

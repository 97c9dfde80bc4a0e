// Replacement for the platform's MyBatis utility: copies a MappedStatement with new SQL text.
package com.calvatro.application.util;

import java.util.List;

import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.mapping.SqlSource;

public final class MybatisStatementUtils {
    private MybatisStatementUtils() {
    }

    public static MappedStatement copyFromNewSql(MappedStatement ms, BoundSql boundSql, String sql,
                                                 List<ParameterMapping> parameterMappings, Object parameter) {
        BoundSql newBoundSql = new BoundSql(ms.getConfiguration(), sql, parameterMappings, parameter);
        for (ParameterMapping mapping : boundSql.getParameterMappings()) {
            String prop = mapping.getProperty();
            if (boundSql.hasAdditionalParameter(prop)) {
                newBoundSql.setAdditionalParameter(prop, boundSql.getAdditionalParameter(prop));
            }
        }
        SqlSource source = parameterObject -> newBoundSql;
        MappedStatement.Builder b = new MappedStatement.Builder(ms.getConfiguration(), ms.getId(), source, ms.getSqlCommandType());
        b.resource(ms.getResource());
        b.fetchSize(ms.getFetchSize());
        b.statementType(ms.getStatementType());
        b.keyGenerator(ms.getKeyGenerator());
        if (ms.getKeyProperties() != null && ms.getKeyProperties().length > 0) {
            b.keyProperty(String.join(",", ms.getKeyProperties()));
        }
        b.timeout(ms.getTimeout());
        b.parameterMap(ms.getParameterMap());
        b.resultMaps(ms.getResultMaps());
        b.resultSetType(ms.getResultSetType());
        b.cache(ms.getCache());
        b.flushCacheRequired(ms.isFlushCacheRequired());
        b.useCache(ms.isUseCache());
        return b.build();
    }
}

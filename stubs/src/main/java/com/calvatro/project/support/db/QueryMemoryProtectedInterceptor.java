// Replacement for the platform's query guard: a MyBatis plugin that refuses a query result above a row limit, unless disabled for the thread's next query.
package com.calvatro.project.support.db;

import java.sql.Statement;
import java.util.List;
import java.util.Properties;

import org.apache.ibatis.executor.resultset.ResultSetHandler;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;

@Intercepts({@Signature(type = ResultSetHandler.class, method = "handleResultSets", args = {Statement.class})})
public class QueryMemoryProtectedInterceptor implements Interceptor {
    private static final ThreadLocal<Boolean> DISABLED = new ThreadLocal<>();

    private int maxRows = 50000;

    /** Lets the next query on this thread return any number of rows. */
    public static void disable() {
        DISABLED.set(Boolean.TRUE);
    }

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        boolean disabled = Boolean.TRUE.equals(DISABLED.get());
        DISABLED.remove();
        Object result = invocation.proceed();
        if (!disabled && result instanceof List && ((List<?>) result).size() > maxRows) {
            throw new IllegalStateException("Query returned " + ((List<?>) result).size() + " rows, over the limit of " + maxRows);
        }
        return result;
    }

    @Override
    public void setProperties(Properties properties) {
        String v = properties.getProperty("maxRows");
        if (v != null) {
            maxRows = Integer.parseInt(v.trim());
        }
    }

    public int getMaxRows() {
        return maxRows;
    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }
}

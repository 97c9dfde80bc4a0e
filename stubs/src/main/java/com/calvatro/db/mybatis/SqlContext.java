// Replacement for the platform's query framework: collects the bound values of one statement as MyBatis #{params.pN} parameters.
package com.calvatro.db.mybatis;

import java.util.Map;

public class SqlContext {
    private final Map<String, Object> params;
    private final EntityMeta meta;
    private final String alias;

    public SqlContext(Map<String, Object> params, EntityMeta meta, String alias) {
        this.params = params;
        this.meta = meta;
        this.alias = alias;
    }

    public String bind(Object value) {
        String key = "p" + params.size();
        params.put(key, value);
        return "#{params." + key + "}";
    }

    public EntityMeta getMeta() {
        return meta;
    }

    public String column(String name) {
        String c = "`" + meta.column(name) + "`";
        return alias == null ? c : alias + "." + c;
    }

    /** A ${field} placeholder in a SQL expression becomes the field's column. */
    public String expand(String sqlExpr) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < sqlExpr.length()) {
            int s = sqlExpr.indexOf("${", i);
            if (s < 0) {
                sb.append(sqlExpr.substring(i));
                break;
            }
            int e = sqlExpr.indexOf('}', s);
            sb.append(sqlExpr, i, s).append(column(sqlExpr.substring(s + 2, e).trim()));
            i = e + 1;
        }
        return sb.toString();
    }
}

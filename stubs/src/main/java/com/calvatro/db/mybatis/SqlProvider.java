// Replacement for the platform's query framework: MyBatis SQL provider that renders the generic mapper statements with #{} parameters.
package com.calvatro.db.mybatis;

import com.calvatro.architecture.caddy.SystemContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.ibatis.builder.annotation.ProviderContext;
import org.springframework.beans.BeanWrapperImpl;

public final class SqlProvider {
    private static final AtomicLong LAST_ID = new AtomicLong();

    private SqlProvider() {
    }

    static EntityMeta meta(ProviderContext ctx) {
        return EntityMeta.of(EntityMeta.entityOfMapper(ctx.getMapperType()));
    }

    public static String select(Object param, ProviderContext ctx) {
        return renderSelect((AbstractQueryFilterParam<?>) param, meta(ctx), false);
    }

    public static String selectOne(Object param, ProviderContext ctx) {
        AbstractQueryFilterParam<?> q = (AbstractQueryFilterParam<?>) param;
        String sql = renderSelect(q, meta(ctx), false);
        return q.getLimit() == null ? sql + " LIMIT 1" : sql;
    }

    public static String count(Object param, ProviderContext ctx) {
        return renderSelect((AbstractQueryFilterParam<?>) param, meta(ctx), true);
    }

    public static String renderSelect(AbstractQueryFilterParam<?> q, EntityMeta meta, boolean count) {
        q.getParams().clear();
        String alias = q.getAlias();
        SqlContext sc = new SqlContext(q.getParams(), meta, alias);
        StringBuilder sb = new StringBuilder("SELECT ");
        if (count) {
            sb.append("COUNT(*)");
        } else {
            List<String> cols = new ArrayList<>();
            if (q.getSelects().isEmpty() || q.isSelectAll()) {
                for (Map.Entry<String, String> e : meta.getColumns().entrySet()) {
                    if (!q.getExcludes().contains(e.getKey()) && !q.getSelects().containsKey(e.getKey())) {
                        cols.add(sc.column(e.getKey()) + " AS `" + e.getKey() + "`");
                    }
                }
            }
            for (Map.Entry<String, String> e : q.getSelects().entrySet()) {
                if (!q.getExcludes().contains(e.getKey())) {
                    cols.add(sc.column(e.getKey()) + " AS `" + e.getValue() + "`");
                }
            }
            if (cols.isEmpty()) {
                cols.add(sc.column("id") + " AS `id`");
            }
            sb.append(String.join(", ", cols));
        }
        sb.append(" FROM `").append(meta.getTable()).append('`');
        if (alias != null) {
            sb.append(' ').append(alias);
        }
        String where = q.renderConditions(sc);
        if (meta.hasProperty("isDeleted") && !q.hasFilterOn("isDeleted")) {
            where = where.isEmpty() ? sc.column("isDeleted") + " = 0" : "(" + where + ") AND " + sc.column("isDeleted") + " = 0";
        }
        if (!where.isEmpty()) {
            sb.append(" WHERE ").append(where);
        }
        if (!count) {
            List<String> orders = new ArrayList<>();
            for (Sort s : q.getSorts()) {
                orders.add(sc.column(s.getField()) + (s.isAsc() ? " ASC" : " DESC"));
            }
            if (!orders.isEmpty()) {
                sb.append(" ORDER BY ").append(String.join(", ", orders));
            }
            if (q.getLimit() != null) {
                sb.append(" LIMIT ").append(sc.bind(q.getLimit()));
                if (q.getOffset() != null && q.getOffset() > 0) {
                    sb.append(" OFFSET ").append(sc.bind(q.getOffset()));
                }
            }
        }
        return sb.toString();
    }

    public static String insert(Object param, ProviderContext ctx) {
        InsertParam<?> p = (InsertParam<?>) ((Map<?, ?>) param).get("param");
        EntityMeta meta = meta(ctx);
        p.getParams().clear();
        fillInsertDefaults(p.getEntity());
        SqlContext sc = new SqlContext(p.getParams(), meta, null);
        BeanWrapperImpl bw = new BeanWrapperImpl(p.getEntity());
        List<String> cols = new ArrayList<>();
        List<String> vals = new ArrayList<>();
        for (String prop : meta.getColumns().keySet()) {
            if (!bw.isReadableProperty(prop)) {
                continue;
            }
            Object v = bw.getPropertyValue(prop);
            if (v != null) {
                cols.add(sc.column(prop));
                vals.add(sc.bind(v));
            }
        }
        return "INSERT INTO `" + meta.getTable() + "` (" + String.join(", ", cols) + ") VALUES (" + String.join(", ", vals) + ")";
    }

    public static String update(Object param, ProviderContext ctx) {
        UpdateParam p = (UpdateParam) ((Map<?, ?>) param).get("param");
        EntityMeta meta = meta(ctx);
        p.getParams().clear();
        SqlContext sc = new SqlContext(p.getParams(), meta, null);
        BeanWrapperImpl bw = new BeanWrapperImpl(p.getEntity());
        List<String> sets = new ArrayList<>();
        for (String prop : meta.getColumns().keySet()) {
            if ("id".equals(prop) || "createTime".equals(prop) || !bw.isReadableProperty(prop)) {
                continue;
            }
            Object v = bw.getPropertyValue(prop);
            if ("updateTime".equals(prop) && v == null) {
                v = new Date();
            }
            if (v == null && p.isIgnoreNull()) {
                continue;
            }
            sets.add(sc.column(prop) + " = " + (v == null ? "NULL" : sc.bind(v)));
        }
        return renderUpdate(meta, sc, sets, p);
    }

    public static String updateField(Object param, ProviderContext ctx) {
        UpdateFieldParam p = (UpdateFieldParam) param;
        EntityMeta meta = meta(ctx);
        p.getParams().clear();
        SqlContext sc = new SqlContext(p.getParams(), meta, null);
        List<String> sets = new ArrayList<>();
        for (Map.Entry<String, Object> e : p.getValues().entrySet()) {
            sets.add(sc.column(e.getKey()) + " = " + (e.getValue() == null ? "NULL" : sc.bind(e.getValue())));
        }
        for (Map.Entry<String, String> e : p.getSqlValues().entrySet()) {
            sets.add(sc.column(e.getKey()) + " = " + sc.expand(e.getValue()));
        }
        if (p.getVersionField() != null) {
            sets.add(sc.column(p.getVersionField()) + " = " + sc.column(p.getVersionField()) + " + 1");
        }
        if (meta.hasProperty("updateTime") && !p.getValues().containsKey("updateTime")) {
            sets.add(sc.column("updateTime") + " = " + sc.bind(new Date()));
        }
        return renderUpdate(meta, sc, sets, p);
    }

    private static String renderUpdate(EntityMeta meta, SqlContext sc, List<String> sets, AbstractFilterParam<?> p) {
        if (sets.isEmpty()) {
            throw new IllegalArgumentException("Nothing to update in " + meta.getTable());
        }
        String where = p.renderConditions(sc);
        if (where.isEmpty()) {
            throw new IllegalArgumentException("An update of " + meta.getTable() + " needs a condition");
        }
        return "UPDATE `" + meta.getTable() + "` SET " + String.join(", ", sets) + " WHERE " + where;
    }

    public static String delete(Object param, ProviderContext ctx) {
        AbstractFilterParam<?> p = (AbstractFilterParam<?>) param;
        EntityMeta meta = meta(ctx);
        p.getParams().clear();
        SqlContext sc = new SqlContext(p.getParams(), meta, null);
        String where = p.renderConditions(sc);
        if (where.isEmpty()) {
            throw new IllegalArgumentException("A delete from " + meta.getTable() + " needs a condition");
        }
        return "DELETE FROM `" + meta.getTable() + "` WHERE " + where;
    }

    /** Fills a new row's id (from the sequence), company, create time, isDeleted and versionNo when unset. */
    public static void fillInsertDefaults(Object entity) {
        BeanWrapperImpl bw = new BeanWrapperImpl(entity);
        if (bw.isWritableProperty("id") && bw.getPropertyValue("id") == null) {
            bw.setPropertyValue("id", nextId());
        }
        setIfNull(bw, "companyId", SystemContext.getCompanyId());
        setIfNull(bw, "createTime", new Date());
        setIfNull(bw, "isDeleted", 0);
        setIfNull(bw, "versionNo", 0);
    }

    private static void setIfNull(BeanWrapperImpl bw, String prop, Object value) {
        if (value != null && bw.isReadableProperty(prop) && bw.isWritableProperty(prop) && bw.getPropertyValue(prop) == null) {
            try {
                bw.setPropertyValue(prop, value);
            } catch (RuntimeException e) {
                // a property of another type is left as it is
            }
        }
    }

    /** A new unique id: from the platform's sequence stand-in when present, else increasing from the clock. */
    public static Long nextId() {
        try {
            Object v = Class.forName("com.calvatro.architecture.oseq.client.SEQUtil").getMethod("getUUID").invoke(null);
            if (v instanceof Number) {
                return ((Number) v).longValue();
            }
        } catch (Exception e) {
            // fall back to the local generator
        }
        long candidate = System.currentTimeMillis() * 1000;
        return LAST_ID.updateAndGet(last -> Math.max(last + 1, candidate));
    }
}

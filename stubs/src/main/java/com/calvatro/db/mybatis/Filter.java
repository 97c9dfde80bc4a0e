// Replacement for the platform's query framework: one WHERE condition, rendered with its values as parameters.
package com.calvatro.db.mybatis;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class Filter {

    public enum Operator {
        EQ("="), NEQ("<>"), GT(">"), GTE(">="), LT("<"), LTE("<="), LIKE("LIKE"), IN("IN"), NIN("NOT IN"),
        NVL("IS NULL"), NNVL("IS NOT NULL"), AND("AND"), OR("OR");

        private final String sql;

        Operator(String sql) {
            this.sql = sql;
        }

        public String getSql() {
            return sql;
        }
    }

    /** A piece of a custom condition: raw SQL written by the code, or a value bound as a parameter. */
    public static class SqlPart {
        private final String sql;
        private final Object arg;
        private final boolean isArg;

        private SqlPart(String sql, Object arg, boolean isArg) {
            this.sql = sql;
            this.arg = arg;
            this.isArg = isArg;
        }

        public static SqlPart sql(String sql) {
            return new SqlPart(sql, null, false);
        }

        public static SqlPart arg(Object arg) {
            return new SqlPart(null, arg, true);
        }
    }

    private String field;
    private Operator operator;
    private Object value;
    private boolean ignoreNull;
    private boolean not;
    private boolean lenient;
    private List<SqlPart> sqlValue;

    /** A custom condition joined by operator (AND / OR); its SQL comes from withSqlValue. */
    public Filter(Operator operator, boolean ignoreNull, boolean not) {
        this.operator = operator;
        this.ignoreNull = ignoreNull;
        this.not = not;
    }

    public Filter(String field, Operator operator, Object value) {
        this.field = field;
        this.operator = operator;
        this.value = value;
    }

    public Filter withSqlValue(SqlPart... parts) {
        this.sqlValue = new ArrayList<>(Arrays.asList(parts));
        return this;
    }

    /** A lenient filter (built from request filters) is dropped when its field is not a column. */
    public Filter lenient() {
        this.lenient = true;
        return this;
    }

    public String getField() {
        return field;
    }

    public Operator getOperator() {
        return operator;
    }

    public Object getValue() {
        return value;
    }

    public boolean isOr() {
        return sqlValue != null && operator == Operator.OR;
    }

    /** The SQL of this condition, or null when it puts no condition. */
    public String render(SqlContext ctx) {
        if (sqlValue != null) {
            StringBuilder sb = new StringBuilder();
            for (SqlPart p : sqlValue) {
                sb.append(p.isArg ? ctx.bind(p.arg) : ctx.expand(p.sql));
            }
            return (not ? "NOT (" : "(") + sb + ")";
        }
        String f = field;
        Operator op = operator;
        if (lenient && !ctx.getMeta().hasProperty(f)) {
            String rest = null;
            if (f.startsWith("start") && f.length() > 5) {
                rest = Character.toLowerCase(f.charAt(5)) + f.substring(6);
                op = Operator.GTE;
            } else if (f.startsWith("end") && f.length() > 3) {
                rest = Character.toLowerCase(f.charAt(3)) + f.substring(4);
                op = Operator.LTE;
            }
            if (rest == null || !ctx.getMeta().hasProperty(rest)) {
                return null;
            }
            f = rest;
        }
        String col = ctx.column(f);
        if (op == Operator.NVL || op == Operator.NNVL) {
            return col + " " + op.getSql();
        }
        if (value == null) {
            if (ignoreNull) {
                return null;
            }
            if (op == Operator.EQ) {
                return col + " IS NULL";
            }
            if (op == Operator.NEQ) {
                return col + " IS NOT NULL";
            }
            return "1=0";
        }
        if (op == Operator.IN || op == Operator.NIN) {
            List<Object> vals = toList(value);
            if (vals.isEmpty()) {
                return op == Operator.IN ? "1=0" : null;
            }
            StringBuilder sb = new StringBuilder(col).append(' ').append(op.getSql()).append(" (");
            for (int i = 0; i < vals.size(); i++) {
                sb.append(i > 0 ? ", " : "").append(ctx.bind(vals.get(i)));
            }
            return sb.append(')').toString();
        }
        if (op == Operator.LIKE) {
            String v = value.toString();
            if (v.indexOf('%') < 0) {
                v = "%" + v + "%";
            }
            return col + " LIKE " + ctx.bind(v);
        }
        return col + " " + op.getSql() + " " + ctx.bind(value);
    }

    static List<Object> toList(Object value) {
        List<Object> list = new ArrayList<>();
        if (value instanceof Collection) {
            list.addAll((Collection<?>) value);
        } else if (value != null && value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(Array.get(value, i));
            }
        } else if (value != null) {
            list.add(value);
        }
        return list;
    }
}

// Replacement for the platform's query framework: UPDATE of chosen fields (values as parameters, or SQL expressions over ${field}) with conditions.
package com.calvatro.db.mybatis;

import java.util.LinkedHashMap;
import java.util.Map;

public class UpdateFieldParam extends AbstractFilterParam<UpdateFieldParam> {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, String> sqlValues = new LinkedHashMap<>();
    private String versionField;

    /** Pairs of field name and value, e.g. ("status", 1, "remarks", "x"). */
    public UpdateFieldParam(Object... fieldValues) {
        if (fieldValues.length % 2 != 0) {
            throw new IllegalArgumentException("field/value pairs expected");
        }
        for (int i = 0; i < fieldValues.length; i += 2) {
            update((String) fieldValues[i], fieldValues[i + 1]);
        }
    }

    public UpdateFieldParam update(String field, Object value) {
        values.put(EntityMeta.checkIdentifier(field), value);
        return this;
    }

    /** Sets the field to a SQL expression written by the code, e.g. "${userNum}+1". */
    public UpdateFieldParam addSqlValue(String field, String sqlExpr) {
        sqlValues.put(EntityMeta.checkIdentifier(field), sqlExpr);
        return this;
    }

    /** Optimistic lock: the row must still hold this version; the version goes up by one. */
    public UpdateFieldParam withVersion(String field, Object version) {
        this.versionField = EntityMeta.checkIdentifier(field);
        eq(field, version);
        return this;
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public Map<String, String> getSqlValues() {
        return sqlValues;
    }

    public String getVersionField() {
        return versionField;
    }
}

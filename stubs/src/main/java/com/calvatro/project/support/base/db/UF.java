// Replacement for the platform's query framework: short form of UpdateFieldParam (field/value pairs).
package com.calvatro.project.support.base.db;

import com.calvatro.db.mybatis.UpdateFieldParam;

public class UF extends UpdateFieldParam {
    public UF(Object... fieldValues) {
        super(fieldValues);
    }
}

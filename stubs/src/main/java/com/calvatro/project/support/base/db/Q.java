// Replacement for the platform's query framework: short form of QueryParam (selected fields, then conditions).
package com.calvatro.project.support.base.db;

import com.calvatro.db.mybatis.QueryParam;

public class Q extends QueryParam {
    public Q() {
    }

    public Q(String... fields) {
        super(fields);
    }
}

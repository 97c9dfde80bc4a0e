// Replacement for the platform's default import configuration: import columns from the settings or the row class.
package com.calvatro.project.support.data.impl;

import com.calvatro.db.jdbc.JdbcDao;
import com.calvatro.project.component.cache.ProjectCacheManager;
import com.calvatro.project.support.data.impt.IDataImportConfig;
import com.calvatro.project.support.data.model.DataColumn;

import java.util.List;

public class DefaultDataImportConfig extends AbstractDataColumnConfig implements IDataImportConfig {

    public DefaultDataImportConfig(String pool, JdbcDao jdbcDao, ProjectCacheManager cacheManager) {
        super("import", pool, jdbcDao, cacheManager);
    }

    @Override
    public List<DataColumn> getColumns(String importType, Class<?> rowType) {
        return columns(importType, rowType);
    }
}

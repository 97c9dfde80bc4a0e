// Replacement for the platform's default export configuration: export columns from the settings or the row class.
package com.calvatro.project.support.data.impl;

import com.calvatro.db.jdbc.JdbcDao;
import com.calvatro.project.component.cache.ProjectCacheManager;
import com.calvatro.project.support.data.expt.IDataExportConfig;
import com.calvatro.project.support.data.model.DataColumn;

import java.util.List;

public class DefaultDataExportConfig extends AbstractDataColumnConfig implements IDataExportConfig {

    public DefaultDataExportConfig(String pool, JdbcDao jdbcDao, ProjectCacheManager cacheManager) {
        super("export", pool, jdbcDao, cacheManager);
    }

    @Override
    public List<DataColumn> getColumns(String exportType, Class<?> rowType) {
        return columns(exportType, rowType);
    }
}

// Stand-in for the platform's import column configuration.
package com.calvatro.project.support.data.impt;

import com.calvatro.project.support.data.model.DataColumn;

import java.util.List;

public interface IDataImportConfig {

    /** Columns of an import type; rowType (may be null) gives them when none are configured. */
    List<DataColumn> getColumns(String importType, Class<?> rowType);
}

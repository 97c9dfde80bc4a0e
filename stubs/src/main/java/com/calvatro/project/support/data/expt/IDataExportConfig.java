// Stand-in for the platform's export column configuration.
package com.calvatro.project.support.data.expt;

import com.calvatro.project.support.data.model.DataColumn;

import java.util.List;

public interface IDataExportConfig {

    /** Columns of an export type; rowType (may be null) gives them when none are configured. */
    List<DataColumn> getColumns(String exportType, Class<?> rowType);
}

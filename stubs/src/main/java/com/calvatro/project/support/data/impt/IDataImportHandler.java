// Stand-in for the platform's import handler contract: the row type of one import type and what to do with each row.
package com.calvatro.project.support.data.impt;

public interface IDataImportHandler<E> {

    String getImportType();

    /** Bean class the sheet rows are read into (header titles mapped to its properties). */
    Class<E> getRowType();

    /** Handles one row; an exception marks the row failed with its message. */
    void importRow(E row, ImportContext ctx) throws Exception;
}

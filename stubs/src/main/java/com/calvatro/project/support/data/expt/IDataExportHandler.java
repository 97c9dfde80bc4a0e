// Stand-in for the platform's export handler contract: pages of rows of one export type, and where the file goes.
package com.calvatro.project.support.data.expt;

import com.calvatro.project.support.data.model.DataExportParam;

import java.io.File;
import java.io.IOException;
import java.util.List;

public interface IDataExportHandler<T> {

    String getExportType();

    /** Rows from offset start, at most limit; fewer than limit ends the export. */
    List<T> listExportData(int start, int limit, DataExportParam param);

    IAsyncDataExportAware getAsyncDataExportAware();

    /** Stores the written file and returns its URL. */
    String storeFile(String fileName, File file) throws IOException;
}

// Stand-in for the platform's import listener: told when an import starts, ends or fails; keeps its error file.
package com.calvatro.project.support.data.impt;

import java.io.File;
import java.io.IOException;

public interface IAsyncDataImportAware<E> {

    void onStart(ImportContext ctx);

    void onFinish(ImportContext ctx);

    void onError(ImportContext ctx, Exception e);

    /** Stores the file listing the failed rows; returns its URL, or null when there is no storage. */
    String storeErrorFile(String fileName, File file) throws IOException;
}

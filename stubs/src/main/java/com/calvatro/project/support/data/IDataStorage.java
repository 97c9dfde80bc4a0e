// Stand-in for the platform's data-task file storage: keeps the files of import/export tasks and answers their URL.
package com.calvatro.project.support.data;

import java.io.IOException;
import java.io.InputStream;

public interface IDataStorage {

    /** Stores the content under a name derived from fileName and returns the URL it can be fetched from. */
    String store(String fileName, InputStream content) throws IOException;
}

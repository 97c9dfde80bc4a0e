// Stand-in for the platform's file helper: path suffixes, recursive delete, text read and write.
package com.calvatro.util.io;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    public static String appendSeparatorSuffix(String path) {
        if (path == null) {
            return null;
        }
        return path.endsWith(File.separator) || path.endsWith("/") ? path : path + File.separator;
    }

    /** Deletes a file, or a folder (with its content when recursive); answers whether it is gone. */
    public static boolean delete(File file, boolean recursive) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory() && recursive) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child, true);
                }
            }
        }
        return file.delete();
    }
}

package com.calvatro.social.utils;

/**
 * File name helpers.
 */
public class FileNameUtils {

    private FileNameUtils() {
    }

    /** The extension after the last dot, without the dot ("a.PNG" gives "PNG"); "" when there is none. */
    public static String getFileExtName(String fileName) {
        if (fileName == null) {
            return "";
        }
        int slash = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
        int dot = fileName.lastIndexOf('.');
        // A dot in a directory name ("a.b/c") or a trailing dot ("a.") gives no extension, while
        // ".profile" gives "profile".
        if (dot < 0 || dot < slash || dot == fileName.length() - 1) {
            return "";
        }
        return fileName.substring(dot + 1);
    }
}

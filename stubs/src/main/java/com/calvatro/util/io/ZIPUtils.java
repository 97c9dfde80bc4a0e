// Stand-in for the platform's zip helper: writes files and folders (recursively) as one zip to a stream.
package com.calvatro.util.io;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZIPUtils {

    private ZIPUtils() {
    }

    public static void zip(File[] files, OutputStream out) throws IOException {
        ZipOutputStream zip = new ZipOutputStream(out);
        if (files != null) {
            for (File file : files) {
                add(zip, file, file.getName());
            }
        }
        zip.finish();
        zip.flush();
    }

    private static void add(ZipOutputStream zip, File file, String name) throws IOException {
        if (file.isDirectory()) {
            zip.putNextEntry(new ZipEntry(name + "/"));
            zip.closeEntry();
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    add(zip, child, name + "/" + child.getName());
                }
            }
        } else {
            zip.putNextEntry(new ZipEntry(name));
            Files.copy(file.toPath(), zip);
            zip.closeEntry();
        }
    }
}

// Replacement for the platform's ODFS-backed data storage: writes task files to a local folder set by a setting and returns their URL.
package com.calvatro.project.support.data.impl;

import com.calvatro.architecture.odfs.upload.client.OdfsUploadClient;
import com.calvatro.project.support.config.ProjectSettings;
import com.calvatro.project.support.data.IDataStorage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * Settings: project.data.storage.dir (folder, default &lt;java.io.tmpdir&gt;/data-storage);
 * project.data.storage.url (URL prefix the folder is served under; default the folder's file: URL).
 * Files go to &lt;dir&gt;/&lt;appName&gt;/&lt;yyyyMMdd&gt;/&lt;uuid&gt;-&lt;fileName&gt;.
 */
public class OdfsDataStorage implements IDataStorage {

    private final OdfsUploadClient client;
    private final String appName;

    public OdfsDataStorage(OdfsUploadClient client, String appName) {
        // the client is the platform's connection; the files are kept in the local folder
        this.client = client;
        this.appName = appName == null || appName.isEmpty() ? "default" : appName;
    }

    public OdfsUploadClient getClient() {
        return client;
    }

    @Override
    public String store(String fileName, InputStream content) throws IOException {
        String safeName = (fileName == null ? "file" : fileName).replaceAll("[\\\\/:*?\"<>|\\s]", "_");
        String relative = appName + "/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/"
                + UUID.randomUUID().toString().replace("-", "") + "-" + safeName;
        Path root = Paths.get(ProjectSettings.get("project.data.storage.dir",
                System.getProperty("java.io.tmpdir") + File.separator + "data-storage"));
        Path target = root.resolve(relative);
        Files.createDirectories(target.getParent());
        Files.copy(content, target, StandardCopyOption.REPLACE_EXISTING);
        String prefix = ProjectSettings.get("project.data.storage.url");
        if (prefix == null || prefix.isEmpty()) {
            return target.toUri().toString();
        }
        return (prefix.endsWith("/") ? prefix : prefix + "/") + relative;
    }
}

// Stand-in for the platform's file storage client: stores files in a local folder (setting social.file-storage.dir) and answers their URL (setting social.file-storage.url).
package com.calvatro.architecture.odfs.upload.client;

import com.calvatro.architecture.caddy.StandInSettings;
import com.calvatro.architecture.odfs.upload.client.domain.ItemResult;
import com.calvatro.architecture.odfs.upload.client.domain.UploadResult;
import com.calvatro.architecture.oseq.client.SEQUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class OdfsUploadClient {

    public static final String URL_PATH = "/odfs/";

    private final Path baseDir;
    private final String baseUrl;

    public OdfsUploadClient(Path baseDir, String baseUrl) {
        this.baseDir = baseDir;
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public static Path storageDir() {
        return Paths.get(StandInSettings.get("social.file-storage.dir",
                System.getProperty("java.io.tmpdir") + File.separator + "social-files")).toAbsolutePath();
    }

    public static OdfsUploadClient getInstanceFromConfig() {
        String port = StandInSettings.get("server.port", "8080");
        String url = StandInSettings.get("social.file-storage.url", "http://localhost:" + port + URL_PATH);
        return new OdfsUploadClient(storageDir(), url);
    }

    public Path getBaseDir() {
        return baseDir;
    }

    /** Stores the stream under pool/<id>-<name> and answers one item with its URL. */
    public UploadResult upload(String fileName, String pool, InputStream in) {
        UploadResult result = new UploadResult();
        String original = fileName == null ? "file" : Paths.get(fileName).getFileName().toString();
        String poolName = pool == null || pool.isEmpty() ? "default" : pool.replaceAll("[^A-Za-z0-9_.-]", "_");
        String stored = SEQUtil.getUUID() + "-" + original.replaceAll("[^A-Za-z0-9_.-]", "_");
        try {
            Path dir = baseDir.resolve(poolName);
            Files.createDirectories(dir);
            Path target = dir.resolve(stored);
            long size = Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            ItemResult item = new ItemResult();
            item.setOriginalFileName(original);
            item.setFileName(poolName + "/" + stored);
            item.setUrl(baseUrl + poolName + "/" + stored);
            item.setSize(size);
            result.getResultDetail().add(item);
            result.setSuccessCount(1);
        } catch (IOException e) {
            result.setSuccessCount(0);
            result.setException(e.getMessage());
        }
        return result;
    }
}

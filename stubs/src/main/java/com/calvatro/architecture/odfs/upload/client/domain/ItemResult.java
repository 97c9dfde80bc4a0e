// Stand-in for the platform's file storage client: the result of one stored file.
package com.calvatro.architecture.odfs.upload.client.domain;

import java.io.Serializable;

public class ItemResult implements Serializable {

    private String originalFileName;
    private String fileName;
    private String url;
    private long size;

    public String getOriginalFileName() {
        return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}

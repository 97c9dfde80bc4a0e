/*
 * Describes one uploaded file by name, size, type and URL, each set and read through plain
 * accessors with no checks.
 */
package com.calvatro.social.model.live.vo;

import java.io.Serializable;

public class FileUploadUrlVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fileName;
    /**
     * Boxed Long, so an unknown size is null; the unit is not fixed by this class.
     */
    private Long size;
    private String type;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

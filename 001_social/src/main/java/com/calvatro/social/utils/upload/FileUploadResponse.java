package com.calvatro.social.utils.upload;

import java.io.Serializable;

/**
 * Answer of a plain file upload: where the file is stored and the name it was uploaded with.
 */
public class FileUploadResponse implements Serializable {

    /**
     * Plain holder: neither field is checked or filled here. Both stay null until set.
     */
    private static final long serialVersionUID = 1L;

    private String filePath;
    private String fileName;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}

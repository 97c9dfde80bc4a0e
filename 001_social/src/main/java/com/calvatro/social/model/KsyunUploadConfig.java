/*
 * Serializable settings pair for an upload: a file path and a size limit in kilobytes.
 */
package com.calvatro.social.model;

import java.io.Serializable;

public class KsyunUploadConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    private String filePath;
    /**
     * Held as Integer, so it may be null, and nothing here enforces the limit.
     */
    private Integer maxSizeKB;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Integer getMaxSizeKB() {
        return maxSizeKB;
    }

    public void setMaxSizeKB(Integer maxSizeKB) {
        this.maxSizeKB = maxSizeKB;
    }
}

// Stand-in for the platform's import request: the uploaded file name and the request parameters.
package com.calvatro.project.support.data.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DataImportParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String importType;
    private String fileName;
    private Map<String, Object> parameters = new HashMap<>();

    public DataImportParam() {
    }

    public DataImportParam(String importType, String fileName) {
        this.importType = importType;
        this.fileName = fileName;
    }

    public String getImportType() {
        return importType;
    }

    public void setImportType(String importType) {
        this.importType = importType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    public void setParameters(Map<String, Object> parameters) {
        this.parameters = parameters == null ? new HashMap<>() : parameters;
    }
}

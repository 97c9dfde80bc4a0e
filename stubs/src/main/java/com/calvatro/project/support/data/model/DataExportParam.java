// Stand-in for the platform's export request: the file name and the handler's parameters.
package com.calvatro.project.support.data.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DataExportParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String fileName;
    private Map<String, Object> parameters = new HashMap<>();

    public DataExportParam() {
    }

    public DataExportParam(String fileName) {
        this.fileName = fileName;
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

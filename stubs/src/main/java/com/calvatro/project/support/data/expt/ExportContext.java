// Stand-in for the platform's export context: the request, the running state and attributes such as "task".
package com.calvatro.project.support.data.expt;

import com.calvatro.project.support.data.model.DataExportParam;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExportContext {

    private final String exportType;
    private final DataExportParam dataExportParam;
    private final Map<String, Object> attributes = new ConcurrentHashMap<>();
    private volatile int rows;
    private volatile String fileUrl;
    private volatile Exception error;

    public ExportContext(String exportType, DataExportParam dataExportParam) {
        this.exportType = exportType;
        this.dataExportParam = dataExportParam;
    }

    public String getExportType() {
        return exportType;
    }

    public DataExportParam getDataExportParam() {
        return dataExportParam;
    }

    public Object get(String key) {
        return attributes.get(key);
    }

    public void put(String key, Object value) {
        if (value == null) {
            attributes.remove(key);
        } else {
            attributes.put(key, value);
        }
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public Exception getError() {
        return error;
    }

    public void setError(Exception error) {
        this.error = error;
    }
}

// Stand-in for the platform's import context: the request, the rows' outcome and attributes such as "task".
package com.calvatro.project.support.data.impt;

import com.calvatro.project.support.data.model.DataImportParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImportContext {

    private final String importType;
    private final DataImportParam dataImportParam;
    private final Map<String, Object> attributes = new ConcurrentHashMap<>();
    private final List<String> errors = Collections.synchronizedList(new ArrayList<>());
    private volatile int totalRows;
    private volatile int successRows;
    private volatile String errorFileUrl;
    private volatile Exception error;

    public ImportContext(String importType, DataImportParam dataImportParam) {
        this.importType = importType;
        this.dataImportParam = dataImportParam;
    }

    public String getImportType() {
        return importType;
    }

    public DataImportParam getDataImportParam() {
        return dataImportParam;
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

    /** Row errors, "row N: message", in row order. */
    public List<String> getErrors() {
        return errors;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    public int getSuccessRows() {
        return successRows;
    }

    public void setSuccessRows(int successRows) {
        this.successRows = successRows;
    }

    public String getErrorFileUrl() {
        return errorFileUrl;
    }

    public void setErrorFileUrl(String errorFileUrl) {
        this.errorFileUrl = errorFileUrl;
    }

    public Exception getError() {
        return error;
    }

    public void setError(Exception error) {
        this.error = error;
    }
}

// Replacement for the platform's base of export handlers: stores the written file through the handler's data storage.
package com.calvatro.project.support.data.impl;

import com.calvatro.project.support.data.IDataStorage;
import com.calvatro.project.support.data.expt.IAsyncDataExportAware;
import com.calvatro.project.support.data.expt.IDataExportHandler;
import com.calvatro.project.support.data.model.DataExportParam;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public abstract class DataTaskExportHandler<T> implements IDataExportHandler<T> {

    @Override
    public abstract List<T> listExportData(int start, int limit, DataExportParam param);

    protected abstract IDataStorage getDataStorage();

    @Override
    public abstract IAsyncDataExportAware getAsyncDataExportAware();

    @Override
    public abstract String getExportType();

    @Override
    public String storeFile(String fileName, File file) throws IOException {
        IDataStorage storage = getDataStorage();
        if (storage == null) {
            throw new IOException("no data storage for export " + getExportType());
        }
        try (InputStream in = new FileInputStream(file)) {
            return storage.store(fileName, in);
        }
    }
}

// Replacement for the platform's import listener that records each import as a data task and keeps its error file.
package com.calvatro.project.support.data.impl;

import com.calvatro.project.support.data.IDataStorage;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.ImportContext;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.project.support.data.task.DataTaskManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Puts the task under the context attribute "task" at start; subclasses choose the task class. */
public class DataTaskImportAware<E> implements IAsyncDataImportAware<E> {

    private final DataTaskManager dataTaskManager;
    private IDataStorage dataStorage;

    public DataTaskImportAware(DataTaskManager dataTaskManager) {
        this.dataTaskManager = dataTaskManager;
    }

    public void setDataStorage(IDataStorage dataStorage) {
        this.dataStorage = dataStorage;
    }

    public IDataStorage getDataStorage() {
        return dataStorage;
    }

    protected DataTask createTask(ImportContext ctx) {
        return new DataTask();
    }

    @Override
    public void onStart(ImportContext ctx) {
        DataTask task = dataTaskManager.createTask(createTask(ctx), DataTask.TYPE_IMPORT, ctx.getImportType(),
                ctx.getDataImportParam().getFileName());
        ctx.put("task", task);
    }

    @Override
    public void onFinish(ImportContext ctx) {
        DataTask task = (DataTask) ctx.get("task");
        if (task != null) {
            task.setTotalRows(ctx.getTotalRows());
            task.setSuccessRows(ctx.getSuccessRows());
            task.setFailedRows(ctx.getErrors().size());
            task.setErrorFileUrl(ctx.getErrorFileUrl());
            String message = ctx.getErrors().isEmpty() ? null : String.join("\n", ctx.getErrors().subList(0, Math.min(20, ctx.getErrors().size())));
            dataTaskManager.finishTask(task, ctx.getErrors().isEmpty(), message);
        }
    }

    @Override
    public void onError(ImportContext ctx, Exception e) {
        DataTask task = (DataTask) ctx.get("task");
        if (task != null) {
            task.setTotalRows(ctx.getTotalRows());
            task.setSuccessRows(ctx.getSuccessRows());
            dataTaskManager.finishTask(task, false, e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    @Override
    public String storeErrorFile(String fileName, File file) throws IOException {
        if (dataStorage == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return dataStorage.store(fileName, in);
        }
    }
}

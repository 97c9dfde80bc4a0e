// Replacement for the platform's export listener that records each export as a data task.
package com.calvatro.project.support.data.impl;

import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.expt.IAsyncDataExportAware;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.project.support.data.task.DataTaskManager;

/** Puts the task under the context attribute "task" at start. */
public class DataTaskExportAware implements IAsyncDataExportAware {

    private final DataTaskManager dataTaskManager;

    public DataTaskExportAware(DataTaskManager dataTaskManager) {
        this.dataTaskManager = dataTaskManager;
    }

    protected DataTask createTask(ExportContext ctx) {
        return new DataTask();
    }

    @Override
    public void onStart(ExportContext ctx) {
        DataTask task = dataTaskManager.createTask(createTask(ctx), DataTask.TYPE_EXPORT, ctx.getExportType(),
                ctx.getDataExportParam().getFileName());
        ctx.put("task", task);
    }

    @Override
    public void onFinish(ExportContext ctx) {
        DataTask task = (DataTask) ctx.get("task");
        if (task != null) {
            task.setTotalRows(ctx.getRows());
            task.setSuccessRows(ctx.getRows());
            task.setFailedRows(0);
            task.setFileUrl(ctx.getFileUrl());
            dataTaskManager.finishTask(task, true, null);
        }
    }

    @Override
    public void onError(ExportContext ctx, Exception e) {
        DataTask task = (DataTask) ctx.get("task");
        if (task != null) {
            task.setTotalRows(ctx.getRows());
            dataTaskManager.finishTask(task, false, e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }
}

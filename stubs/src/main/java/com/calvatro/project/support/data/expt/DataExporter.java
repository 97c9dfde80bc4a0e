// Replacement for the platform's data exporter: pages rows out of an export handler into a real Excel file (POI) and stores it.
package com.calvatro.project.support.data.expt;

import com.calvatro.project.support.data.impl.ExcelSupport;
import com.calvatro.project.support.data.model.DataColumn;
import com.calvatro.project.support.data.model.DataExportParam;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * exportData starts the listener (which creates the task), then writes the file on the async executor (or on the
 * calling thread without one) and returns at once with the context.
 */
public class DataExporter {

    private static final Logger LOG = LoggerFactory.getLogger(DataExporter.class);
    private static final int PAGE_SIZE = 1000;

    private IDataExportConfig dataExportConfig;
    private int maxRows = 200000;
    private ExecutorService asyncExecutor;

    public <T> ExportContext exportData(IDataExportHandler<T> handler, DataExportParam param) {
        ExportContext ctx = new ExportContext(handler.getExportType(), param);
        IAsyncDataExportAware aware = handler.getAsyncDataExportAware();
        if (aware != null) {
            aware.onStart(ctx);
        }
        Runnable job = () -> run(handler, param, ctx, aware);
        if (asyncExecutor != null) {
            asyncExecutor.execute(job);
        } else {
            job.run();
        }
        return ctx;
    }

    private <T> void run(IDataExportHandler<T> handler, DataExportParam param, ExportContext ctx, IAsyncDataExportAware aware) {
        File file = null;
        try {
            List<T> first = handler.listExportData(0, Math.min(PAGE_SIZE, maxRows), param);
            Class<?> rowType = first == null || first.isEmpty() ? null : first.get(0).getClass();
            List<DataColumn> columns = dataExportConfig == null ? new ArrayList<>() : dataExportConfig.getColumns(handler.getExportType(), rowType);
            List<String> titles = new ArrayList<>();
            for (DataColumn c : columns) {
                titles.add(c.getTitle());
            }
            Workbook wb = ExcelSupport.newWorkbook(param.getFileName());
            Sheet sheet = ExcelSupport.newSheet(wb, titles);
            int rows = 0;
            List<T> page = first;
            while (page != null && !page.isEmpty()) {
                for (T row : page) {
                    if (rows >= maxRows) {
                        break;
                    }
                    ExcelSupport.writeBeanRow(sheet, ++rows, row, columns);
                }
                ctx.setRows(rows);
                if (page.size() < PAGE_SIZE || rows >= maxRows) {
                    break;
                }
                page = handler.listExportData(rows, Math.min(PAGE_SIZE, maxRows - rows), param);
            }
            file = ExcelSupport.writeToTempFile(wb, param.getFileName());
            ctx.setFileUrl(handler.storeFile(param.getFileName(), file));
            if (aware != null) {
                aware.onFinish(ctx);
            }
        } catch (Exception e) {
            LOG.error("export {} failed", handler.getExportType(), e);
            ctx.setError(e);
            if (aware != null) {
                aware.onError(ctx, e);
            }
        } finally {
            if (file != null && !file.delete()) {
                file.deleteOnExit();
            }
        }
    }

    public IDataExportConfig getDataExportConfig() {
        return dataExportConfig;
    }

    public int getMaxRows() {
        return maxRows;
    }

    public ExecutorService getAsyncExecutor() {
        return asyncExecutor;
    }

    public static class Builder {
        private final DataExporter exporter = new DataExporter();

        public static Builder create() {
            return new Builder();
        }

        public Builder dataExportConfig(IDataExportConfig config) {
            exporter.dataExportConfig = config;
            return this;
        }

        public Builder maxRows(int maxRows) {
            exporter.maxRows = maxRows;
            return this;
        }

        public Builder asyncExecutor(ExecutorService executor) {
            exporter.asyncExecutor = executor;
            return this;
        }

        public DataExporter build() {
            return exporter;
        }
    }
}

// Replacement for the platform's data importer: reads a real Excel file (POI) into beans and runs the import handler on each row.
package com.calvatro.project.support.data.impt;

import com.alibaba.fastjson.util.TypeUtils;
import com.calvatro.project.support.data.impl.ExcelSupport;
import com.calvatro.project.support.data.model.DataColumn;
import com.calvatro.project.support.data.model.DataImportParam;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.apache.commons.io.IOUtils;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The first row holds the column titles (or field names). With checkColNameMapping every title must be a
 * configured column, else the import fails. Failed rows are listed (row number and message) in an error file
 * kept through the listener. Runs on the async executor (or on the calling thread without one).
 */
public class DataImporter {

    private static final Logger LOG = LoggerFactory.getLogger(DataImporter.class);

    private boolean checkColNameMapping;
    private IDataImportConfig dataImportConfig;
    private int maxRows = 20000;
    private ExecutorService asyncExecutor;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ImportContext importData(IDataImportHandler<?> handler, DataImportParam param, InputStream in,
                                    IAsyncDataImportAware<?> aware) throws IOException {
        byte[] content = IOUtils.toByteArray(in);
        if (param.getImportType() == null) {
            param.setImportType(handler.getImportType());
        }
        ImportContext ctx = new ImportContext(handler.getImportType(), param);
        if (aware != null) {
            aware.onStart(ctx);
        }
        Runnable job = () -> run((IDataImportHandler) handler, content, ctx, aware);
        if (asyncExecutor != null) {
            asyncExecutor.execute(job);
        } else {
            job.run();
        }
        return ctx;
    }

    private <E> void run(IDataImportHandler<E> handler, byte[] content, ImportContext ctx, IAsyncDataImportAware<?> aware) {
        try {
            List<List<String>> rows = ExcelSupport.readRows(new ByteArrayInputStream(content), maxRows);
            if (rows.isEmpty()) {
                throw new IllegalArgumentException("the file has no header row");
            }
            List<DataColumn> columns = dataImportConfig == null ? new ArrayList<>()
                    : dataImportConfig.getColumns(handler.getImportType(), handler.getRowType());
            List<String> header = rows.get(0);
            List<String> fields = mapHeader(header, columns);
            ctx.setTotalRows(rows.size() - 1);
            List<List<Object>> failed = new ArrayList<>();
            int success = 0;
            for (int r = 1; r < rows.size(); r++) {
                List<String> values = rows.get(r);
                Map<String, Object> map = new LinkedHashMap<>();
                for (int c = 0; c < fields.size() && c < values.size(); c++) {
                    if (fields.get(c) != null && values.get(c) != null) {
                        map.put(fields.get(c), values.get(c));
                    }
                }
                try {
                    E bean = TypeUtils.castToJavaBean(map, handler.getRowType());
                    handler.importRow(bean, ctx);
                    success++;
                } catch (Exception e) {
                    String msg = e.getMessage() != null ? e.getMessage() : e.toString();
                    ctx.getErrors().add("row " + (r + 1) + ": " + msg);
                    List<Object> line = new ArrayList<>(values);
                    while (line.size() < header.size()) {
                        line.add(null);
                    }
                    line.add(msg);
                    failed.add(line);
                }
                ctx.setSuccessRows(success);
            }
            if (!failed.isEmpty() && aware != null) {
                ctx.setErrorFileUrl(writeErrorFile(header, failed, ctx, aware));
            }
            if (aware != null) {
                aware.onFinish(ctx);
            }
        } catch (Exception e) {
            LOG.error("import {} failed", handler.getImportType(), e);
            ctx.setError(e);
            if (aware != null) {
                aware.onError(ctx, e);
            }
        }
    }

    private List<String> mapHeader(List<String> header, List<DataColumn> columns) {
        Map<String, String> byTitle = new HashMap<>();
        for (DataColumn c : columns) {
            byTitle.put(c.getTitle(), c.getField());
            byTitle.put(c.getField(), c.getField());
        }
        List<String> fields = new ArrayList<>();
        List<String> unknown = new ArrayList<>();
        for (String title : header) {
            String field = title == null ? null : byTitle.get(title);
            if (field == null && title != null) {
                if (checkColNameMapping) {
                    unknown.add(title);
                } else if (columns.isEmpty()) {
                    field = title;
                }
            }
            fields.add(field);
        }
        if (!unknown.isEmpty()) {
            throw new IllegalArgumentException("unknown columns: " + String.join(", ", unknown));
        }
        return fields;
    }

    private String writeErrorFile(List<String> header, List<List<Object>> failed, ImportContext ctx,
                                  IAsyncDataImportAware<?> aware) throws IOException {
        String name = "error-" + (ctx.getDataImportParam().getFileName() == null ? "import.xlsx" : ctx.getDataImportParam().getFileName());
        if (!name.toLowerCase().endsWith(".xls") && !name.toLowerCase().endsWith(".xlsx")) {
            name = name + ".xlsx";
        }
        List<String> titles = new ArrayList<>(header);
        titles.add("error");
        Workbook wb = ExcelSupport.newWorkbook(name);
        Sheet sheet = ExcelSupport.newSheet(wb, titles);
        for (int i = 0; i < failed.size(); i++) {
            ExcelSupport.writeValues(sheet, i + 1, failed.get(i));
        }
        File file = ExcelSupport.writeToTempFile(wb, name);
        try {
            return aware.storeErrorFile(name, file);
        } finally {
            if (!file.delete()) {
                file.deleteOnExit();
            }
        }
    }

    public boolean isCheckColNameMapping() {
        return checkColNameMapping;
    }

    public IDataImportConfig getDataImportConfig() {
        return dataImportConfig;
    }

    public int getMaxRows() {
        return maxRows;
    }

    public static class Builder {
        private final DataImporter importer = new DataImporter();

        public static Builder create() {
            return new Builder();
        }

        public Builder checkColNameMapping(boolean check) {
            importer.checkColNameMapping = check;
            return this;
        }

        public Builder dataImportConfig(IDataImportConfig config) {
            importer.dataImportConfig = config;
            return this;
        }

        public Builder maxRows(int maxRows) {
            importer.maxRows = maxRows;
            return this;
        }

        public Builder asyncExecutor(ExecutorService executor) {
            importer.asyncExecutor = executor;
            return this;
        }

        public DataImporter build() {
            return importer;
        }
    }
}
